/*
 * Looks up the refresh layout and recycler view in the fragment's view and stores them in its
 * fields; unbind clears them again. findRequiredViewAsType fails with the quoted field name when a
 * view is missing or has the wrong type. Because the target is cleared too, a second unbind throws
 * IllegalStateException.
 */
package com.daltatix.bonbon.UI.find.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.R;

public class FindAllFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a repeated unbind is detected by this check.
   */
  private FindAllFragment target;

  @UiThread
  public FindAllFragment_ViewBinding(FindAllFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecycle = null;
  }
}
