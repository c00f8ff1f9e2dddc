package com.daltatix.bonbon.View;

import android.view.View;

/**
 * Where to show a pop-up beside an anchor: below it, or above it when it would not fit below.
 */
public class PopupWindowUtil {

    /** Returns the screen x, y for showAtLocation(anchor, Gravity.START | Gravity.TOP, x, y). */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        boolean showUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight;
        return new int[]{screenWidth - windowWidth, showUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight};
    }
}
