/*
 * Custom view that draws progress from 0 to 100 as a ring. Setters store the colours, width,
 * direction and value, and onDraw paints a filled disc, a one-pixel outline and a thick arc
 * starting at twelve o'clock. Only setProgress asks for a redraw; the other setters take effect on
 * the next draw.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring showing a progress of 0..100: an inner disc, an outline and the progress arc, which for
 * COUNT_BACK is the part left (it shrinks as progress falls).
 */
public class CircleProgressbar extends View {
    public enum ProgressType { COUNT, COUNT_BACK }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mOutLineColor = Color.GRAY, mInCircleColor = Color.TRANSPARENT, mProgressColor = Color.YELLOW;
    /**
     * mLineWidth is the arc's stroke width in pixels and also how far the circle is inset from the
     * view's edge.
     */
    private int mLineWidth = 4, mProgress;
    private long mTimeMillis;
    private ProgressType mType = ProgressType.COUNT;

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeMillis(long timeMillis) {
        mTimeMillis = timeMillis;
    }

    public void setProgress(int progress) {
        // Values outside 0..100 are clamped, and postInvalidate lets this be called from any
        // thread.
        mProgress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    public void setOutLineColor(int color) {
        mOutLineColor = color;
    }

    public void setInCircleColor(int color) {
        mInCircleColor = color;
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
    }

    public void setProgressLineWidth(int width) {
        mLineWidth = width;
    }

    public void setProgressType(ProgressType type) {
        mType = type;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the stroke width keeps the thick arc inside the view; a 200 by 100 view with
        // width 4 gives radius 46 around (100, 50).
        float r = Math.min(getWidth(), getHeight()) / 2f - mLineWidth;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mInCircleColor);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(mOutLineColor);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setColor(mProgressColor);
        // For example, progress 25 gives 90 degrees, drawn clockwise from the top for COUNT and
        // counter-clockwise for COUNT_BACK.
        float sweep = 360f * mProgress / 100;
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), -90, mType == ProgressType.COUNT_BACK ? -sweep : sweep, false, mPaint);
    }
}
