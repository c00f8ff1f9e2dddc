/*
 * Lets the user switch message sound and vibration alerts on or off. Each switch starts from the
 * value stored in SPUtil. A change writes the new value to UserPreferences, updates the stored
 * status bar notification config, pushes that config to NIMClient, and then saves the value back
 * to SPUtil.
 */
package com.daltatix.bonbon.UI.mine.activity;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.daltatix.bonbon.AppManager.UserPreferences;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.View.MySwitchButton;

public class MsgNoticeAct extends SimpleActivity {
    @BindView(R.id.sSettingMsgMusic)
    MySwitchButton mSSettingMsgMusic;
    @BindView(R.id.sSettingZhenMusic)
    MySwitchButton mSSettingZhenMusic;

    @Override
    protected int getLayout() {
        return R.layout.act_msg_notice;
    }

    @Override
    protected void initEventAndData() {
        setToolBar("消息通知设置");
        // The switches are set before their listeners are attached below, so restoring the saved
        // state cannot trigger a write.
        if (SPUtil.getRingMusic()) {
            mSSettingMsgMusic.setToggleOn(false);
        } else {
            mSSettingMsgMusic.setToggleOff(false);
        }
        if (SPUtil.getVibrateMusic()) {
            mSSettingZhenMusic.setToggleOn(false);
        } else {
            mSSettingZhenMusic.setToggleOff(false);
        }
        mSSettingMsgMusic.setOnToggleChanged(isOn -> {
            setRing(isOn);
            SPUtil.setRingMusic(isOn);
        });
        mSSettingZhenMusic.setOnToggleChanged(isOn -> {
            setVibrate(isOn);
            SPUtil.setVibrateMusic(isOn);
        });
    }
    /**
     * 设置振动提醒开关
     */
    private void setVibrate(boolean isChecked) {
        UserPreferences.setVibrateToggle(isChecked);
        // Reads the config, changes one flag and writes it back, so the other settings in the
        // stored config are kept. The same config is then handed to NIMClient so the change takes
        // effect.
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        config.vibrate = isChecked;
        UserPreferences.setStatusConfig(config);
        NIMClient.updateStatusBarNotificationConfig(config);
    }
    /**
     * 设置响铃提醒开关
     */
    private void setRing(boolean isChecked) {
        UserPreferences.setRingToggle(isChecked);
        // Same read-modify-write as setVibrate, changing only the ring flag.
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        config.ring = isChecked;
        UserPreferences.setStatusConfig(config);
        NIMClient.updateStatusBarNotificationConfig(config);
    }
}
