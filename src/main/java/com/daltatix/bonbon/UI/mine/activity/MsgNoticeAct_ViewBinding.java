/*
 * Assigns the two switch views of MsgNoticeAct from its layout by id and clears them on unbind.
 * Neither gets a listener here, since the activity sets up its own toggle handling.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.MySwitchButton;

public class MsgNoticeAct_ViewBinding implements Unbinder {
  private MsgNoticeAct target;

  @UiThread
  public MsgNoticeAct_ViewBinding(MsgNoticeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgNoticeAct_ViewBinding(MsgNoticeAct target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not a MySwitchButton.
    target.mSSettingMsgMusic = Utils.findRequiredViewAsType(source, R.id.sSettingMsgMusic, "field 'mSSettingMsgMusic'", MySwitchButton.class);
    target.mSSettingZhenMusic = Utils.findRequiredViewAsType(source, R.id.sSettingZhenMusic, "field 'mSSettingZhenMusic'", MySwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNoticeAct target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSSettingMsgMusic = null;
    target.mSSettingZhenMusic = null;
  }
}
