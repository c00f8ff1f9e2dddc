package com.netease.nim.avchatkit.common.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image view (the circleimageview library does the drawing).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
