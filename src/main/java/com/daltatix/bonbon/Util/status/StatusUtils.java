/*
 * Sets up the status bar of an activity's window in one of two ways. The first is a transparent
 * bar with content drawn beneath it, optionally pushing a title view down by the bar height. The
 * second is a plain solid colour.
 */
package com.daltatix.bonbon.Util.status;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusUtils {

    /**
     * 内容延伸到透明状态栏下；darkFont 为 true 时状态栏文字为深色
     */
    public static void overlayMode(Context context, boolean darkFont) {
        // The context must be an Activity, or the cast throws ClassCastException.
        Window window = ((Activity) context).getWindow();
        // The translucent flag must be cleared and bar backgrounds enabled, or setStatusBarColor
        // has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content start under the status bar, LAYOUT_STABLE keeps the
        // insets the same when bars show or hide, and LIGHT_STATUS_BAR turns the bar's icons and
        // text dark.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 同上，并把标题栏下移状态栏的高度
     */
    public static void overlayMode(Context context, boolean darkFont, View titleView) {
        overlayMode(context, darkFont);
        int barHeight = getBarHeight(context);
        ViewGroup.LayoutParams params = titleView.getLayoutParams();
        // Only a fixed positive height is raised; MATCH_PARENT and WRAP_CONTENT are negative and
        // keep their mode, and wrap grows with the padding. For example, height 144 px and bar 72
        // px give 216 px plus 72 px more top padding; each call adds the bar height again.
        if (params != null && params.height > 0) {
            params.height += barHeight;
            titleView.setLayoutParams(params);
        }
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + barHeight,
                titleView.getPaddingRight(), titleView.getPaddingBottom());
    }

    public static int getBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension, giving 0 when the resource is
        // absent.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
