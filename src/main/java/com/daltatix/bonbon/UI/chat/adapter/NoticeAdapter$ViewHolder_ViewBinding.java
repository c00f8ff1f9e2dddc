/*
 * Binds the six views of a NoticeAdapter row holder by id through ButterKnife and clears them
 * again. The constructor assigns every field from source. unbind nulls each field and the stored
 * holder.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.ViewHolder target;

  @UiThread
  public NoticeAdapter$ViewHolder_ViewBinding(NoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the view has another class, so item_notice must
    // contain all six views, iv_play included.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mTName = Utils.findRequiredViewAsType(source, R.id.t_name, "field 'mTName'", TextView.class);
    target.mTypeCha = Utils.findRequiredViewAsType(source, R.id.type_cha, "field 'mTypeCha'", TextView.class);
    target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored holder is nulled before the fields are cleared, so any later call fails at the
    // check above and throws instead of clearing a second time.
    this.target = null;

    target.mImgHead = null;
    target.mName = null;
    target.mTName = null;
    target.mTypeCha = null;
    target.mImgDelete = null;
    target.iv_play = null;
  }
}
