/*
 * Static helpers that animate a view in or out with ViewCompat. The scale pair moves scale and
 * alpha over 800 ms, and the translate methods slide the view along Y over 300 ms. Every method
 * shares one LinearOutSlowIn interpolator. Show methods set the view VISIBLE first so the motion
 * can be seen. No hide method sets GONE or INVISIBLE, so a hidden view stays VISIBLE and keeps its
 * layout space unless a listener changes that. The listener versions hand the listener to the
 * animator for its start, end and cancel callbacks.
 */
package com.daltatix.bonbon.Util;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class AnimatorUtil {
    /**
     * A single instance is reused by every animation started here.
     */
    private static LinearOutSlowInInterpolator LINEAR_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();

    public static void scaleShow(View view, ViewPropertyAnimatorListener listener) {
        // Animates to 1 from whatever scale and alpha the view has now. To get a pop-in, the view
        // must first be at 0, for example after scaleHide.
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setDuration(800)
                .setListener(listener)
                .setInterpolator(LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .start();
    }

    public static void scaleHide(View view, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(view)
                .scaleX(0.0f)
                .scaleY(0.0f)
                .alpha(0)
                .setDuration(800)
                .setInterpolator(LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .setListener(listener)
                .start();
    }

    /**
     * A translationY of 0 returns the view to its laid-out position, which undoes translateHide.
     */
    public static void translateShow(View view, ViewPropertyAnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .translationY(0.0f)
                .setDuration(300)
                .setListener(listener)
                .setInterpolator(LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .start();
    }

    public static void translateShow(View view) {
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .translationY(0.0f)
                .setDuration(300)
                .setInterpolator(LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .start();
    }

    public static void translateHide(View view, ViewPropertyAnimatorListener listener) {
        // Pushes the view down by its own height, just out of its slot. If it has not been laid
        // out yet, getHeight() is 0 and the view does not move.
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .translationY(view.getHeight())
                .setDuration(300)
                .setInterpolator(LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .setListener(listener)
                .start();
    }

    public static void translateHide(View view) {
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .translationY(view.getHeight())
                .setDuration(300)
                .setInterpolator(LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .start();
    }
}
