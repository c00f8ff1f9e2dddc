/*
 * Fills the avatar, name and content fields of a SearchContactAdapter.ViewHolder from the views
 * found by id under source. unbind undoes this. It must follow the constructor and can run only
 * once, since the target is cleared before the fields and a repeated call finds it null and
 * throws.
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

public class SearchContactAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchContactAdapter.ViewHolder target;

  @UiThread
  public SearchContactAdapter$ViewHolder_ViewBinding(SearchContactAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, when source holds no view with this id.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContactAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.mContent = null;
  }
}
