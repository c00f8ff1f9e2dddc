/*
 * Adds a pull-down-to-close gesture to a ViewPager. onInterceptTouchEvent records the down point
 * and takes the gesture once a move goes mainly downward past the touch slop. onTouchEvent then
 * moves and shrinks the page at the current scroll position. On release it either hands that page
 * to the IAnimClose callback or animates it back. Other moves, such as horizontal swipes, stay
 * with the ViewPager.
 */
package com.daltatix.bonbon.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of a picture viewer: dragging the current page down moves and shrinks it, and letting
 * go far enough down tells IAnimClose.onPictureRelease (to close); otherwise it springs back.
 */
public class DragViewPager extends ViewPager {
    private IAnimClose mAnimClose;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /**
     * Set once a downward drag claims the gesture; cleared on down and on release, so each gesture
     * starts fresh.
     */
    private boolean mDragging;

    public DragViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setIAnimClose(IAnimClose animClose) {
        mAnimClose = animClose;
    }

    private View currentPage() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The shown page is the child whose left edge equals the scroll offset; in the middle
            // of a swipe none matches, and the null result blocks the drag.
            if (child.getLeft() - getScrollX() == 0) return child;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            mDragging = false;
        } else if (startsDrag(ev)) {
            mDragging = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean startsDrag(MotionEvent ev) {
        float dy = ev.getRawY() - mDownY;
        // The downward distance must pass the slop and be more than twice the sideways distance:
        // with dy 60, dx 25 passes and dx 35 does not.
        return ev.getAction() == MotionEvent.ACTION_MOVE && dy > mTouchSlop && dy > Math.abs(ev.getRawX() - mDownX) * 2 && currentPage() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also checked here, for a drag whose moves reach this method without having been
        // intercepted.
        if (!mDragging && startsDrag(ev)) mDragging = true;
        if (!mDragging) return super.onTouchEvent(ev);
        View page = currentPage();
        if (page == null) return true;
        float dy = Math.max(0, ev.getRawY() - mDownY);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Shrinks linearly with the drag down to half size: a drag of a quarter of the
                // height gives 0.75, half or more gives 0.5; max(1, height) avoids dividing by
                // zero before layout.
                float scale = Math.max(0.5f, 1 - dy / Math.max(1, getHeight()));
                page.setTranslationX(ev.getRawX() - mDownX);
                page.setTranslationY(dy);
                page.setScaleX(scale);
                page.setScaleY(scale);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Closing needs a drag of more than a sixth of the height (over 200 px on a 1200
                // px pager) and a set callback; otherwise the page springs back.
                if (dy > getHeight() / 6f && mAnimClose != null) {
                    mAnimClose.onPictureRelease(page);
                } else {
                    page.animate().translationX(0).translationY(0).scaleX(1).scaleY(1).start();
                }
                break;
        }
        return true;
    }

    public interface IAnimClose {
        void onPictureClick();

        void onPictureRelease(View view);
    }
}
