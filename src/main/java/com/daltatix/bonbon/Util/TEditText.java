/*
 * Edit text that inserts a coloured token, built from a TObject's rule and text, at the cursor and
 * then moves the cursor past it.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 可插入高亮对象（如 #话题#）的输入框
 */
public class TEditText extends AppCompatEditText {

    public TEditText(Context context) {
        super(context);
    }

    public TEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 在光标处插入 规则+文字+规则，如 "#话题#"
     */
    public void setObject(TObject object) {
        String text = object.getObjectRule() + object.getObjectText() + object.getObjectRule();
        SpannableString span = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps characters typed right before or after the token from taking
        // its colour.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#75A7E1")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // getSelectionStart is -1 when there is no cursor, so the token then goes to the front;
        // for rule "#" and text "话题" with the cursor at 3, the four characters "#话题#" go in at 3
        // and the cursor moves to 7.
        int start = Math.max(getSelectionStart(), 0);
        getEditableText().insert(start, span);
        setSelection(start + text.length());
    }
}
