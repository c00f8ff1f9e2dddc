// Stand-in for the NIM SDK class NIMUtil.
package com.netease.nimlib.sdk.util;

import android.content.Context;

public class NIMUtil {
    /** The stand-in runs in the app's only process. */
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
