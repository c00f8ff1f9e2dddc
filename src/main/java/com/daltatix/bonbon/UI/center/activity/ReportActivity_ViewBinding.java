/*
 * Binds ReportActivity's back and confirm controls and its three checkboxes to the activity's
 * fields, routes clicks on both controls through debouncing listeners to the single onClick, and
 * reverses all of this in unbind.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View view7f0a00e2;

  private View view7f0a06e7;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // The back and confirm views are both fields and click sources, so the raw View is kept for
    // listener removal while the target gets the typed cast. A missing id or wrong type fails here
    // with the quoted field named.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    view7f0a00e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onClick'");
    target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", TextView.class);
    view7f0a06e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes get no listener; their state is read only when onClick handles the confirm
    // view.
    target.mBoxSe = Utils.findRequiredViewAsType(source, R.id.box_se, "field 'mBoxSe'", CheckBox.class);
    target.mBoxBao = Utils.findRequiredViewAsType(source, R.id.box_bao, "field 'mBoxBao'", CheckBox.class);
    target.mBoxGuang = Utils.findRequiredViewAsType(source, R.id.box_guang, "field 'mBoxGuang'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // Clearing this.target after the null check makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSure = null;
    target.mBoxSe = null;
    target.mBoxBao = null;
    target.mBoxGuang = null;

    // Listeners are removed because each one captures the target activity; the kept views are then
    // released.
    view7f0a00e2.setOnClickListener(null);
    view7f0a00e2 = null;
    view7f0a06e7.setOnClickListener(null);
    view7f0a06e7 = null;
  }
}
