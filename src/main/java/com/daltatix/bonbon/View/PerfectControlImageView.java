/*
 * Keeps one Matrix that builds up every zoom and pan and is set again as the image matrix after
 * each change; MATRIX scale type makes the view draw with it as it is. Two fingers scale around
 * their focus point. One finger translates by the distance from the last recorded point.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is moved with one finger and zoomed with two.
 */
public class PerfectControlImageView extends AppCompatImageView {
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX, mLastY;

    public PerfectControlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event, so postScale compounds: 1.1
                // and then 1.1 gives 1.21.
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Panning is skipped while a pinch is running, so the two gestures do not both move the
        // image.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
            setImageMatrix(mMatrix);
        }
        // When the first pointer lifts, index 1 is the finger that stays down, so the next move
        // starts from that finger and the image does not jump.
        int index = (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0) ? 1 : 0;
        mLastX = event.getX(index);
        mLastY = event.getY(index);
        // Consumes every event so that later moves and pointer changes keep arriving.
        return true;
    }
}
