package com.daltatix.bonbon.UI.contacts.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fills ContactsNameAdapter.ViewHolder fields from its item view.
 */
public class ContactsNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactsNameAdapter.ViewHolder target;

  @UiThread
  public ContactsNameAdapter$ViewHolder_ViewBinding(ContactsNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_contract_name lacks the id or it has another view type.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsNameAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.mContent = null;
  }
}
