/*
 * Binds the portrait, name, info and tvSend fields of FindFriendAdapter.ViewHolder to views in its
 * row by id, and clears them on unbind. ButterKnife.bind in the holder constructor finds this
 * class by name. A missing id or a wrong view type raises an exception that names the field.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This field is non-null from construction until unbind runs.
   */
  private FindFriendAdapter.ViewHolder target;

  @UiThread
  public FindFriendAdapter$ViewHolder_ViewBinding(FindFriendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'mTvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.info = null;
    target.mTvSend = null;
  }
}
