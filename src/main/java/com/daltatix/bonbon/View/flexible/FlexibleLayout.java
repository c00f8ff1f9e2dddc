package com.daltatix.bonbon.View.flexible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Frame whose header picture stretches when the content is pulled down while the ready listener
 * allows it; letting go past a threshold starts the refresh listener when refreshing is on, and
 * onRefreshComplete ends it.
 */
public class FlexibleLayout extends FrameLayout {
    private View mHeader;
    private OnReadyPullListener mReadyListener;
    private OnRefreshListener mRefreshListener;
    private boolean mRefreshable, mPulling, mRefreshing;
    private float mDownY, mPull;
    private final float mThreshold;

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThreshold = 80 * context.getResources().getDisplayMetrics().density;
    }

    public FlexibleLayout setHeader(View header) {
        mHeader = header;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener listener) {
        mReadyListener = listener;
        return this;
    }

    public FlexibleLayout setRefreshable(boolean refreshable) {
        mRefreshable = refreshable;
        return this;
    }

    public FlexibleLayout setDefaultRefreshView(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public void onRefreshComplete() {
        mRefreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && mHeader != null && ev.getY() - mDownY > 10
                && mReadyListener != null && mReadyListener.isReady()) {
            mPulling = true;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                mPull = Math.max(0, ev.getY() - mDownY) / 2;
                float scale = 1 + mPull / Math.max(1, mHeader.getHeight());
                mHeader.setPivotY(0);
                mHeader.setScaleX(scale);
                mHeader.setScaleY(scale);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHeader.setScaleX(1);
                mHeader.setScaleY(1);
                if (mRefreshable && !mRefreshing && mPull > mThreshold && mRefreshListener != null) {
                    mRefreshing = true;
                    mRefreshListener.onRefreshing();
                }
                mPulling = false;
                mPull = 0;
                break;
        }
        return true;
    }

    public interface OnReadyPullListener {
        boolean isReady();
    }

    public interface OnRefreshListener {
        void onRefreshing();
    }
}
