/*
 * Each setValueAnimator call builds a fresh animator. It must come before the listener and start
 * methods, which all use that animator. Listeners added before a later setValueAnimator call stay
 * on the old animator and do not carry over.
 */
package com.daltatix.bonbon.Util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * ValueAnimator 的简单封装：每次 setValueAnimator 新建动画
 */
public class AnimUtil {
    private ValueAnimator mValueAnimator;

    public void setValueAnimator(float start, float end, long duration) {
        mValueAnimator = ValueAnimator.ofFloat(start, end);
        mValueAnimator.setDuration(duration);
    }

    public void addUpdateListener(UpdateListener listener) {
        // The cast to float holds because an ofFloat animator yields Float values.
        mValueAnimator.addUpdateListener(animation -> listener.progress((float) animation.getAnimatedValue()));
    }

    public void addEndListner(EndListener listener) {
        // ValueAnimator also calls onAnimationEnd after a cancel, so this listener cannot tell a
        // completed run from a cancelled one.
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.endUpdate(animation);
            }
        });
    }

    public void startAnimator() {
        mValueAnimator.start();
    }

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }
}
