/*
 * Vertical layout of a text view with a toggle below it. setText and setExpand set the line cap
 * through update, and onLayout shows the toggle only when the text runs past MAX_LINES. Tapping
 * the toggle flips the state and tells the CallBack.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text folded to MAX_LINES lines with a "全文"/"收起" switch below it when it is longer; the
 * CallBack hears each switch (true = expanded).
 */
public class MoreTextView extends LinearLayout {
    private static final int MAX_LINES = 6;
    private final TextView mTextView;
    private final TextView mMoreView;
    private boolean mExpand;
    private CallBack mCallBack;

    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.parseColor("#1D1D1D"));
        mMoreView = new TextView(context);
        mMoreView.setTextColor(Color.parseColor("#5783A6"));
        mMoreView.setVisibility(GONE);
        addView(mTextView);
        addView(mMoreView);
        mMoreView.setOnClickListener(v -> {
            setExpand(!mExpand);
            // The callback gets the new state, true right after expanding.
            if (mCallBack != null) mCallBack.animMove(mExpand);
        });
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
        update();
    }

    public void setExpand(boolean expand) {
        mExpand = expand;
        update();
    }

    private void update() {
        // Expanded means no cap; collapsed limits the height to six lines.
        mTextView.setMaxLines(mExpand ? Integer.MAX_VALUE : MAX_LINES);
        mMoreView.setText(mExpand ? "收起" : "全文");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The toggle shows only when the text has more than six lines: seven lines show it, six
        // hide it.
        int visibility = mTextView.getLineCount() > MAX_LINES ? VISIBLE : GONE;
        // The change is posted so it runs after this layout pass rather than changing a child
        // mid-layout, and it is posted only when the visibility differs, which avoids a post on
        // every layout.
        if (mMoreView.getVisibility() != visibility) post(() -> mMoreView.setVisibility(visibility));
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void animMove(boolean isExpand);
    }
}
