/*
 * Layout wrapping one numeric EditText capped at six digits. A text watcher tells the listener
 * about each deletion and about the moment the field reaches full length. getEditContent reads
 * whatever digits have been typed so far, which may be fewer than six.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * Field for a CODE_LENGTH digit verification code: tells the InputCompleteListener when all digits
 * are in, and when one is deleted.
 */
public class CustomerCodeView extends RelativeLayout {
    private static final int CODE_LENGTH = 6;
    private final EditText mEditText;
    private InputCompleteListener mListener;

    public CustomerCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter cuts longer input, including pasted text, down to six characters.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setLetterSpacing(1f);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no listener set, changes are dropped and not replayed later.
                if (mListener == null) return;
                // before > count means characters were removed, so deleting one digit gives before
                // 1 and count 0. Typing the sixth digit gives before 0, count 1 and length 6,
                // which fires inputComplete; a later edit that keeps the length at 6 without
                // removing anything fires it again.
                if (before > count) mListener.deleteContent(true);
                else if (s.length() == CODE_LENGTH) mListener.inputComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getEditContent() {
        return mEditText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        mListener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent(boolean isDelete);
    }
}
