/*
 * Connects EditFenzuActivity's RecyclerView field and click handler to its layout. The constructor
 * looks up the list view and routes clicks on back and on the add-group text to onClick through
 * debouncing listeners. unbind removes those listeners and clears the stored references.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class EditFenzuActivity_ViewBinding implements Unbinder {
  private EditFenzuActivity target;

  private View view7f0a00e2;

  private View view7f0a0808;

  @UiThread
  public EditFenzuActivity_ViewBinding(EditFenzuActivity target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditFenzuActivity_ViewBinding(final EditFenzuActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or is not a RecyclerView.
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.rvSearchDynamicActivityHotTopic, "field 'mRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_fen, "method 'onClick'");
    view7f0a0808 = view;
    // Debouncing ignores quick repeat taps, so one burst of taps opens the add dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFenzuActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;

    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a0808.setOnClickListener(null);
    view7f0a0808 = null;
  }
}
