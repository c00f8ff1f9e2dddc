/*
 * A node of the adapter's item tree: it carries data, a view type, a layout and child items, and
 * creates and binds its own holders. Expanding, collapsing or replacing children is reported
 * through the callback received at the last bind, so the adapter can change its rows.
 */
package com.daltatix.bonbon.View.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class RecyclerItem<T> {

    /**
     * data
     */
    private T data;
    /**
     * The subitems
     */
    private List<RecyclerItem> subItems;
    /**
     * Whether the item is expanded
     */
    private boolean isExpand;
    /**
     * The callback
     */
    private Callback callback;

    public RecyclerItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }


    public abstract int getType();


    /**
     * The callback is stored before binding so that later state changes on this item reach the
     * adapter.
     */
    public void onBindViewHolder(Callback callback, int position, RecyclerHolder holder) {
        this.callback = callback;
        holder.onDataBind(position, this);
    }

    protected abstract RecyclerHolder getViewHolder(View view);


    public RecyclerHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // adds the view itself.
        View itemView = inflater.inflate(getLayout(), parent, false);
        return getViewHolder(itemView);
    }

    public abstract int getLayout();

    public boolean isExpanded() {
        return isExpand;
    }

    /**
     * Setting the same value does nothing; the new state is stored before the callback so the
     * adapter reads it.
     */
    public void setExpanded(boolean expand) {
        if (expand == isExpand) return;
        isExpand = expand;
        if (callback == null) return;
        callback.onExpand(this);
    }

    public List<RecyclerItem> getChildItems() {
        return subItems;
    }

    public void setChildItems(List<RecyclerItem> subItems) {
        // Runs before the field is replaced, and only while expanded, since collapsed children
        // occupy no rows.
        if (isExpanded() && callback != null) {
            callback.onChildrenChanged(this, this.subItems, subItems);
        }
        this.subItems = subItems;
    }

    public interface Callback {
        void onExpand(RecyclerItem item);

        void onChildrenChanged(RecyclerItem item, List<RecyclerItem> oldSubItems, List<RecyclerItem> newSubItems);
    }

}
