/*
 * Binds the activity's recycler view and its back and confirm views from the given root view, and
 * sends both clicks to onClick. unbind reverses this, and it may run only once.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class JurisdictionActivity_ViewBinding implements Unbinder {
  private JurisdictionActivity target;

  private View view2131362018;

  private View view2131363559;

  @UiThread
  public JurisdictionActivity_ViewBinding(JurisdictionActivity target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JurisdictionActivity_ViewBinding(final JurisdictionActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, so the layout must contain all three ids.
    target.viewRecycler = Utils.findRequiredViewAsType(source, R.id.view_recycler, "field 'viewRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    // The back and confirm views are kept in fields only so that unbind can detach their
    // listeners.
    view2131362018 = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so fast
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    view2131363559 = view;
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
    JurisdictionActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler = null;

    view2131362018.setOnClickListener(null);
    view2131362018 = null;
    view2131363559.setOnClickListener(null);
    view2131363559 = null;
  }
}
