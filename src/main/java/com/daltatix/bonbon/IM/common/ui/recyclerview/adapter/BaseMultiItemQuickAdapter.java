/*
 * Adds nothing to BaseMultiItemFetchLoadAdapter; it passes the list view and data up, and
 * subclasses still register types and implement the abstract methods.
 */
package com.daltatix.bonbon.IM.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseMultiItemFetchLoadAdapter<T, K> {
    public BaseMultiItemQuickAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
    }
}
