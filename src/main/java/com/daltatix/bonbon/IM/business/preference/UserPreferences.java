/*
 * Reads the earpiece-mode flag from the kit's private preferences file, opened on each call. The
 * flag reads false until true is stored under the key.
 */
package com.daltatix.bonbon.IM.business.preference;

import android.content.Context;

import com.daltatix.bonbon.IM.impl.NimUIKitImpl;

/** Chat settings of the IM kit. */
public class UserPreferences {
    private static final String KEY_EAR_PHONE_MODE = "KEY_EAR_PHONE_MODE";

    public static boolean isEarPhoneModeEnable() {
        return NimUIKitImpl.getContext().getSharedPreferences("UIKit", Context.MODE_PRIVATE)
                .getBoolean(KEY_EAR_PHONE_MODE, false);
    }
}
