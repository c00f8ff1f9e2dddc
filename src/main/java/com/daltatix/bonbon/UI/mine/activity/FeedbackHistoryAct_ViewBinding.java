/*
 * Looks up the views of a FeedbackHistoryAct screen by resource id, stores them in the activity's
 * fields, and routes taps on the empty-state tip text and on the left toolbar icon to the
 * activity's onClick. The constructor must run after the activity's layout is set, because each
 * lookup requires the view to exist. unbind reverses every assignment and detaches both listeners,
 * and it may be called only once.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class FeedbackHistoryAct_ViewBinding implements Unbinder {
  private FeedbackHistoryAct target;

  /**
   * Kept only so unbind can remove the click listener from the iv_left view, which is not stored
   * in any activity field.
   */
  private View view2131362701;

  private View view2131363781;

  @UiThread
  public FeedbackHistoryAct_ViewBinding(FeedbackHistoryAct target) {
    // With no explicit root, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackHistoryAct_ViewBinding(final FeedbackHistoryAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.addFeedback = Utils.findRequiredViewAsType(source, R.id.add_feedback, "field 'addFeedback'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // This view is both a field and a click source, so it is found untyped first and cast
    // separately, letting the same reference receive the listener below.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    view2131363781 = view;
    // The debouncing listener suppresses rapid repeat clicks. It then passes the tapped view on,
    // so onClick can tell this source from iv_left by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131362701 = view;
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
    FeedbackHistoryAct target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of touching stale
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_right = null;
    target.layout = null;
    target.addFeedback = null;
    target.refreshLayout = null;
    target.recycleView = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so these views
    // no longer reference it.
    view2131363781.setOnClickListener(null);
    view2131363781 = null;
    view2131362701.setOnClickListener(null);
    view2131362701 = null;
  }
}
