/*
 * Binds the recycler_view view of the source to QunFragment.mRecyclerViewList as a
 * SlideRecyclerView, and clears that field on unbind, which may run only once per binding.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.SlideRecyclerView;

public class QunFragment_ViewBinding implements Unbinder {
  private QunFragment target;

  @UiThread
  public QunFragment_ViewBinding(QunFragment target, View source) {
    this.target = target;

    // Fails with an exception naming mRecyclerViewList if the layout lacks this id or holds
    // another view type there.
    target.mRecyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerViewList'", SlideRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QunFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewList = null;
  }
}
