/*
 * Wires SelectMajorAct's toolbar and recycle fields to their layout views through ButterKnife and
 * clears them again on unbind. The one-argument constructor looks the views up in the activity's
 * decor view.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SelectMajorAct_ViewBinding implements Unbinder {
  private SelectMajorAct target;

  @UiThread
  public SelectMajorAct_ViewBinding(SelectMajorAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMajorAct_ViewBinding(SelectMajorAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMajorAct target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycle = null;
  }
}
