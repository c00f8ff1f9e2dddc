/*
 * Supplies the message list's progress-row layout to the fetch and load logic of
 * BaseFetchLoadAdapter.
 */
package com.daltatix.bonbon.IM.common.ui.recyclerview.loadmore;

import com.daltatix.bonbon.R;

public class MsgListFetchLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.nim_msg_list_fetch_load_more;
    }
}
