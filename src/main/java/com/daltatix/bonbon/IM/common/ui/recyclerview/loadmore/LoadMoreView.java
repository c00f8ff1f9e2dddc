package com.daltatix.bonbon.IM.common.ui.recyclerview.loadmore;

/** The row shown while an adapter loads more items. */
public abstract class LoadMoreView {
    public abstract int getLayoutId();
}
