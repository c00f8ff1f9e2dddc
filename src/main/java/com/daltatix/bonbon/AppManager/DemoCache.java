/*
 * Static holder of process-wide IM state: the application context, the logged-in account and the
 * default notification config. Each getter returns null until its setter has run, and Preferences
 * and UserPreferences need setContext to have run first.
 */
package com.daltatix.bonbon.AppManager;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Process-wide IM state: application context, logged-in IM account, default notification config.
 */
public class DemoCache {
    private static Context context;
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static void setContext(Context context) {
        // Stores the application context so that an activity passed in is not kept alive by this
        // static field.
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static String getAccount() {
        return account;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        DemoCache.notificationConfig = notificationConfig;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }
}
