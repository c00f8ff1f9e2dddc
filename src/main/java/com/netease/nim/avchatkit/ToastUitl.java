/*
 * Shows text as a short Toast from the given context.
 */
package com.netease.nim.avchatkit;

import android.content.Context;
import android.widget.Toast;

public class ToastUitl {
    public static void showShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
