/*
 * Draws a grey ring and, on top of it, a white arc in proportion to the progress, starting at
 * twelve o'clock and going clockwise. The number and a percent sign are drawn in the centre.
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
 * Round download progress (0..100) with the percentage in its middle; setProgress may be called
 * from any thread.
 */
public class RoundProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * volatile, so a value written on a worker thread is seen by onDraw on the UI thread.
     */
    private volatile int mProgress;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 130 becomes 100; postInvalidate schedules the redraw on the UI
        // thread.
        mProgress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = 4 * getResources().getDisplayMetrics().density;
        // Moved in by the stroke width, so the part of the stroke outside the radius stays inside
        // the view.
        float r = Math.min(getWidth(), getHeight()) / 2f - w;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(w);
        mPaint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // Sweeps 360 * p / 100 degrees from -90, the top; a progress of 25 gives 90 degrees, a
        // quarter circle.
        canvas.drawArc(new RectF(cx - r, cy - r, cx + r, cy + r), -90, 360f * mProgress / 100, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        mPaint.setTextSize(r / 2);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits r/6 below the centre so that text r/2 high looks roughly centred.
        canvas.drawText(mProgress + "%", cx, cy + r / 6, mPaint);
    }
}
