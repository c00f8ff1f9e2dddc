package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

/**
 * Settings the app gives the call kit: the screen a call notification opens, and what to do when
 * the account must be left.
 */
public class AVChatOptions {
    public Class<? extends Activity> entranceActivity;

    public void logout(Context context) {
    }
}
