package com.daltatix.bonbon.View;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener for a TextView holding ClickableSpans: a tap on a span runs its onClick and is
 * consumed; any other touch goes on to the TextView (so its own click and long-click still work).
 */
public class ClickMovementMethod implements View.OnTouchListener {

    public static ClickMovementMethod newInstance() {
        return new ClickMovementMethod();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        int action = event.getAction();
        if ((action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) || !(widget.getText() instanceof Spanned)) {
            return false;
        }
        Layout layout = widget.getLayout();
        if (layout == null) return false;
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) widget.getText()).getSpans(off, off, ClickableSpan.class);
        if (spans.length == 0 || x > layout.getLineRight(line)) return false;
        if (action == MotionEvent.ACTION_UP) spans[0].onClick(widget);
        return true;
    }
}
