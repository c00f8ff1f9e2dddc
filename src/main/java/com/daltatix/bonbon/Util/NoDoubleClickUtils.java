/*
 * Rejects a click that comes within SPACE_TIME ms of the last accepted one, timed with the
 * monotonic elapsedRealtime clock.
 */
package com.daltatix.bonbon.Util;

import android.os.SystemClock;

/**
 * 防止连续点击：距上次被接受的点击不足 SPACE_TIME 毫秒的点击视为重复
 */
public class NoDoubleClickUtils {
    private static final long SPACE_TIME = 500;
    /**
     * Starting at -SPACE_TIME lets the first call through even when the clock is still below 500
     * ms.
     */
    private static long lastClickTime = -SPACE_TIME;

    public static synchronized boolean isDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // 同一时刻或时钟回拨（如测试间重置）不视为重复
        if (time > lastClickTime && time - lastClickTime < SPACE_TIME) {
            return true;
        }
        // Only accepted clicks move the window forward; rejected ones do not extend it.
        lastClickTime = time;
        return false;
    }
}
