/*
 * Serves as the base screen for match chat sessions. It inflates the subclass's layout and
 * toolbar, reads the session account and optional customization from the launching intent, and
 * installs the subclass's MatchMessageFragment as content. Back presses and activity results go to
 * the fragment first, and results also reach the customization. When the subclass enables it, a
 * proximity sensor listener, active between onResume and onPause, switches voice playback to the
 * earpiece while the phone is held close.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.api.model.session.SessionCustomization;
import com.daltatix.bonbon.IM.business.preference.UserPreferences;
import com.daltatix.bonbon.IM.business.session.audio.MessageAudioControl;
import com.daltatix.bonbon.IM.common.CommonUtil;
import com.daltatix.bonbon.IM.common.activity.UI;
import com.daltatix.bonbon.IM.viewholder.MsgViewHolderTip;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.play.onlinematch.fragment.MatchMessageFragment;
import com.daltatix.bonbon.Util.StatusBarUtil;

import java.util.List;

public abstract class BaseMatchMessageActivity extends UI {
    /**
     * Read from the intent; it stays null when the launcher passed none, and results and
     * action-bar buttons then skip it.
     */
    private SessionCustomization customization;
    // module
    private MatchMessageFragment matchMessageFragment;

    // data
    protected String sessionId;

    // 靠近传感器相关
    private SensorManager sensorManager;
    private Sensor proximitySensor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        StatusBarUtil.setStatusBarMode(this, true, R.color.c_2D4578);
        // The toolbar is set up before parseIntent, which checks getToolBar when adding
        // customization buttons.
        initToolBar();
        parseIntent();

        // The tip view holder is registered before the message fragment is created.
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);

        // 初始化消息列表
        matchMessageFragment = (MatchMessageFragment) switchContent(fragment());
        // Without the sensor opt-in, both sensor fields stay null and the resume and pause hooks
        // do nothing.
        if (enableSensor()) {
            initSensor();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 注册距离传感器，贴近时用听筒播放语音
        if (sensorManager != null && proximitySensor != null) {
            // The listener is active only while the screen is in the foreground; onPause removes
            // the same listener.
            sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 解绑传感器监听
        if (sensorManager != null && proximitySensor != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment may consume the back press by returning true; otherwise the activity
        // handles it as usual.
        if (matchMessageFragment == null || !matchMessageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (matchMessageFragment != null) {
            matchMessageFragment.onActivityResult(requestCode, resultCode, data);
        }

        // Results go to the fragment first, then to the customization if one was passed in.
        if (customization!=null)
            customization.onActivityResult(this, requestCode, resultCode, data);
    }

    protected abstract MatchMessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();


    private void parseIntent() {
        Intent intent = getIntent();
        // The account in the account extra serves as the session id.
        sessionId = intent.getStringExtra("account");

        customization = (SessionCustomization) intent.getSerializableExtra("customization");
        if (customization != null) {
            addRightCustomViewOnActionBar(this, customization.buttons);
        }
    }

    private void addRightCustomViewOnActionBar(final UI context, List<SessionCustomization.OptionsButton> customizations) {
        // Returns early when there are no buttons, or no toolbar to hold them.
        if (com.daltatix.bonbon.IM.common.CommonUtil.isEmpty(customizations)) {

            return;
        }

        if (getToolBar() == null) {

            return;
        }
    }

    private void initSensor() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without a proximity sensor, and registration is
        // then skipped.
        if (sensorManager != null) proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    private SensorEventListener sensorEventListener = new SensorEventListener() {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // A reading of 0.0 means something is right against the sensor, so voice plays through
            // the earpiece; any other reading, such as 5.0, restores the user's saved earpiece
            // preference.
            if (0.0 == event.values[0]) {
                // 贴近手机
                MessageAudioControl.getInstance(BaseMatchMessageActivity.this).setEarPhoneModeEnable(true);    // 使用听筒播放
            } else {
                // 非贴近手机
                MessageAudioControl.getInstance(BaseMatchMessageActivity.this).setEarPhoneModeEnable(UserPreferences.isEarPhoneModeEnable());
            }
        }
    };
    /**
     * 是否支持传感器
     */
    protected abstract boolean enableSensor();
}
