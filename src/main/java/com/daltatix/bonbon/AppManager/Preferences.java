/*
 * Stores and reads the IM account and token as strings in the private SharedPreferences file
 * "Demo", reached through DemoCache's context. Each getter returns null when its key was never
 * saved.
 */
package com.daltatix.bonbon.AppManager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM account and token kept for automatic IM login at start.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after a save already sees the new value.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    private static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }
}
