/*
 * Connects the seven view fields of MyCircleAct to views found by id and sends clicks on the left
 * icon, right icon and no-content tip to the activity's onClick. The one-argument constructor
 * searches from the window's decor view. The three clickable views are kept so that unbind can
 * detach their listeners after nulling the fields. unbind may run only once.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class MyCircleAct_ViewBinding implements Unbinder {
  private MyCircleAct target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View ivRightView;

  private View tvNoContentTipsView;

  private View ivLeftView;

  @UiThread
  public MyCircleAct_ViewBinding(MyCircleAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleAct_ViewBinding(final MyCircleAct target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // iv_right is both a field and a click source, so it is found once as a View, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // The debouncing listener drops repeat clicks that come in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.mLlNoContent = Utils.findRequiredViewAsType(source, R.id.rlNoContent, "field 'mLlNoContent'", RelativeLayout.class);
    target.mIvNoContentImage = Utils.findRequiredViewAsType(source, R.id.ivNoContentImage, "field 'mIvNoContentImage'", ImageView.class);
    // The tip text is both a field and the retry click target, so it is found and wired the same
    // way as iv_right.
    view = Utils.findRequiredView(source, R.id.tvNoContentTips, "field 'mTvNoContentTips' and method 'onClick'");
    target.mTvNoContentTips = Utils.castView(view, R.id.tvNoContentTips, "field 'mTvNoContentTips'", TextView.class);
    tvNoContentTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_left has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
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
    MyCircleAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.iv_right = null;
    target.tv_right = null;
    target.recyclerView = null;
    target.mLlNoContent = null;
    target.mIvNoContentImage = null;
    target.mTvNoContentTips = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it after unbind.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvNoContentTipsView.setOnClickListener(null);
    tvNoContentTipsView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
