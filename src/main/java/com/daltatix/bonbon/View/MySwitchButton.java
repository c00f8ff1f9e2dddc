/*
 * Keeps one boolean and draws it as a pill-shaped track with a white knob. A click flips the
 * value, repaints and then notifies the listener. The setters only repaint. When the layout leaves
 * the size open, the view asks for 50 by 30 dp.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a tap flips it and tells the OnToggleChanged listener; setToggleOn/Off set the
 * state from code without telling the listener.
 */
public class MySwitchButton extends View {
    private boolean mToggleOn;
    private OnToggleChanged mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            mToggleOn = !mToggleOn;
            invalidate();
            // The listener receives the value after the flip; with no listener set, the change is
            // silent.
            if (mListener != null) mListener.onToggle(mToggleOn);
        });
    }

    public void setToggleOn() {
        setToggleOn(true);
    }

    /**
     * The animate flag is not read; the state changes and repaints at once.
     */
    public void setToggleOn(boolean animate) {
        mToggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        setToggleOff(true);
    }

    public void setToggleOff(boolean animate) {
        mToggleOn = false;
        invalidate();
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 50x30 dp request unless the spec is EXACTLY or a smaller AT_MOST;
        // at density 2 the request is 100x60 px.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is half the height, so the track ends are semicircles. The knob is centred r from the
        // left edge when off and r from the right when on, with radius r - 3, which leaves a 3 px
        // rim.
        float h = getHeight(), w = getWidth(), r = h / 2;
        mPaint.setColor(mToggleOn ? Color.parseColor("#FFD100") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(0, 0, w, h, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mToggleOn ? w - r : r, r, r - 3, mPaint);
    }
}
