/*
 * Turns text into a Spannable in which each #topic# is colored and clickable, and a tap opens the
 * topic screen by class name with the topic's bare text. The three-argument overload also sets
 * ClickMovementMethod.newInstance() as the TextView's touch listener, then delegates to the
 * two-argument form.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltatix.bonbon.View.ClickMovementMethod;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 动态内容：话题 #xxx# 高亮，点击进入话题页
 */
public class ContentTextUtil {
    /**
     * Matches a # followed by one or more characters that are neither # nor whitespace, then a
     * closing #. So "#a b#" does not match, while "#a##b#" yields both "#a#" and "#b#".
     */
    private static final Pattern TOPIC = Pattern.compile("#[^#\\s]+#");
    private static final String TOPIC_ACTIVITY = "com.daltatix.bonbon.UI.center.activity.TopicActivity";

    public static SpannableStringBuilder getTextContent(CharSequence text, Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = TOPIC.matcher(text);
        while (matcher.find()) {
            // Captured per match so that each span's click handler keeps its own topic.
            String topic = matcher.group();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // The substring strips the leading and trailing #, so "#food#" is passed as
                    // "food".
                    widget.getContext().startActivity(new Intent().setClassName(widget.getContext(), TOPIC_ACTIVITY)
                            .putExtra("topicName", topic.substring(1, topic.length() - 1)));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // All topic spans share this fixed color and drop the default link underline.
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 同上，并让 textView 响应话题点击
     */
    public static SpannableStringBuilder getTextContent(CharSequence text, Context context, TextView textView) {
        textView.setOnTouchListener(ClickMovementMethod.newInstance());
        return getTextContent(text, context);
    }
}
