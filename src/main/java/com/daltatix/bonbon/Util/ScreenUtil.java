/*
 * Reads the display width and height in pixels from the DisplayMetrics of the context's resources.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
