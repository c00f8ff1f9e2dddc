/*
 * Binds the three option icons and the three tappable option rows from the given root view, and
 * sends each row's click to the activity's onClick. unbind nulls the icon fields and detaches the
 * row listeners, and it may run only once.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class JurisdictionNewAct_ViewBinding implements Unbinder {
  private JurisdictionNewAct target;

  private View view2131363094;

  private View view2131362390;

  private View view2131363151;

  @UiThread
  public JurisdictionNewAct_ViewBinding(JurisdictionNewAct target) {
    // By default the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JurisdictionNewAct_ViewBinding(final JurisdictionNewAct target, View source) {
    this.target = target;

    View view;
    // The lookup throws if a view is missing or is not an ImageView, so the layout must provide
    // all three icons.
    target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
    target.iv_friend = Utils.findRequiredViewAsType(source, R.id.iv_friend, "field 'iv_friend'", ImageView.class);
    target.iv_private = Utils.findRequiredViewAsType(source, R.id.iv_private, "field 'iv_private'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.open_layout, "method 'onClick'");
    // The open, friend and private row views are kept in fields only so that unbind can remove
    // their listeners.
    view2131363094 = view;
    // The debouncing listener drops a tap that follows another too quickly, so one tap posts one
    // event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_layout, "method 'onClick'");
    view2131362390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_layout, "method 'onClick'");
    view2131363151 = view;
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
    JurisdictionNewAct target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_open = null;
    target.iv_friend = null;
    target.iv_private = null;

    // Listeners are detached before the references are dropped, so a late tap cannot reach a
    // closed activity.
    view2131363094.setOnClickListener(null);
    view2131363094 = null;
    view2131362390.setOnClickListener(null);
    view2131362390 = null;
    view2131363151.setOnClickListener(null);
    view2131363151 = null;
  }
}
