/*
 * Shows an AlertDialog announcing a new version with its change text. The positive button calls
 * the listener's onConfirm, and the negative button calls onCancel with the dialog itself.
 */
package com.daltatix.bonbon.Util;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    /**
     * 新版本提示：items 为更新内容
     */
    public static void showDialogVersion(Activity activity, boolean cancelable, String items, String version, OnButtonEventListener1 listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(items)
                .setCancelable(cancelable)
                .setPositiveButton("立即更新", (d, which) -> listener.onConfirm())
                .setNegativeButton("以后再说", (d, which) -> listener.onCancel((Dialog) d))
                .create();
        dialog.show();
    }

    public interface OnButtonEventListener1 {
        void onConfirm();

        void onCancel(Dialog dialog);
    }
}
