/*
 * Colors every occurrence of a keyword in a text with a resource color. Construct it with the
 * text, keyword and color, call fillColor(), then getResult(). getResult() stays null until
 * fillColor() succeeds.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * 搜索结果中关键字变色
 */
public class StringFormatUtil {
    private final Context mContext;
    private final String mText;
    private final String mHighlight;
    private final int mColorRes;
    private SpannableStringBuilder mResult;

    public StringFormatUtil(Context context, String text, String highlight, int colorRes) {
        mContext = context;
        mText = text;
        mHighlight = highlight;
        mColorRes = colorRes;
    }

    /**
     * 给每处关键字上色；文字中没有关键字时返回 null
     */
    public StringFormatUtil fillColor() {
        // Null or empty text or keyword also returns null, so callers must null-check before
        // chaining getResult().
        if (TextUtils.isEmpty(mText) || TextUtils.isEmpty(mHighlight) || !mText.contains(mHighlight)) {
            return null;
        }
        mResult = new SpannableStringBuilder(mText);
        int color = ContextCompat.getColor(mContext, mColorRes);
        // The search resumes after the end of each match, so overlapping matches are skipped. For
        // example, "aa" in "aaa" colors only indices 0 to 2.
        for (int i = mText.indexOf(mHighlight); i >= 0; i = mText.indexOf(mHighlight, i + mHighlight.length())) {
            // EXCLUSIVE_EXCLUSIVE leaves text later inserted at a match's edges uncolored.
            mResult.setSpan(new ForegroundColorSpan(color), i, i + mHighlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpannableStringBuilder getResult() {
        return mResult;
    }
}
