/*
 * Passes each touch event that the RecyclerView gives it to one GestureDetector. The detector's
 * tap and long-press callbacks find the row under the finger and hand its ViewHolder to the
 * subclass. Interception is never claimed, so the rows still get their own touches.
 */
package com.daltatix.bonbon.View;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item touch listener turning taps and long presses on a RecyclerView's rows into
 * onItemClick / onItemLongClick with the row's ViewHolder.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector mDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        mDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // findChildViewUnder works in the RecyclerView's coordinates, which are the
                // coordinates the event carries here.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A tap in empty space between or after rows finds no child and reports nothing.
                if (child != null) onItemClick(recyclerView.getChildViewHolder(child));
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) onItemLongClick(recyclerView.getChildViewHolder(child));
            }
        });
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mDetector.onTouchEvent(e);
        // Returning false leaves the gesture to the children. While no listener intercepts,
        // RecyclerView calls this method for every event, so the detector still sees the whole
        // gesture through it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
