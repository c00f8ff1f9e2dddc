/*
 * Binds the avatar, name and role label of a GruopMenberAdapter row holder by id through
 * ButterKnife, and clears them again. The constructor fills the holder's fields; unbind nulls
 * those fields and the stored holder, so a second unbind call throws.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GruopMenberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GruopMenberAdapter.ViewHolder target;

  @UiThread
  public GruopMenberAdapter$ViewHolder_ViewBinding(GruopMenberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mTName = Utils.findRequiredViewAsType(source, R.id.t_name, "field 'mTName'", TextView.class);
    // Each lookup throws if its id is missing or the view is not of the given class, so
    // item_gruop_menber must contain all three views.
    target.mTvGroupMemberRvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvGroupMemberRvIntroduce, "field 'mTvGroupMemberRvIntroduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GruopMenberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mTName = null;
    target.mTvGroupMemberRvIntroduce = null;
  }
}
