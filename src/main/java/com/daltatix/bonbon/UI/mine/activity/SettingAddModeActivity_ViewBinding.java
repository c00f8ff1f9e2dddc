/*
 * Finds SettingAddModeActivity's three switches by id and stores them in its fields, then nulls
 * those fields on unbind. No click listeners are bound here; the activity adds its own toggle
 * listeners.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.MySwitchButton;

public class SettingAddModeActivity_ViewBinding implements Unbinder {
  private SettingAddModeActivity target;

  @UiThread
  public SettingAddModeActivity_ViewBinding(SettingAddModeActivity target) {
    // Searches the whole window through its decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAddModeActivity_ViewBinding(SettingAddModeActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view that is not a MySwitchButton throws instead of
    // leaving a null field.
    target.mSSettingAddModePhone = Utils.findRequiredViewAsType(source, R.id.sSettingAddModePhone, "field 'mSSettingAddModePhone'", MySwitchButton.class);
    target.mSSettingAddModeBonBon = Utils.findRequiredViewAsType(source, R.id.sSettingAddModeBonBon, "field 'mSSettingAddModeBonBon'", MySwitchButton.class);
    target.mSSettingAddModeQR = Utils.findRequiredViewAsType(source, R.id.sSettingAddModeQR, "field 'mSSettingAddModeQR'", MySwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAddModeActivity target = this.target;
    // Nulling target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSSettingAddModePhone = null;
    target.mSSettingAddModeBonBon = null;
    target.mSSettingAddModeQR = null;
  }
}
