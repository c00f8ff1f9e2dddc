/*
 * Base row model for RecyclerAdapter. It wraps a data value, supplies the layout, view type and
 * holder for its rows, and keeps an optional child list with an expand flag that starts collapsed.
 * The adapter's callback reaches the item only when it is bound. From then on, changes to the
 * expand state or the children are reported back so the flat row list stays in step.
 */
package com.netease.nim.avchatkit.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RecyclerItem<T> {
    private T data;
    private Callback callback;
    private boolean isExpand;

    private List<RecyclerItem> subItems;

    public RecyclerItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void onBindViewHolder(RecyclerItem.Callback callback, int position, RecyclerHolder holder) {
        // Until the first bind the callback is null. Before then, setExpanded and setChildItems
        // only change fields, and the adapter picks them up at the next setItems or when a parent
        // expands.
        this.callback = callback;
        holder.onDataBind(position, this);
    }

    public RecyclerHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false);
        RecyclerHolder holder = getViewHolder(view);
        return holder;
    }

    /**
     * 是否展开,默认折叠
     */
    public boolean isExpanded() {
        return isExpand;
    }

    /**
     * 设置展开收起状态
     * @param expand true 展开, false 收起
     */
    public void setExpanded(boolean expand) {
        // Calling with the current state sends no callback, so the same children are not inserted
        // or removed twice.
        if (expand == isExpand) {
            return;
        }
        isExpand = expand;
        if (callback == null) return;
        callback.onExpand(this);
    }

    /**
     * 子列表
     */
    public List<RecyclerItem> getChildItems() {
        return subItems;
    }

    /**
     * 设置子列表
     */
    public void setChildItems(List<RecyclerItem> childItems) {
        // 如果当前item已经展开了，则回调adapter处理数据刷新
        if (isExpanded()) {
            if (callback != null) {
                // 清除老的所有的子数据
                callback.onChildrenChanged(this, subItems, childItems);
            }
        }
        subItems = childItems;
    }

    /**
     * 布局id
     */
    public abstract int getLayout();

    /**
     * 类型
     */
    public abstract int getType();

    protected abstract RecyclerHolder getViewHolder(View view);

    /* 回调 */
    public interface Callback {
        void onExpand(RecyclerItem item);

        void onChildrenChanged(RecyclerItem item, List<RecyclerItem> oldChildItems, List<RecyclerItem> newChildItems);
    }
}
