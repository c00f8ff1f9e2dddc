package com.daltatix.bonbon.View;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Bottom pop-up whose item taps go to an OnItemClickListener (its screens only implement the
 * listener and dismiss it).
 */
public class QunHeadPoppwindow extends PopupWindow {
    public interface OnItemClickListener {
        void setOnItemClick(View view);
    }
}
