// Stand-in for PhotoView (com.bm.library.PhotoView, not served by any registry here): an ImageView that, once
// enable()d, zooms with two fingers or a double tap and pans while zoomed; taps and long presses reach the click
// listeners.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private boolean enabled;
    private ScaleType fitType;
    private final Matrix matrix = new Matrix();
    private float zoom = 1;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoom > 1) reset();
                else zoomBy(2, e.getX(), e.getY());
                return true;
            }

            // Panning shifts the matrix by the raw scroll distance, with no limit at the image
            // edges and no fling when the finger lifts, unlike the library's PhotoView, which
            // keeps the image inside the view and flings it.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (zoom <= 1) return false;
                matrix.postTranslate(-dx, -dy);
                setImageMatrix(matrix);
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomBy(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
    }

    public void enable() {
        enabled = true;
    }

    public void disenable() {
        enabled = false;
        reset();
    }

    private void zoomBy(float factor, float x, float y) {
        if (zoom == 1) {
            fitType = getScaleType();
            matrix.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        factor = Math.max(1 / zoom, Math.min(4 / zoom, factor));
        zoom *= factor;
        matrix.postScale(factor, factor, x, y);
        setImageMatrix(matrix);
        if (zoom <= 1.01f) reset();
    }

    private void reset() {
        if (zoom != 1 && fitType != null) super.setScaleType(fitType);
        zoom = 1;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        zoom = 1;
        super.setScaleType(scaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return super.onTouchEvent(event);
        scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) gestures.onTouchEvent(event);
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(zoom > 1);
        return true;
    }
}
