/*
 * Binds the views of a GroupNoticeAdapter.ViewHolder: the constructor finds each view under the
 * row root by id and assigns it to the matching holder field, and unbind later sets those fields
 * back to null and drops the holder reference.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupNoticeAdapter.ViewHolder target;

  @UiThread
  public GroupNoticeAdapter$ViewHolder_ViewBinding(GroupNoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, and the
    // quoted field name goes into that error message.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'mSure'", TextView.class);
    target.mEtYanzheng = Utils.findRequiredViewAsType(source, R.id.et_yanzheng, "field 'mEtYanzheng'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNoticeAdapter.ViewHolder target = this.target;
    // Because target is cleared on the next line, unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tip = null;
    target.mMineCiv = null;
    target.mName = null;
    target.mSure = null;
    target.mEtYanzheng = null;
    target.layout = null;
  }
}
