/*
 * Wires the six view fields of a NewFriendMonthAdapter row holder to the views in its row layout,
 * and clears them again. The constructor looks up each view by id in the source view and casts it
 * to the field's type. unbind nulls every field and drops the holder reference, so it works only
 * once.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewFriendMonthAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewFriendMonthAdapter.ViewHolder target;

  @UiThread
  public NewFriendMonthAdapter$ViewHolder_ViewBinding(NewFriendMonthAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. The quoted field name is used in the error raised when the id is
    // absent from source or its view has another type.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'mSure'", TextView.class);
    target.mEtYanzheng = Utils.findRequiredViewAsType(source, R.id.et_yanzheng, "field 'mEtYanzheng'", TextView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.mLlNewFriendActivityRv = Utils.findRequiredViewAsType(source, R.id.llNewFriendActivityRv, "field 'mLlNewFriendActivityRv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFriendMonthAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes unbind one-shot. A repeated call finds null
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.mSure = null;
    target.mEtYanzheng = null;
    target.mImgDelete = null;
    target.mLlNewFriendActivityRv = null;
  }
}
