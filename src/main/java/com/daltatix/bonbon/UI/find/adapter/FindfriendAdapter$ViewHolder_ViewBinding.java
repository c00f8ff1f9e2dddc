/*
 * Holds the view lookups for one FindfriendAdapter row. The constructor finds the avatar and name
 * views by id and stores them in the holder. unbind nulls both and releases the holder.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindfriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindfriendAdapter.ViewHolder target;

  @UiThread
  public FindfriendAdapter$ViewHolder_ViewBinding(FindfriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view has another type. The quoted field name
    // is used in that error.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindfriendAdapter.ViewHolder target = this.target;
    // Because target is cleared below, a repeated unbind lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
  }
}
