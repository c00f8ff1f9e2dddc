/*
 * Binds DynamicVideoDetailActivity's player, refresh layout, list, back button, title bar and
 * bottom bar, and routes two clickable views to its onClick. The clickable views are stored so
 * unbind can remove their listeners, and unbind may run only once.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.video.widget.AliyunVodPlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity until unbind; it becomes null afterwards, which is how a repeated unbind is
 * detected.
 */
public class DynamicVideoDetailActivity_ViewBinding implements Unbinder {
  private DynamicVideoDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these two views.
   */
  private View viewIvBackVideo;

  private View viewDetailPageDoComment;

  @UiThread
  public DynamicVideoDetailActivity_ViewBinding(DynamicVideoDetailActivity target) {
    // Searches the window's decor view, so the activity layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicVideoDetailActivity_ViewBinding(final DynamicVideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or not of the given class; video_view must
    // be an AliyunVodPlayerView.
    target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", AliyunVodPlayerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rv_dynamic_video = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_video, "field 'rv_dynamic_video'", RecyclerView.class);
    target.iv_back_video = Utils.findRequiredViewAsType(source, R.id.iv_back_video, "field 'iv_back_video'", ImageView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    target.rl_dynamic_video_bottom = Utils.findRequiredViewAsType(source, R.id.rl_dynamic_video_bottom, "field 'rl_dynamic_video_bottom'", RelativeLayout.class);
    // iv_back_video is both a field and a click target, so it is looked up a second time for the
    // listener; both lookups return the same view.
    view = Utils.findRequiredView(source, R.id.iv_back_video, "field 'iv_back_video' and method 'onClick'");
    viewIvBackVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call target.onClick, which must branch on the view id to tell the back
        // button from the comment button. The debouncing listener drops a second tap that lands
        // before the first tap's click has been handled.
        target.onClick(p0);
      }
    });
    // detail_page_do_comment is used only for clicks and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.detail_page_do_comment, "method 'onClick'");
    viewDetailPageDoComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicVideoDetailActivity target = this.target;
    // A second unbind throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled, so code that uses them after unbind gets a
    // NullPointerException.
    target.video_view = null;
    target.mRefreshLayout = null;
    target.rv_dynamic_video = null;
    target.iv_back_video = null;
    target.title_bar = null;
    target.rl_dynamic_video_bottom = null;

    // Listeners are removed before the stored views are dropped, so a late click cannot reach the
    // unbound activity.
    viewIvBackVideo.setOnClickListener(null);
    viewIvBackVideo = null;
    viewDetailPageDoComment.setOnClickListener(null);
    viewDetailPageDoComment = null;
  }
}
