/*
 * Binds the portrait, name and identity fields of GroupDetailAdapter.ViewHolder to views in a row
 * by id, and clears them in unbind. ButterKnife.bind in the holder constructor finds this class by
 * name. A missing id or a wrong view type throws with the field named.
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

public class GroupDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupDetailAdapter.ViewHolder target;

  @UiThread
  public GroupDetailAdapter$ViewHolder_ViewBinding(GroupDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; the next one finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.identity = null;
  }
}
