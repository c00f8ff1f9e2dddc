/*
 * Returns the current display width in pixels, read from the context's resources.
 */
package com.daltatix.bonbon.video.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
