/*
 * Reports whether notifications are enabled for this app, via NotificationManagerCompat.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public class NotificationsUtils {

    public static boolean isPermissionOpen(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
