/*
 * Forwards info-level messages to Android's Log.
 */
package com.daltatix.bonbon.IM.common.util.log;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
