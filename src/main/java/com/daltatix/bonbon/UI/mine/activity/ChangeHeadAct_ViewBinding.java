/*
 * Binds ChangeHeadAct's back and avatar image views by id and routes clicks on back and change_tv
 * to the activity's onClick. Both clickable views are kept so that unbind can remove their
 * listeners and clear the fields, once only.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ChangeHeadAct_ViewBinding implements Unbinder {
  private ChangeHeadAct target;

  private View backView;

  private View changeTvView;

  @UiThread
  public ChangeHeadAct_ViewBinding(ChangeHeadAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeHeadAct_ViewBinding(final ChangeHeadAct target, View source) {
    this.target = target;

    View view;
    // The same back view serves as the mBack field and as a click source. One lookup covers both,
    // and a missing id throws.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", ImageView.class);
    // change_tv only triggers onClick, which starts image selection. It has no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.change_tv, "method 'onClick'");
    changeTvView = view;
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
    ChangeHeadAct target = this.target;
    // A repeated unbind throws instead of clearing a target that is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mMineCiv = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    changeTvView.setOnClickListener(null);
    changeTvView = null;
  }
}
