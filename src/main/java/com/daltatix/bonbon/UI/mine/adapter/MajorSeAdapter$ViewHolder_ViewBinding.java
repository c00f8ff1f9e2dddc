/*
 * Finds the clickable row container and the name text view of one classification item in the
 * inflated view and assigns them to the holder, failing if either id is missing. unbind sets both
 * to null and throws if called a second time.
 */
package com.daltatix.bonbon.UI.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class MajorSeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MajorSeAdapter.ViewHolder target;

  @UiThread
  public MajorSeAdapter$ViewHolder_ViewBinding(MajorSeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorSeAdapter.ViewHolder target = this.target;
    // target is nulled first, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.jobName = null;
  }
}
