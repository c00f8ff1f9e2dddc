/*
 * Connects DetailCommentActivity's bound fields and its click handler to views found under a root
 * view. The constructor looks up the refresh layout, list and title by id and assigns them to the
 * activity, throwing if a view is absent or has the wrong type. It then attaches a
 * DebouncingOnClickListener that forwards to onClick to the back, reply and scroll-to-top views.
 * Those three views are kept in the view7f fields so unbind can detach their listeners. unbind
 * clears the activity's fields and these references.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class DetailCommentActivity_ViewBinding implements Unbinder {
  private DetailCommentActivity target;

  private View view7f09049b;

  private View view7f0903ee;

  private View view7f09048d;

  @UiThread
  public DetailCommentActivity_ViewBinding(DetailCommentActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailCommentActivity_ViewBinding(DetailCommentActivity target, View source) {
    this.target = target;

    View view;
    target.mSrlDetailCommentActivity = Utils.findRequiredViewAsType(source, R.id.srlDetailCommentActivity, "field 'mSrlDetailCommentActivity'", SmartRefreshLayout.class);
    target.mRvDetailCommentActivity = Utils.findRequiredViewAsType(source, R.id.rvDetailCommentActivity, "field 'mRvDetailCommentActivity'", RecyclerView.class);
    target.mTvDetailCommentActivityTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailCommentActivityTitle, "field 'mTvDetailCommentActivityTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDetailCommentActivityBottomReply, "method 'onClick'");
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDetailCommentActivityBottom, "method 'onClick'");
    view7f09048d = view;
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
    DetailCommentActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlDetailCommentActivity = null;
    target.mRvDetailCommentActivity = null;
    target.mTvDetailCommentActivityTitle = null;

    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f09048d.setOnClickListener(null);
    view7f09048d = null;
  }
}
