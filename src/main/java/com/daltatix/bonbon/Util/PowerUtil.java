/*
 * Turns the screen on if it is off, then lets it fall back to the system's normal sleep timeout.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;
import android.os.PowerManager;

/**
 * 电源相关
 */
public class PowerUtil {
    /**
     * 唤醒屏幕（亮屏）操作,唤醒后屏幕休眠时间为自动休眠
     * @param context the context
     */
    public static void wakeUpScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean screenOn = pm.isScreenOn();
        if (!screenOn) {//如果屏幕是暗屏，则点亮屏幕
            // ACQUIRE_CAUSES_WAKEUP lights the screen at acquire; releasing at once, well before
            // the 60-second timeout, returns it to the usual timeout.
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
            wakeLock.acquire(60 * 1000L);
            wakeLock.release();
        }
    }

}
