/*
 * Puts the library's circular image view under this package, keeping only the constructor used for
 * XML inflation.
 */
package com.daltatix.bonbon.IM.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
