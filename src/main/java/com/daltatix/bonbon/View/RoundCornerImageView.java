/*
 * Clips the normal image drawing to a rounded-rectangle path. The path is rebuilt on every draw
 * from the view size and the four corner flags: a corner that is on gets a 6 dp radius, one that
 * is off stays sharp. Square mode gives the width spec to both sides when measuring.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners; each corner can be switched on or off (left top, right top,
 * left bottom, right bottom), and it can be kept square.
 */
public class RoundCornerImageView extends AppCompatImageView {
    private final float mRadius;
    private final boolean[] mRound = {true, true, true, true};
    private boolean mIsSquare;
    private final Path mPath = new Path();

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setArbitrarilyRound(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        mRound[0] = leftTop;
        mRound[1] = rightTop;
        mRound[2] = leftBottom;
        mRound[3] = rightBottom;
        invalidate();
    }

    public void setIsSquare(boolean isSquare) {
        mIsSquare = isSquare;
        // The size changes, not just the pixels, so a new layout pass is needed rather than only a
        // redraw.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec gives both sides the same constraint; with an
        // exact 120 px width, the height is also 120 px.
        super.onMeasure(widthMeasureSpec, mIsSquare ? widthMeasureSpec : heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float lt = mRound[0] ? mRadius : 0, rt = mRound[1] ? mRadius : 0, lb = mRound[2] ? mRadius : 0, rb = mRound[3] ? mRadius : 0;
        mPath.reset();
        // addRoundRect takes x,y radius pairs clockwise from the top left (top left, top right,
        // bottom right, bottom left), so rb comes before lb even though mRound stores them in the
        // other order.
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        canvas.save();
        // Clipping before super.onDraw keeps the picture inside the path; restore removes the clip
        // again afterwards.
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
