package com.daltatix.bonbon.View;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for text with clickable spans: taps on a span go to the span (ClickMovementMethod).
 */
public class SpanTextView extends AppCompatTextView {
    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(ClickMovementMethod.newInstance());
    }
}
