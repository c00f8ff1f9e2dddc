/*
 * A plain TextView subclass that keeps only the constructor used when it is inflated from a
 * layout.
 */
package com.daltatix.bonbon.IM.common.ui.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The unread-count badge. */
public class DropFake extends TextView {
    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
