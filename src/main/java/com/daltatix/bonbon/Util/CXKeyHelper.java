/*
 * Detects the soft keyboard opening and closing by measuring the root view's visible window frame
 * on every global layout pass. pre() sets the window to resize for the keyboard and to start with
 * it hidden. init() stores the root and registers the listener. After that, check() fires the open
 * or close Runnable only when the measured state differs from the last one.
 */
package com.daltatix.bonbon.Util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

/**
 * 软键盘弹出/收起监听：根布局可见高度明显变小时视为弹出
 */
public class CXKeyHelper {
    private final Activity mActivity;
    private View mRoot;
    private Runnable mOpenRun;
    private Runnable mCloseRun;
    /**
     * Last reported state. It starts false, so a first check that finds the keyboard closed fires
     * nothing.
     */
    private boolean mOpen;

    public CXKeyHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * 键盘弹出时调整布局大小，进入页面时不弹出
     */
    public void pre() {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void init(View root) {
        mRoot = root;
        // check() runs on every layout pass, for example on each resize as the keyboard shows or
        // hides.
        root.getViewTreeObserver().addOnGlobalLayoutListener(this::check);
    }

    public void setOpenRun(Runnable openRun) {
        mOpenRun = openRun;
    }

    public void setCloseRun(Runnable closeRun) {
        mCloseRun = closeRun;
    }

    public void onResume() {
        // Skipped before init(), because check() reads mRoot.
        if (mRoot != null) {
            check();
        }
    }

    private void check() {
        Rect visible = new Rect();
        mRoot.getWindowVisibleDisplayFrame(visible);
        int screenHeight = mRoot.getRootView().getHeight();
        // Counts as open when more than a quarter of the root height is hidden below the visible
        // frame. For example, a 2000 px root with the frame ending at 1200 hides 800 px, which is
        // more than 500, so the keyboard is open.
        boolean open = screenHeight - visible.bottom > screenHeight / 4;
        if (open != mOpen) {
            mOpen = open;
            Runnable run = open ? mOpenRun : mCloseRun;
            if (run != null) {
                run.run();
            }
        }
    }
}
