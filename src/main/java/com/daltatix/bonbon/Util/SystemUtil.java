/*
 * Answers device questions from the application context held by App: whether the default network
 * is connected, what the model name is, and a device identifier hashed from system values.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.daltatix.bonbon.AppManager.App;

import java.util.UUID;

public class SystemUtil {

    /**
     * getActiveNetworkInfo gives null when there is no default network, so that case reads as not
     * connected instead of throwing.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 设备标识：由 ANDROID_ID 与机型生成的 UUID
     */
    public static String getDeviceUUid() {
        // nameUUIDFromBytes hashes the joined ANDROID_ID, manufacturer and model into a name-based
        // UUID, so the same inputs on a device give the same string on every call, and a new
        // ANDROID_ID gives a new value.
        String androidId = Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes((androidId + Build.MANUFACTURER + Build.MODEL).getBytes()).toString();
    }
}
