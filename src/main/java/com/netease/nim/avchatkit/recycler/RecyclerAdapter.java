/*
 * Flattens a tree of RecyclerItems into one row list for a RecyclerView. Each item is followed by
 * its children only while it is expanded, recursively. Binding installs a shared callback on each
 * item, so expanding, collapsing or replacing an item's children inserts or removes the matching
 * rows here. The first item seen for each view type acts as the factory for that type's holders.
 * An optional RecyclerExtension can take over view types, the count, holder creation and binding,
 * and it reads the same row list. Change notifications are sent only after the adapter has been
 * attached to a RecyclerView.
 */
package com.netease.nim.avchatkit.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.avchatkit.recycler.extensions.RecyclerExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多层级RecyclerAdapter
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {
    /**
     * Visible rows in display order. This list is handed by reference to an active extension.
     */
    protected final List<RecyclerItem> listData = new ArrayList<>();
    /**
     * Maps each view type to the first item registered with it, which is used to inflate holders.
     * This class only adds entries.
     */
    protected final Map<Integer, RecyclerItem> mapData = new HashMap<>();

    private boolean isAttachedToRecyclerView;
    private RecyclerView recyclerView;

    private RecyclerExtension recyclerExtension;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Before this flag is set, data changes update listData without notifying, and the first
        // layout reads the list directly.
        isAttachedToRecyclerView = true;
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * 根据对象返回列表中对应的索引
     */
    public int getPosition(RecyclerItem item) {
        return listData.indexOf(item);
    }

    /**
     * 根据索引返回列表中对应的对象
     */
    public RecyclerItem getItem(int position) {
        return listData.get(position);
    }

    /**
     * 返回列表中所有数据结构
     */
    public List<RecyclerItem> getItems() {
        return listData;
    }

    /** =================================== 扩展 ======================================= **/
    public void setExtensions(RecyclerExtension recyclerExtension) {
        // Extension items must be added before this call. The row list is shared only if the
        // extension already has items; otherwise its recyclerItems stays unset.
        this.recyclerExtension = recyclerExtension;
        if (!hasExtension()) {
            return;
        }
        this.recyclerExtension.setRecyclerItems(listData);
    }

    public RecyclerExtension getExtensions() {
        return recyclerExtension;
    }

    private void updateDataLoad(boolean dataLoad) {
        if (recyclerExtension == null) return;
        recyclerExtension.setDataLoad(dataLoad);
    }

    /** =================================== 基础数据操作 ======================================= **/
    /**
     * 初始化当前列表的数据结构
     */
    public <T extends RecyclerItem> void setItems(List<T> items) {
        // Marks data as loaded even when items is null or empty, so isDataLoad can be true while
        // isDataEmpty is true.
        updateDataLoad(true);
        listData.clear();
        if (items != null && !items.isEmpty()) {
            List<RecyclerItem> data = new ArrayList<>();
            for (T item : items) {
                addParentAndChildren(data, item);
            }
            listData.addAll(data);
        }
        if (!isAttachedToRecyclerView) return;
        notifyDataSetChanged();
    }

    /**
     * Depth-first pre-order: the item, then each child with its own visible subtree, but only if
     * the item is expanded. Example: A is expanded with children B (collapsed, two children) and
     * C, so the rows are A, B, C.
     */
    private void addParentAndChildren(List<RecyclerItem> data, RecyclerItem item) {
        data.add(item);
        mapTypesAndItems(item.getType(), item);
        List<RecyclerItem> childItems = item.getChildItems();
        if (!item.isExpanded()) return;
        if (childItems != null && !childItems.isEmpty()) {
            for (RecyclerItem itemNew : childItems) {
                addParentAndChildren(data, itemNew);
            }
        }
    }

    /**
     * 添加数据
     * @param index 添加到指定位置
     */
    public void addItem(int index, RecyclerItem item) {
        updateDataLoad(true);
        // index is a flat row position, not a position among siblings. The item and its visible
        // descendants go in as one contiguous range with one notification.
        List<RecyclerItem> data = new ArrayList<>();
        addParentAndChildren(data, item);
        listData.addAll(index, data);
        if (!isAttachedToRecyclerView) return;
        notifyItemRangeInserted(index, data.size());
    }

    /**
     * 添加数据至最后一行
     */
    public void addItem(RecyclerItem item) {
        addItem(listData.size(), item);
    }

    /**
     * 添加数据
     * @param index 添加到指定位置
     */
    public void addItems(int index, List<RecyclerItem> items) {
        updateDataLoad(true);
        List<RecyclerItem> data = new ArrayList<>();
        for (RecyclerItem item : items) {
            addParentAndChildren(data, item);
        }
        listData.addAll(index, data);
        if (!isAttachedToRecyclerView) return;
        notifyItemRangeInserted(index, data.size());
    }

    /**
     * 添加数据至最后一行
     */
    public void addItems(List<RecyclerItem> items) {
        addItems(listData.size(), items);
    }

    /**
     * 删除数据
     */
    public RecyclerItem removeItem(int index) {
        RecyclerItem removeItem = null;
        // An out-of-range index leaves the list unchanged, notifies nothing and returns null.
        if (index >= 0 && index < listData.size()) {
            removeItem = listData.remove(index);
        }
        if (!isAttachedToRecyclerView || removeItem == null) return removeItem;
        notifyItemRemoved(index);
        return removeItem;
    }

    /**
     * 批量删除数据
     */
    public void removeItems(int index, int count) {
        if (index >= listData.size() || index < 0) {
            return;
        }
        // count is clipped to the end of the list. Removal repeats at the same index because each
        // removal shifts later rows down. Example: with 5 rows, index 3 and count 4, limitIndex is
        // 5, rows 3 and 4 are removed, and a range of 2 is notified.
        int limitIndex = Math.min(listData.size(), index + count);
        for (int i=index; i<limitIndex; i++) {
            listData.remove(index);
        }
        if (!isAttachedToRecyclerView) return;
        notifyItemRangeRemoved(index, limitIndex - index);
    }

    /**
     * 首次添加数据或者添加同类型数据时记录类型与实体
     */
    private void mapTypesAndItems(int type, RecyclerItem item) {
        // Later items of an already known type do not replace the first one, so holders for that
        // type come from the first item's layout and getViewHolder.
        if (mapData.containsKey(type)) return;
        mapData.put(type, item);
    }

    /** ======================================= Extension =================================== **/
    private boolean hasExtension() {
        return recyclerExtension != null && recyclerExtension.hasExtensions();
    }

    /** ======================================= RecyclerView.Adapter =================================== **/
    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerHolder recyclerHolder = null;
        if (hasExtension()) {
            recyclerHolder = recyclerExtension.onCreateViewHolder(parent, viewType);
        }
        // The extension is tried first. A null result falls back to the item registered for the
        // type, which must exist for every type getItemViewType can return.
        return recyclerHolder == null ? mapData.get(viewType).onCreateViewHolder(parent) : recyclerHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // An extension returning true has bound the row itself. Otherwise the row's item binds,
        // which also installs itemCallback so its later expand or child changes reach this
        // adapter.
        if (hasExtension() && recyclerExtension.onBindViewHolder(itemCallback, holder, position)) {
            return;
        }
        listData.get(position).onBindViewHolder(itemCallback, position, holder);
    }

    @Override
    public int getItemViewType(int position) {
        // With an active extension, the type and count come from it. Its default versions read the
        // shared listData and give the same result unless overridden.
        return hasExtension() ? recyclerExtension.getItemViewType(position) : listData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return hasExtension() ? recyclerExtension.getItemCount() : listData.size();
    }

    /** ================================== 回调 ==================================== **/
    /* 展开收起及子列表变更回调 */
    private RecyclerItem.Callback itemCallback = new RecyclerItem.Callback() {
        @Override
        public void onExpand(RecyclerItem item) {
            List<RecyclerItem> childItems = item.getChildItems();
            if (childItems == null || childItems.isEmpty()) return;

            // The parent row is redrawn for its new state. Its subtree starts directly below it.
            int index = listData.indexOf(item);
            notifyItemChanged(index);
            int insertAt = index + 1;
            if (item.isExpanded()) {
                addItems(insertAt, childItems);
            } else {
                // Collapsing removes the direct children plus every row they show. Example: two
                // children, the first expanded with three grandchildren that show nothing below
                // them, gives count 3, so 5 rows are removed.
                int count = getChildrenCount(childItems);
                removeItems(insertAt, childItems.size() + count);
            }
        }

        // Counts the rows shown beneath the given siblings, not the siblings themselves. It
        // recurses only into expanded items that have children.
        public int getChildrenCount(List<RecyclerItem> childList) {
            int count = 0;
            int size = childList.size();
            for (int i = 0; i < size; i++) {
                RecyclerItem item = childList.get(i);
                List<RecyclerItem> childItems = item.getChildItems();
                if (childItems == null || childItems.isEmpty() || !item.isExpanded()) {
                    continue;
                }
                count += childItems.size() + getChildrenCount(childItems);
            }
            return count;
        }

        @Override
        public void onChildrenChanged(RecyclerItem item, List<RecyclerItem> oldChildItems, List<RecyclerItem> newChildItems) {
            // Runs while the item still holds the old list, so the removed range matches what was
            // inserted from it. The new children and their expanded descendants then go in
            // directly below the item.
            int index = listData.indexOf(item);
            if (oldChildItems != null && !oldChildItems.isEmpty()) {
                removeItems(index + 1, oldChildItems.size() + getChildrenCount(oldChildItems));
            }
            if (newChildItems != null && !newChildItems.isEmpty()) {
                int insertAt = index + 1;
                addItems(insertAt, newChildItems);
            }
        }
    };
}
