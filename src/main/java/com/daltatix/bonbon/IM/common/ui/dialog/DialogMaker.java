/*
 * Dismisses the shared progress dialog if one is showing, then always clears the reference so a
 * later dialog starts fresh.
 */
package com.daltatix.bonbon.IM.common.ui.dialog;

import android.app.ProgressDialog;

public class DialogMaker {
    private static ProgressDialog progressDialog;

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
