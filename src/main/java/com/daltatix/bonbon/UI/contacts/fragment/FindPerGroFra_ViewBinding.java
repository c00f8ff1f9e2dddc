/*
 * Binds the six views of FindPerGroFra's layout into the fragment's fields and routes clicks on
 * the three text rows to its onClick. unbind undoes all of this. Each id is looked up as required,
 * so a layout missing any of them fails when binding rather than later. Clicks pass through
 * DebouncingOnClickListener before reaching the fragment. The three clickable views are held here
 * so unbind can detach their listeners.
 */
package com.daltatix.bonbon.UI.contacts.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class FindPerGroFra_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value marks the binding as already
   * released.
   */
  private FindPerGroFra target;

  private View scanPersonView;

  private View bonbon2View;

  private View scanGroupView;

  @UiThread
  public FindPerGroFra_ViewBinding(final FindPerGroFra target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the id is absent. castView throws
    // if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.scan_person, "field 'scanPerson' and method 'onClick'");
    target.scanPerson = Utils.castView(view, R.id.scan_person, "field 'scanPerson'", TextView.class);
    scanPersonView = view;
    // The anonymous listener captures the fragment through the final target parameter, so it keeps
    // the fragment reachable until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.bonbon, "field 'bonbon' and method 'onClick'");
    target.bonbon = Utils.castView(view, R.id.bonbon, "field 'bonbon'", TextView.class);
    bonbon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    view = Utils.findRequiredView(source, R.id.scan_group, "field 'scanGroup' and method 'onClick'");
    target.scanGroup = Utils.castView(view, R.id.scan_group, "field 'scanGroup'", TextView.class);
    scanGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPerGroFra target = this.target;
    // A second unbind call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanPerson = null;
    target.line1 = null;
    target.bonbon = null;
    target.line2 = null;
    target.scanGroup = null;
    target.line3 = null;

    // Removing the listeners drops the views' references to the fragment held through the
    // anonymous click classes.
    scanPersonView.setOnClickListener(null);
    scanPersonView = null;
    bonbon2View.setOnClickListener(null);
    bonbon2View = null;
    scanGroupView.setOnClickListener(null);
    scanGroupView = null;
  }
}
