/*
 * Optional hook that lets a RecyclerAdapter serve extra view types, registered with
 * addExtensionItem, alongside its own rows. It becomes active once it holds at least one item. The
 * adapter then asks it first for holders and binding, and takes view types and the item count from
 * it; by default these are read from the adapter's shared row list. It also keeps a loaded flag
 * that the adapter sets whenever rows are set or added.
 */
package com.netease.nim.avchatkit.recycler.extensions;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.netease.nim.avchatkit.recycler.RecyclerHolder;
import com.netease.nim.avchatkit.recycler.RecyclerItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RecyclerExtension {
    protected final Map<Integer, RecyclerItem> mapItems = new HashMap<>();

    protected List<RecyclerItem> recyclerItems;

    public void setRecyclerItems(List<RecyclerItem> recyclerItems) {
        this.recyclerItems = recyclerItems;
    }

    public void addExtensionItem(RecyclerItem item) {
        mapItems.put(item.getType(), item);
    }

    /**
     * mapItems 不空
     */
    public boolean hasExtensions() {
        return !mapItems.isEmpty();
    }

    private boolean isDataLoad;

    // 是否已加载数据
    public boolean isDataLoad() {
        return isDataLoad;
    }

    public void setDataLoad(boolean isDataLoad) {
        this.isDataLoad = isDataLoad;
    }

    // 数据是否为空
    public boolean isDataEmpty() {
        return recyclerItems == null || recyclerItems.isEmpty();
    }

    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItem item = mapItems.get(viewType);
        return item != null ? item.onCreateViewHolder(parent) : null;
    }

    /**
     * Returning false leaves binding to the row's own item. Subclasses return true after binding a
     * row themselves.
     */
    public boolean onBindViewHolder(RecyclerItem.Callback itemCallback, @NonNull RecyclerHolder holder, int position) {
        return false;
    }

    public int getItemViewType(int position) {
        return recyclerItems.get(position).getType();
    }

    public int getItemCount() {
        return recyclerItems.size();
    }
}
