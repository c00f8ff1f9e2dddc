package com.daltatix.bonbon.AppManager;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Options the IM SDK is started with.
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        DemoCache.setNotificationConfig(new StatusBarNotificationConfig());
        return new SDKOptions();
    }

    /** Root of the IM caches (images, audio, logs). */
    public static String getAppCacheDir(Context context) {
        return context.getCacheDir().getAbsolutePath() + "/nim";
    }
}
