/*
 * Binds FeedbackAct's view fields and sends taps on the back icon, the history label and the add
 * button to its onClick, then undoes all of it in unbind. The binding keeps the target and each
 * clicked view so that unbind can null the fields and detach the listeners.
 */
package com.daltatix.bonbon.UI.mine.activity;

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

public class FeedbackAct_ViewBinding implements Unbinder {
  private FeedbackAct target;

  private View tvRightView;
  private View addFeedbackView;
  private View ivLeftView;

  @UiThread
  public FeedbackAct_ViewBinding(FeedbackAct target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackAct_ViewBinding(final FeedbackAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener already ignores a quick burst of clicks; the double-click check in
    // onClick runs on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_feedback, "field 'addFeedback' and method 'onClick'");
    target.addFeedback = Utils.castView(view, R.id.add_feedback, "field 'addFeedback'", TextView.class);
    addFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // iv_left has no field, only a click listener, so this view is kept only so that unbind can
    // detach it.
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
    FeedbackAct target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_right = null;
    target.addFeedback = null;
    target.refreshLayout = null;
    target.recycleView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    addFeedbackView.setOnClickListener(null);
    addFeedbackView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
