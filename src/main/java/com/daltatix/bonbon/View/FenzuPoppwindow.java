package com.daltatix.bonbon.View;

import android.app.Activity;
import android.widget.TextView;

import com.daltatix.bonbon.R;

/**
 * The bottom pop-up of DetailPopWindow offering "分组管理" (friend groups) instead of report.
 */
public class FenzuPoppwindow extends DetailPopWindow {
    public FenzuPoppwindow(Activity context) {
        super(context);
        ((TextView) getContentView().findViewById(R.id.id_btn_fenzu)).setText(R.string.fenzu_manager);
    }
}
