package com.daltatix.bonbon.View.largeImage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a very long (or wide) picture at the view's width and lets it be scrolled up and down;
 * taps and long presses reach the click listeners as usual.
 */
public class LargeImageView extends AppCompatImageView {
    private final int mTouchSlop;
    private float mOffset, mLastY, mDownY;
    private boolean mDragging;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
        mOffset = 0;
        applyMatrix();
    }

    private float scale() {
        Drawable d = getDrawable();
        return d == null || d.getIntrinsicWidth() <= 0 ? 1 : getWidth() / (float) d.getIntrinsicWidth();
    }

    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0) return;
        float s = scale();
        float max = Math.max(0, d.getIntrinsicHeight() * s - getHeight());
        mOffset = Math.max(0, Math.min(max, mOffset));
        Matrix m = new Matrix();
        m.setScale(s, s);
        m.postTranslate(0, max > 0 ? -mOffset : (getHeight() - d.getIntrinsicHeight() * s) / 2);
        setImageMatrix(m);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging) {
                    mOffset += mLastY - event.getY();
                    mLastY = event.getY();
                    applyMatrix();
                    return true;
                }
                break;
            default:
                if (mDragging) return true;
        }
        return super.onTouchEvent(event);
    }
}
