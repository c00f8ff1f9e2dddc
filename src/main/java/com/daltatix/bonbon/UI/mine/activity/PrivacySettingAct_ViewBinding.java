/*
 * Binds PrivacySettingAct's verification switch to its field. Both the add-mode and the blacklist
 * rows get debounced listeners that call the activity's onClick. The activity has no fields for
 * the rows, so those views are held only here for unbind. unbind clears the switch field, detaches
 * both listeners and throws on a second call.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.MySwitchButton;

public class PrivacySettingAct_ViewBinding implements Unbinder {
  private PrivacySettingAct target;

  private View rlAddModeView;

  private View rlBlackListView;

  @UiThread
  public PrivacySettingAct_ViewBinding(PrivacySettingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingAct_ViewBinding(final PrivacySettingAct target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the ID is missing or the view is not a MySwitchButton.
    target.mSSettingVerification = Utils.findRequiredViewAsType(source, R.id.sSettingVerification, "field 'mSSettingVerification'", MySwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rlSettingAddMode, "method 'onClick'");
    rlAddModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSettingBlackList, "method 'onClick'");
    rlBlackListView = view;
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
    PrivacySettingAct target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSSettingVerification = null;

    rlAddModeView.setOnClickListener(null);
    rlAddModeView = null;
    rlBlackListView.setOnClickListener(null);
    rlBlackListView = null;
  }
}
