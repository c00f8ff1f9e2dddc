package com.daltatix.bonbon.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView as wide as it is laid out and as high as its picture's proportions ask; a video
 * snapshot (dynamic type 1) is shown square.
 */
public class ResizableImageView extends AppCompatImageView {
    private int mDynamicType;

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDynamicType(int dynamicType) {
        mDynamicType = dynamicType;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mDynamicType == 1) {
            setMeasuredDimension(width, width);
        } else if (d != null && d.getIntrinsicWidth() > 0) {
            setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
