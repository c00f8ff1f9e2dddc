package com.daltatix.bonbon.IM.business.session.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

/**
 * Text with emoticons. The emoji of the picker are Unicode characters that the system font
 * draws, so text needs no image spans and typed text no replacement.
 */
public class MoonUtil {

    public static void identifyFaceExpressionAndATags(Context context, TextView textView, String value, int align) {
        textView.setText(makeSpannableStringTags(context, value, 1f, align, true));
    }

    public static void identifyRecentVHFaceExpressionAndTags(Context context, View textView, String value, int align, float scale) {
        ((TextView) textView).setText(makeSpannableStringTags(context, value, scale, align, false));
    }

    public static SpannableString makeSpannableStringTags(Context context, String value, float scale, int align, boolean bTagClickable) {
        return new SpannableString(value == null ? "" : value);
    }

    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }
}
