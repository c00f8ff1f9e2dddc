/*
 * Plays a frame animation on one tab icon of a Material BottomNavigationView by walking its child
 * views down to the icon's ImageView.
 */
package com.daltatix.bonbon.UI.main.activity;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * 底部Tab栏切换工具类
 */
public class BottomNavigationHelper {

    /**
     * 在指定Tab的图标上播放帧动画
     */
    public static void transfer(final Context context, final BottomNavigationView view, int index, final AnimationDrawable drawable) {
        // Expects the menu view to be the navigation view's first child and the icon to be the
        // item's first child; index must be a valid tab position, because getChildAt returns null
        // otherwise.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(index);
        final ImageView imgIcon = (ImageView) itemView.getChildAt(0);
        // Deferring to the view's message queue runs the swap and start on the UI thread. start()
        // comes after setImageDrawable, so the animation that runs is the one now shown.
        imgIcon.post(new Runnable() {
            @Override
            public void run() {
                imgIcon.setImageDrawable(drawable);
                drawable.start();
            }
        });
    }

}
