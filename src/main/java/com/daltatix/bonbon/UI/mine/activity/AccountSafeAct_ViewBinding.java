/*
 * Binds AccountSafeAct's four text views and three clickable rows from its layout. The constructor
 * looks up each view by id, fails if one is missing, and attaches debounced listeners that all
 * forward to AccountSafeAct.onClick. unbind nulls the fields, detaches the listeners, and throws
 * if called a second time.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;

public class AccountSafeAct_ViewBinding implements Unbinder {
  private AccountSafeAct target;

  private View view7f090f72;

  private View view7f090bf5;

  private View view7f090801;

  @UiThread
  public AccountSafeAct_ViewBinding(AccountSafeAct target) {
    // The activity-only constructor searches from the window's decor view, so every id in the
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafeAct_ViewBinding(final AccountSafeAct target, View source) {
    this.target = target;

    View view;
    target.mTvSettingBonBonNumber = Utils.findRequiredViewAsType(source, R.id.tvSettingBonBonNumber, "field 'mTvSettingBonBonNumber'", TextView.class);
    target.mTvSettingPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvSettingPhoneNumber, "field 'mTvSettingPhoneNumber'", TextView.class);
    target.tvSettingPsd = Utils.findRequiredViewAsType(source, R.id.tvSettingPsd, "field 'tvSettingPsd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_account, "field 'tv_delete_account' and method 'onClick'");
    // The delete-account view is both a field, cast to TextView, and a click target, so it is
    // looked up once and used for both.
    target.tv_delete_account = Utils.castView(view, R.id.tv_delete_account, "field 'tv_delete_account'", TextView.class);
    view7f090f72 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onClick'");
    view7f090bf5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSettingChangePass, "method 'onClick'");
    view7f090801 = view;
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
    AccountSafeAct target = this.target;
    // A null target means unbind already ran, and the second call fails rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSettingBonBonNumber = null;
    target.mTvSettingPhoneNumber = null;
    target.tvSettingPsd = null;
    target.tv_delete_account = null;

    // Each listener is removed before its reference is dropped, so these views stop forwarding
    // clicks to the released activity.
    view7f090f72.setOnClickListener(null);
    view7f090f72 = null;
    view7f090bf5.setOnClickListener(null);
    view7f090bf5 = null;
    view7f090801.setOnClickListener(null);
    view7f090801 = null;
  }
}
