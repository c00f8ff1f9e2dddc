/*
 * Looks up the avatar, name and content views under source and stores them in a
 * SearchMsgHstoryAdapter.ViewHolder. Later it releases them through unbind. The order is
 * constructor first, then at most one unbind, because unbind empties the target reference and a
 * repeat call throws.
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

public class SearchMsgHstoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchMsgHstoryAdapter.ViewHolder target;

  @UiThread
  public SearchMsgHstoryAdapter$ViewHolder_ViewBinding(SearchMsgHstoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup: a missing id makes it throw an exception naming the quoted field.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMsgHstoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.mContent = null;
  }
}
