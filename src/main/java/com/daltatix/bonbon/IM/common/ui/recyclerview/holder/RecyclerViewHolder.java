package com.daltatix.bonbon.IM.common.ui.recyclerview.holder;

import androidx.recyclerview.widget.RecyclerView;

/** Binds one kind of item into a row; A is the adapter, V the row holder, T the item. */
public abstract class RecyclerViewHolder<A extends RecyclerView.Adapter, V extends BaseViewHolder, T> {
    private final A adapter;

    public RecyclerViewHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void convert(V holder, T data, int position, boolean isScrolling);
}
