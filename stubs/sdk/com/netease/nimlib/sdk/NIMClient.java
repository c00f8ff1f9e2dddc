// Stand-in for the NIM SDK class NIMClient.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** A new app process: this device's registrations start empty; a given LoginInfo logs in at once. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCloud.get().init(context);
        if (info != null) {
            NimCloud.get().login(info.getAccount(), info.getToken(), true);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static StatusCode getStatus() {
        return NimCloud.get().status();
    }

    /** Status-bar notifications are the device's: nothing to do here. */
    public static void toggleNotification(boolean on) {
    }

    public static void toggleRevokeMessageNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
