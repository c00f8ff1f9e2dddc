/*
 * Binds the avatar, name and delete button of a GruopMemberOwnerAdapter row holder by id through
 * ButterKnife, and clears them again. The constructor fills the holder's fields; unbind nulls
 * those fields and the stored holder, so calling unbind twice throws.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GruopMemberOwnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GruopMemberOwnerAdapter.ViewHolder target;

  @UiThread
  public GruopMemberOwnerAdapter$ViewHolder_ViewBinding(GruopMemberOwnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // A missing id or a view of another class makes the lookup throw, so item_gruop_member_owner
    // must hold a Button with id btn_delete.
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GruopMemberOwnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHead = null;
    target.mName = null;
    target.mBtnDelete = null;
  }
}
