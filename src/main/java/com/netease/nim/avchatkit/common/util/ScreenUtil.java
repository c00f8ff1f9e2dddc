/*
 * Converts dp to pixels by the system display density; adding 0.5 before the int cast rounds
 * positive values.
 */
package com.netease.nim.avchatkit.common.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
