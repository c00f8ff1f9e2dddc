/*
 * Small UI helpers: one closes the soft keyboard for an activity, the other compares two lists
 * element by element in order.
 */
package com.daltatix.bonbon.Util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class UIUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies the window token that the keyboard
        // is closed for.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 两个列表元素及顺序是否相同
     */
    public static <T> boolean compareList(List<T> a, List<T> b) {
        // List.equals needs the same size and pairwise equal elements in the same order; a must
        // not be null.
        return a.equals(b);
    }
}
