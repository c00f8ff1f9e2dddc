package com.daltatix.bonbon.View.recycler.extensions;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.daltatix.bonbon.View.recycler.RecyclerHolder;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Optional hook that can add view types and take over type, count and binding. It is active only
 * once at least one extension item has been added.
 */
public abstract class RecyclerExtension {
    private boolean isDataLoad;
    /**
     * Shares the adapter's listData, assigned through setRecyclerItems. The default
     * getItemViewType and getItemCount throw NullPointerException until it is set.
     */
    protected List<RecyclerItem> recyclerItems;
    protected final Map<Integer,RecyclerItem> mapItems = new HashMap<>();

    /**
     * set recycler items
     * @param recyclerItems item data
     */
    public void setRecyclerItems(List<RecyclerItem> recyclerItems){
        this.recyclerItems = recyclerItems;
    }

    /**
     * add extension items
     * @param extensionItem extension data
     */
    public void addExtensionItem(RecyclerItem extensionItem){
        // Keeps one item per type, so a later item with the same type replaces the earlier one.
        mapItems.put(extensionItem.getType(),extensionItem);
    }

    public boolean hasExtensions(){
        return !mapItems.isEmpty();
    }

    /**
     * The adapter sets this to true on every setItems, addItem and addItems call.
     */
    public void setDataLoad(boolean isDataLoad){
        this.isDataLoad = isDataLoad;
    }

    public boolean isDataLoad() {
        return isDataLoad;
    }

    public boolean isDataEmpty(){
        return recyclerItems == null || recyclerItems.isEmpty();
    }

    /**
     * Returns null for types it does not know, so the adapter falls back to its own items.
     */
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerItem recyclerItem = mapItems.get(viewType);
        return recyclerItem != null ? recyclerItem.onCreateViewHolder(parent) : null;
    }

    /**
     * Called by RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int) to display
     * the data at the specified position. This method should update the contents of the
     * {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * @param holder ViewHolder
     * @param position position
     * @return True : have extension， False : No extension
     */
    public boolean onBindViewHolder(RecyclerItem.Callback callback, @NonNull RecyclerHolder holder, int position) {
        // The default binds nothing and leaves binding to the listData item.
        return false;
    }

    /**
     * Mirrors listData by default. A subclass that adds rows must override this and getItemCount
     * together.
     */
    public int getItemViewType(int position){
        return recyclerItems.get(position).getType();
    }

    public int getItemCount(){
        return recyclerItems.size();
    }
}
