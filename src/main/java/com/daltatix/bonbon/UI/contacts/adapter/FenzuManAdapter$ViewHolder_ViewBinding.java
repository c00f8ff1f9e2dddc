/*
 * Wires the four view fields of FenzuManAdapter.ViewHolder to the views in its row by id, and
 * later releases them. ButterKnife.bind in the holder's constructor reaches this class through its
 * name at runtime. Each lookup throws an exception naming the field if the id is missing or holds
 * another view type.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FenzuManAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the binding as cleared.
   */
  private FenzuManAdapter.ViewHolder target;

  @UiThread
  public FenzuManAdapter$ViewHolder_ViewBinding(FenzuManAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", ImageView.class);
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.move = Utils.findRequiredViewAsType(source, R.id.move, "field 'move'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenzuManAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
    target.mMineCiv = null;
    target.mName = null;
    target.move = null;
  }
}
