/*
 * Connects PosterActivity's fields to views in its layout and routes clicks on back, save_share_tv
 * and save_poster_code_tv to its onClick. Each lookup must find a view of the stated type or
 * construction fails. unbind clears every field and detaches the three listeners, and a second
 * unbind throws.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.weight.ResizableImageView;

public class PosterActivity_ViewBinding implements Unbinder {
  private PosterActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners after
   * the target's fields are nulled.
   */
  private View view7f0a00e2;

  private View view7f0a0665;

  private View view7f0a0662;

  @UiThread
  public PosterActivity_ViewBinding(PosterActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterActivity_ViewBinding(final PosterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view is an ImageView before assigning it.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a00e2 = view;
    // The listener passes the clicked view through, so a single onClick can switch on its id; all
    // three listeners call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.iv_head_dynamic = Utils.findRequiredViewAsType(source, R.id.iv_head_dynamic, "field 'iv_head_dynamic'", RoundCornerImageView.class);
    target.tv_name_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_name_dynamic, "field 'tv_name_dynamic'", TextView.class);
    target.ll_circle_layout = Utils.findRequiredViewAsType(source, R.id.ll_circle_layout, "field 'll_circle_layout'", LinearLayout.class);
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    target.tv_content_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_content_dynamic, "field 'tv_content_dynamic'", TextView.class);
    target.rl_picture_dynamic = Utils.findRequiredViewAsType(source, R.id.rl_picture_dynamic, "field 'rl_picture_dynamic'", RelativeLayout.class);
    target.iv_picture_dynamic = Utils.findRequiredViewAsType(source, R.id.iv_picture_dynamic, "field 'iv_picture_dynamic'", ResizableImageView.class);
    target.tv_time_year = Utils.findRequiredViewAsType(source, R.id.tv_time_year, "field 'tv_time_year'", TextView.class);
    target.tv_time_month = Utils.findRequiredViewAsType(source, R.id.tv_time_month, "field 'tv_time_month'", TextView.class);
    target.tv_time_day = Utils.findRequiredViewAsType(source, R.id.tv_time_day, "field 'tv_time_day'", TextView.class);
    target.iv_dynamic_url_qr = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_url_qr, "field 'iv_dynamic_url_qr'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.save_share_tv, "field 'save_share_tv' and method 'onClick'");
    target.save_share_tv = Utils.castView(view, R.id.save_share_tv, "field 'save_share_tv'", TextView.class);
    view7f0a0665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_poster_code_tv, "field 'save_poster_code_tv' and method 'onClick'");
    target.save_poster_code_tv = Utils.castView(view, R.id.save_poster_code_tv, "field 'save_poster_code_tv'", TextView.class);
    view7f0a0662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_poster is the layout later drawn into the saved image.
    target.ll_poster = Utils.findRequiredViewAsType(source, R.id.ll_poster, "field 'll_poster'", LinearLayout.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.back = null;
    target.title = null;
    target.iv_head_dynamic = null;
    target.tv_name_dynamic = null;
    target.ll_circle_layout = null;
    target.tv_circle_name = null;
    target.tv_content_dynamic = null;
    target.rl_picture_dynamic = null;
    target.iv_picture_dynamic = null;
    target.tv_time_year = null;
    target.tv_time_month = null;
    target.tv_time_day = null;
    target.iv_dynamic_url_qr = null;
    target.save_share_tv = null;
    target.save_poster_code_tv = null;
    target.ll_poster = null;
    target.iv_play = null;

    // Listeners are removed through the stored views, since the target's fields are already null.
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a0665.setOnClickListener(null);
    view7f0a0665 = null;
    view7f0a0662.setOnClickListener(null);
    view7f0a0662 = null;
  }
}
