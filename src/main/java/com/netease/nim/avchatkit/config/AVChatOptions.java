package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

/**
 * The app's settings for the call kit: the screen that starts the app and how to log out.
 */
public abstract class AVChatOptions {
    public Class<? extends Activity> entranceActivity;

    public abstract void logout(Context context);
}
