/*
 * Makes a RelativeLayout that takes move events from its children only while setIntercept(true) is
 * in force. The flag is cleared on release, so taking over lasts for a single gesture.
 */
package com.daltatix.bonbon.View.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyRelativeLayout extends RelativeLayout {
    private boolean isIntercept = false;

    public MyRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public MyRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        isIntercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A down is never intercepted, so children always get the gesture first.
                return isIntercept;
            case MotionEvent.ACTION_UP:
                isIntercept = false;
                break;
        }
        return false;
    }
}
