/*
 * Binds HostoryDetailActivity's title, toolbar, count text and list fields to views under a given
 * root, and clears them again. Each view is required, so a missing id or a different view type
 * fails at bind time. No click listeners are set here, so unbind only nulls the fields.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class HostoryDetailActivity_ViewBinding implements Unbinder {
  private HostoryDetailActivity target;

  @UiThread
  public HostoryDetailActivity_ViewBinding(HostoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HostoryDetailActivity_ViewBinding(HostoryDetailActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostoryDetailActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToolbar = null;
    target.mTvNumber = null;
    target.mRecycleView = null;
  }
}
