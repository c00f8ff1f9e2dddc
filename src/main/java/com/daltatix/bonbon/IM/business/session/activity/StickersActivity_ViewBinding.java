/*
 * Links StickersActivity's title, toolbar and grid fields to views found by id under a root view,
 * and unbind sets them back to null. The activity reads these fields in initView, so the binding
 * must run before then.
 */
package com.daltatix.bonbon.IM.business.session.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class StickersActivity_ViewBinding implements Unbinder {
  private StickersActivity target;

  @UiThread
  public StickersActivity_ViewBinding(StickersActivity target) {
    // With no root given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StickersActivity_ViewBinding(StickersActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this lookup throw, so the layout must contain
    // all three views.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mRecycle = null;
  }
}
