/*
 * Base view holder for RecyclerItem rows. RecyclerItem.onBindViewHolder passes the row position
 * and the item itself to onDataBind, which subclasses implement to fill itemView.
 */
package com.netease.nim.avchatkit.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView ViewHolder基类
 */
public abstract class RecyclerHolder<T extends RecyclerItem> extends RecyclerView.ViewHolder {
    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void onDataBind(int pos, T item);
}
