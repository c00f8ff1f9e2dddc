/*
 * Binds the row views of a SearchGroupAdapter.ViewHolder by id from a root view into its three
 * fields, and nulls them again on unbind. Because unbind clears the target before the fields, a
 * second unbind finds no target and throws IllegalStateException.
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

public class SearchGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchGroupAdapter.ViewHolder target;

  @UiThread
  public SearchGroupAdapter$ViewHolder_ViewBinding(SearchGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source, and the error message
    // carries the quoted field name.
    target.mMineCiv = Utils.findRequiredViewAsType(source, R.id.mine_civ, "field 'mMineCiv'", CircleImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineCiv = null;
    target.mName = null;
    target.mContent = null;
  }
}
