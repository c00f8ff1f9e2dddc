/*
 * Overlay that dims everything outside a centred square and outlines the square. frame() computes
 * the square from the current size and is shared by drawing and by takeScreenShot, so the capture
 * matches what is shown.
 */
package com.daltatix.bonbon.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Crop frame laid over a picture: a centred square, the rest dimmed; takeScreenShot returns what
 * the screen shows inside the square.
 */
public class CuttingFrameView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CuttingFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Rect frame() {
        // The side is four fifths of the shorter edge; a 1080 by 1920 view gives side 864 at left
        // 108, top 528.
        int side = Math.min(getWidth(), getHeight()) * 4 / 5;
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = frame();
        Path dim = new Path();
        // EVEN_ODD filling of the full rectangle plus the square leaves the square unfilled, so
        // only the outside is dimmed.
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dim.addRect(f.left, f.top, f.right, f.bottom, Path.Direction.CW);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawPath(dim, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(f, mPaint);
    }

    public Bitmap takeScreenShot(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Hiding the overlay while the decor view is drawn keeps the dim layer and outline out of
        // the capture.
        setVisibility(INVISIBLE);
        root.draw(new Canvas(screen));
        setVisibility(VISIBLE);
        int[] loc = new int[2];
        getLocationInWindow(loc);
        Rect f = frame();
        // getLocationInWindow shifts the square into window coordinates; the decor view must
        // already be laid out with a non-zero size, or createBitmap throws.
        return Bitmap.createBitmap(screen, loc[0] + f.left, loc[1] + f.top, f.width(), f.height());
    }
}
