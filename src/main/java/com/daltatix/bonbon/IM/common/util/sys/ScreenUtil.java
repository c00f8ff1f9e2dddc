package com.daltatix.bonbon.IM.common.util.sys;

import android.content.res.Resources;

public class ScreenUtil {
    /**
     * Read once from the system display when the class loads, so it is not refreshed afterwards.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dip2px(float dipValue) {
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, which is
        // 28.
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
