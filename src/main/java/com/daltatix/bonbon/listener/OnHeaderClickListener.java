package com.daltatix.bonbon.listener;

import android.view.View;

/**
 * 为了听头点击而创建的侦听器
 *
 */
public interface OnHeaderClickListener{

    /**
     * 在点击标题时调用
     *
     * @param headerView view of the header
     * @param headerId id given by {@link com.daltatix.bonbon.UI.findCircles.StickyHeadersAdapter#getHeaderId(int)} that corresponds to the clicked header
     */
    public void onHeaderClick(View headerView, long headerId);
}
