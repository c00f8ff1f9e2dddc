/*
 * Returns a view's position in its parent, left or top plus translation, as View.getX and getY
 * give it.
 */
package com.daltatix.bonbon.Util;

import android.view.View;

/**
 * 视图在父布局中的位置（含平移）
 */
public class ViewUtil {

    public static float getX(View view) {
        return view.getX();
    }

    public static float getY(View view) {
        return view.getY();
    }
}
