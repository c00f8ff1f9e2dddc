/*
 * Connects the sex selection layout to a SeleteSexActivity: eight views are stored in its fields,
 * and taps on the back and go views are routed to its onClick. unbind clears those fields, removes
 * both listeners and drops the target, so it can run only once.
 */
package com.daltatix.bonbon.UI.Login.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SeleteSexActivity_ViewBinding<T extends SeleteSexActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View btnGoView;

  @UiThread
  public SeleteSexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; castView then requires the view to
    // be an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // Both listeners call the same onClick, which switches on the view id; the debouncing base
    // drops a second tap that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlNan = Utils.findRequiredViewAsType(source, R.id.rl_nan, "field 'mRlNan'", RelativeLayout.class);
    target.mRlNv = Utils.findRequiredViewAsType(source, R.id.rl_nv, "field 'mRlNv'", RelativeLayout.class);
    // The overlay views are stored as plain View, so no cast is needed; only their visibility is
    // changed by the activity.
    target.mViewNan = Utils.findRequiredView(source, R.id.viewNan, "field 'mViewNan'");
    target.mViewNv = Utils.findRequiredView(source, R.id.viewNv, "field 'mViewNv'");
    target.mImaNan = Utils.findRequiredViewAsType(source, R.id.ima_nan, "field 'mImaNan'", ImageView.class);
    target.mImaNv = Utils.findRequiredViewAsType(source, R.id.ima_nv, "field 'mImaNv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_go, "field 'mBtnGo' and method 'onClick'");
    target.mBtnGo = Utils.castView(view, R.id.btn_go, "field 'mBtnGo'", TextView.class);
    btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second call, after the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mRlNan = null;
    target.mRlNv = null;
    target.mViewNan = null;
    target.mViewNv = null;
    target.mImaNan = null;
    target.mImaNv = null;
    target.mBtnGo = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    backView.setOnClickListener(null);
    backView = null;
    btnGoView.setOnClickListener(null);
    btnGoView = null;

    this.target = null;
  }
}
