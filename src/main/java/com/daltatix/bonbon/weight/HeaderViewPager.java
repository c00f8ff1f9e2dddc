/*
 * Collapses a header by scrolling this whole layout. Child 0 is the header. Child 1 is the pager,
 * measured to the height minus mTopOffset so that it exactly fills the view once the header is
 * scrolled by maxScroll. Vertical moves past the touch slop are intercepted upward while the
 * header is not fully hidden, and downward while it is partly hidden and the current list is at
 * its top. onTouchEvent then scrolls by the finger delta, clamped to 0..maxScroll.
 */
package com.daltatix.bonbon.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.daltatix.bonbon.Base.HeaderViewPagerLceFragment;

/**
 * A header (first child) over a pager (second child). Dragging up first scrolls the header away,
 * down to the top offset; dragging down brings it back once the current page's list is at its top.
 */
public class HeaderViewPager extends LinearLayout {
    /**
     * Supplies the scrolling list of the current page; with none set, a downward drag always
     * brings the header back.
     */
    private HeaderViewPagerLceFragment mContainer;
    /**
     * Height of the header that stays visible when collapsed.
     */
    private int mTopOffset;
    private float mLastY;
    private final int mTouchSlop;

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCurrentScrollableContainer(HeaderViewPagerLceFragment container) {
        mContainer = container;
    }

    public void setCurrentScrollableContainer(HeaderViewPagerLceFragment container, int topOffset) {
        mTopOffset = topOffset;
        setCurrentScrollableContainer(container);
    }

    private int maxScroll() {
        // A 600 px header with a 100 px offset scrolls at most 500 px; a header shorter than the
        // offset gives 0.
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getMeasuredHeight() - mTopOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // the pager fills the height left under the collapsed header
        if (getChildCount() > 1) {
            getChildAt(1).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - mTopOffset), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // A positive dy means the finger moved up. mLastY is not updated until a drag is
            // taken, so dy is the distance since the down event.
            float dy = mLastY - ev.getY();
            View list = mContainer == null ? null : mContainer.getScrollableView();
            if (dy > mTouchSlop) {
                return startDrag(getScrollY() < maxScroll(), ev.getY());
            }
            if (dy < -mTouchSlop) {
                return startDrag(getScrollY() > 0 && (list == null || !list.canScrollVertically(-1)), ev.getY());
            }
        }
        return false;
    }

    private boolean startDrag(boolean intercept, float y) {
        if (intercept) {
            // Restarts the delta here so the slop distance is not applied as a jump on the first
            // scroll in onTouchEvent.
            mLastY = y;
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Scrolls by the finger's movement since the last event, kept between 0 and maxScroll.
            scrollTo(0, Math.max(0, Math.min(maxScroll(), getScrollY() + (int) (mLastY - ev.getY()))));
            mLastY = ev.getY();
        }
        return true;
    }
}
