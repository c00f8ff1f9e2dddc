/*
 * Pull-to-refresh header for SmartRefreshLayout that is itself a centred TextView. onStateChanged
 * sets a prompt for pulling, for ready-to-release and for refreshing, and onFinish shows the
 * result. The other header callbacks do nothing.
 */
package com.daltatix.bonbon.View;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The app's pull-to-refresh header: a line of text telling the pull state.
 */
public class MyRefreshHeader extends TextView implements RefreshHeader {

    public MyRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        // 16 dp converted to pixels, such as 48 px at density 3, is used as padding above and
        // below the text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header down together with the content instead of leaving it fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        setText(success ? "刷新完成" : "刷新失败");
        // The layout waits these 300 milliseconds, with the result text showing, before closing
        // the header.
        return 300;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // This header does not support horizontal drag.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Any other state leaves the previous text in place.
        if (newState == RefreshState.PullDownToRefresh) setText("下拉刷新");
        else if (newState == RefreshState.ReleaseToRefresh) setText("释放立即刷新");
        else if (newState == RefreshState.Refreshing) setText("正在刷新...");
    }
}
