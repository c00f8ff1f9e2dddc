// Stand-in for Baidu Mobile Statistics' StatService, an outside analytics service: it records nothing. (The served
// jar's classes carry no stack map frames and fail the JVM's verifier under Robolectric.)
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void setDebugOn(boolean on) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setStartType(boolean auto) {
    }

    public static void autoTrace(Context context) {
    }
}
