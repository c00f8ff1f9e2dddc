/*
 * Binds the rv_search_image view of the source to the fragment's RecyclerView field, and clears it
 * on unbind, which may run only once per binding.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class SearchImageFragment_ViewBinding implements Unbinder {
  private SearchImageFragment target;

  @UiThread
  public SearchImageFragment_ViewBinding(SearchImageFragment target, View source) {
    this.target = target;

    // Throws an exception naming rv_search_image if the id is absent or is not a RecyclerView,
    // before initView can use the field.
    target.rv_search_image = Utils.findRequiredViewAsType(source, R.id.rv_search_image, "field 'rv_search_image'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_search_image = null;
  }
}
