/*
 * Holds the view lookups for one FindJoinAdapter row. The constructor finds the avatar, name and
 * background views in source by id and stores each in the holder's fields. unbind clears those
 * fields and drops the holder.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindJoinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindJoinAdapter.ViewHolder target;

  @UiThread
  public FindJoinAdapter$ViewHolder_ViewBinding(FindJoinAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLineBg = Utils.findRequiredViewAsType(source, R.id.line_bg, "field 'mLineBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindJoinAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.mLineBg = null;
  }
}
