/*
 * ButterKnife binding for a CircleFenzuAdapter row holder. It fills the holder's text and image
 * fields from the inflated row, and unbind clears them once. A missing id or a wrong view type
 * fails in the constructor.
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

public class CircleFenzuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleFenzuAdapter.ViewHolder target;

  @UiThread
  public CircleFenzuAdapter$ViewHolder_ViewBinding(CircleFenzuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvWordFriendScreenRvName = Utils.findRequiredViewAsType(source, R.id.tvWordFriendScreenRvName, "field 'mTvWordFriendScreenRvName'", TextView.class);
    target.mIvWordFriendScreenRv = Utils.findRequiredViewAsType(source, R.id.ivWordFriendScreenRv, "field 'mIvWordFriendScreenRv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFenzuAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWordFriendScreenRvName = null;
    target.mIvWordFriendScreenRv = null;
  }
}
