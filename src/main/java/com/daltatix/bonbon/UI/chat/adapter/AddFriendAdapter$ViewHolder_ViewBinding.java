/*
 * Binds the avatar, name, content and send views of one AddFriendAdapter row into its ViewHolder,
 * and clears them in unbind; ButterKnife.bind in the ViewHolder constructor creates this object.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendAdapter$ViewHolder_ViewBinding<T extends AddFriendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddFriendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'mTvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mMineCiv = null;
    target.mName = null;
    target.mContent = null;
    target.mTvSend = null;

    this.target = null;
  }
}
