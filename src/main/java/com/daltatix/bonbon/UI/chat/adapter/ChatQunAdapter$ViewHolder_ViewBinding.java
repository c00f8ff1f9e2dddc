/*
 * Attaches the avatar and name views of a ChatQunAdapter row to the holder's fields by id, and
 * unbind nulls them.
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

public class ChatQunAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatQunAdapter.ViewHolder target;

  @UiThread
  public ChatQunAdapter$ViewHolder_ViewBinding(ChatQunAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if mine_civ is missing or is not a CircleImageView.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    // Same rule for name and TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatQunAdapter.ViewHolder target = this.target;
    // Since target is cleared below, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
  }
}
