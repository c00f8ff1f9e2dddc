// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView):
// a tab title that takes the selected or normal colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class SimplePagerTitleView extends TextView {
    protected int mSelectedColor = Color.BLACK;
    protected int mNormalColor = Color.GRAY;

    public SimplePagerTitleView(Context context) {
        // MagicIndicator also sets side padding, a single line and end ellipsis; this stub only
        // centres the text.
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
