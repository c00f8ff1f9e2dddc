/*
 * Two-button confirmation dialog. The Builder collects the title, message, button texts and
 * listeners. create inflates view_dialog_layout, fills in the texts, wires the left button to the
 * negative listener and the right button to the positive one, and hides the close view.
 */
package com.daltatix.bonbon.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.daltatix.bonbon.R;

/**
 * Dialog with a title, a message and two buttons, built by its Builder.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        // dialog_common sets the dialog's theme.
        super(context, R.style.dialog_common);
    }

    /**
     * Setters return the builder for chaining; the values are read only in create, so later
     * changes need a new create call.
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle, mMessage, mPositiveText, mNegativeText;
        private DialogInterface.OnClickListener mPositive, mNegative;

        public Builder(Context context, Activity activity) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            mPositiveText = text;
            mPositive = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            mNegativeText = text;
            mNegative = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(mContext);
            // A null title, message or button text shows as empty.
            dialog.setContentView(R.layout.view_dialog_layout);
            ((TextView) dialog.findViewById(R.id.tvTitle)).setText(mTitle);
            ((TextView) dialog.findViewById(R.id.tvContent)).setText(mMessage);
            TextView left = dialog.findViewById(R.id.tvLeft), right = dialog.findViewById(R.id.tvRight);
            left.setText(mNegativeText);
            right.setText(mPositiveText);
            // Button taps do not dismiss the dialog: the listener receives the dialog with
            // BUTTON_NEGATIVE or BUTTON_POSITIVE and must dismiss it if wanted, and with no
            // listener the tap does nothing.
            left.setOnClickListener(v -> {
                if (mNegative != null) mNegative.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            });
            right.setOnClickListener(v -> {
                if (mPositive != null) mPositive.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            });
            dialog.findViewById(R.id.close).setVisibility(View.GONE);
            return dialog;
        }
    }
}
