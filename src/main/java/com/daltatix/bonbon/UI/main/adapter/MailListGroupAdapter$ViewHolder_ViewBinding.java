/*
 * Binds a MailListGroupAdapter.ViewHolder's avatar and name fields to views found by id in the
 * item layout, and clears them again on unbind.
 */
package com.daltatix.bonbon.UI.main.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MailListGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MailListGroupAdapter.ViewHolder target;

  @UiThread
  public MailListGroupAdapter$ViewHolder_ViewBinding(MailListGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when the id is missing from source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailListGroupAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once, and a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mTvName = null;
  }
}
