/*
 * Connects MyCircleSettingAct's title, back icon, save text and drag list to the views of its
 * window, and routes taps on the back icon and save text to the activity's onClick through
 * debounced listeners. unbind nulls those fields and removes both listeners; calling it twice
 * throws.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.DragListView;

public class MyCircleSettingAct_ViewBinding implements Unbinder {
  private MyCircleSettingAct target;

  private View ivLeftView;

  private View tvRightView;

  @UiThread
  public MyCircleSettingAct_ViewBinding(MyCircleSettingAct target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleSettingAct_ViewBinding(final MyCircleSettingAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is looked up once and kept both as the field and in ivLeftView, so unbind can
    // detach its click listener later.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener filters rapid repeat taps before the activity's own double-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dragList = Utils.findRequiredViewAsType(source, R.id.drag_list, "field 'dragList'", DragListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleSettingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.dragList = null;

    // Removing the listeners drops their references to the activity, so these views no longer
    // reach it after unbind.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
