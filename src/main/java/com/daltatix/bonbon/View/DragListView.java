/*
 * ListView that lets rows be reordered by dragging. onInterceptTouchEvent starts a drag on a press
 * the listener accepts, onTouchEvent follows the finger and asks to swap rows, and dispatchDraw
 * paints the row image over the list. A non-null mDragBitmap marks a drag in progress and is
 * cleared when the finger lifts or the gesture is cancelled. The listener changes the data; the
 * view only reports positions.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * ListView whose rows can be dragged to a new place: a press the listener's canDrag accepts picks
 * the row up (a copy of it follows the finger), and passing over another row asks canExchange to
 * swap the two, then tells onExchange.
 */
public class DragListView extends ListView {
    private DragItemListener mListener;
    /**
     * Image of the dragged row, drawn under the finger; non-null only while dragging.
     */
    private Bitmap mDragBitmap;
    /**
     * Adapter position the dragged row currently occupies, updated after each swap.
     */
    private int mDragPos = INVALID_POSITION;
    /**
     * mDragY is the finger's y in the list, and mOffsetY is where in the row it pressed, so the
     * image keeps the same grip point.
     */
    private float mDragY, mOffsetY;
    private final Paint mPaint = new Paint();

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Alpha 180 of 255 draws the dragged image partly transparent.
        mPaint.setAlpha(180);
    }

    public void setDragItemListener(DragItemListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mListener != null) {
            int pos = pointToPosition((int) ev.getX(), (int) ev.getY());
            // Children are indexed from the first visible row, so the adapter position minus the
            // first visible position finds the view.
            View row = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
            if (row != null && mListener.canDrag(row, (int) ev.getX(), (int) ev.getY())) {
                mListener.beforeDrawingCache(row);
                // Sizes are kept at least 1 because createBitmap rejects a zero width or height.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, row.getWidth()), Math.max(1, row.getHeight()), Bitmap.Config.ARGB_8888);
                row.draw(new Canvas(bitmap));
                mDragBitmap = mListener.afterDrawingCache(row, bitmap);
                mDragPos = pos;
                mOffsetY = ev.getY() - row.getTop();
                mDragY = ev.getY();
                // Returning true takes the gesture away from the list's own scrolling and clicks,
                // so the rest of it reaches onTouchEvent.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragBitmap == null) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                mDragY = ev.getY();
                int pos = pointToPosition((int) ev.getX(), (int) ev.getY());
                // After a swap, mDragPos becomes the new position and the next swap is measured
                // from it. Dragging row 2 over row 3 gives onExchange(2, 3), and moving back gives
                // onExchange(3, 2). Either view may be null when its row is off screen.
                if (pos != INVALID_POSITION && pos != mDragPos && mListener.canExchange(mDragPos, pos)) {
                    mListener.onExchange(mDragPos, pos, getChildAt(mDragPos - getFirstVisiblePosition()), getChildAt(pos - getFirstVisiblePosition()));
                    mDragPos = pos;
                }
                // The list is redrawn on every move so the image follows the finger even when no
                // swap happens.
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragBitmap = null;
                mDragPos = INVALID_POSITION;
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it lies on top, at the left edge; a press at y 320 on a row
        // whose top is 300 gives offset 20, so with the finger at 500 the image top is at 480.
        if (mDragBitmap != null) canvas.drawBitmap(mDragBitmap, 0, mDragY - mOffsetY, mPaint);
    }

    public interface DragItemListener {
        boolean canDrag(View itemView, int x, int y);

        boolean canExchange(int oldPosition, int newPosition);

        void onExchange(int oldPosition, int newPosition, View oldView, View newView);

        void beforeDrawingCache(View itemView);

        Bitmap afterDrawingCache(View itemView, Bitmap bitmap);
    }

    /** DragItemListener that by default lets nothing be dragged and keeps the picked-up image. */
    public static class SimpleAnimationDragItemListener implements DragItemListener {
        @Override
        public boolean canDrag(View itemView, int x, int y) {
            // Refusing every drag means a list with this listener behaves as a plain list unless a
            // subclass overrides canDrag.
            return false;
        }

        @Override
        public boolean canExchange(int oldPosition, int newPosition) {
            return false;
        }

        @Override
        public void onExchange(int oldPosition, int newPosition, View oldView, View newView) {
        }

        @Override
        public void beforeDrawingCache(View itemView) {
        }

        @Override
        public Bitmap afterDrawingCache(View itemView, Bitmap bitmap) {
            // Keeps the captured image unchanged.
            return bitmap;
        }
    }
}
