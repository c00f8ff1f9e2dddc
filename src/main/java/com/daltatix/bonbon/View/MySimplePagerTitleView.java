/*
 * Customizes a MagicIndicator tab title so that its style switches in fixed steps as the pager
 * moves. A tab being entered turns white on a rectangle background. A tab being left goes back to
 * black size-14 text with no background. Selecting a tab only raises its text size to 16, and
 * deselecting does nothing.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.daltatix.bonbon.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MySimplePagerTitleView extends SimplePagerTitleView {

    public MySimplePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
        setTextSize(14);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setPadding(0,0,0,3);
        setBackgroundResource(0);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setPadding(0,0,0,3);
        setBackgroundResource(R.mipmap.rectangle);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // onLeave sets the size back to 14, so the larger size lasts only until the tab is left.
        setTextSize(16);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }
}
