/*
 * Finds the title text view and the nested list of one first-level row inside the inflated item
 * view and stores them on the holder, failing if either id is absent. unbind clears both fields
 * and may run only once per binding.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class MajorFiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MajorFiAdapter.ViewHolder target;

  @UiThread
  public MajorFiAdapter$ViewHolder_ViewBinding(MajorFiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.fName = Utils.findRequiredViewAsType(source, R.id.f_name, "field 'fName'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.s_recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorFiAdapter.ViewHolder target = this.target;
    // Because target is set to null just below, a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fName = null;
    target.recycle = null;
  }
}
