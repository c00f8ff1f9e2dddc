package com.daltatix.bonbon.video.view.gesturedialog;

import android.app.Activity;
import android.provider.Settings;

public class BrightnessDialog {
    /**
     * The window's brightness in percent; the system's when the window follows it.
     */
    public static int getActivityBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            brightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127) / 255f;
        }
        return (int) (brightness * 100);
    }
}
