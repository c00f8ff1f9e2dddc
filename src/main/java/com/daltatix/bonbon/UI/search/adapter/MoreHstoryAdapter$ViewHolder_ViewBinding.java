/*
 * Connects a MoreHstoryAdapter.ViewHolder to its row views and later disconnects it. The
 * constructor looks up the avatar, name and content views by id in source and writes them into the
 * holder. unbind drops the target reference first, then nulls each field, so calling it twice
 * raises IllegalStateException.
 */
package com.daltatix.bonbon.UI.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreHstoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreHstoryAdapter.ViewHolder target;

  @UiThread
  public MoreHstoryAdapter$ViewHolder_ViewBinding(MoreHstoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the id is absent from source, the required lookup throws, and the quoted field name
    // appears in the error.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreHstoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.mContent = null;
  }
}
