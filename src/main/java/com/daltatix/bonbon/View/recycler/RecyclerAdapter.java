/*
 * Flattens a tree of RecyclerItem objects into one list that backs a RecyclerView, where a node's
 * children appear only while it is expanded. Each item receives the shared callback when it is
 * bound. Its later expand, collapse or child changes come back through that callback to insert or
 * remove the matching run of rows below it. The first item seen for each view type builds the
 * holders of that type. An extension that holds extension items takes over view types, counts and
 * binding.
 */
package com.daltatix.bonbon.View.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.View.recycler.extensions.RecyclerExtension;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerHolder> {

    private RecyclerView recyclerView;
    /**
     * Data list of items
     */
    protected final List<RecyclerItem> listData = new ArrayList<>();
    /**
     * Keyed by view type; holds the first item added for each type, whose onCreateViewHolder
     * builds every holder of that type. Entries are kept across setItems calls.
     */
    protected final Map<Integer, RecyclerItem> mapData = new HashMap<>();
    /**
     * Stays false until attached; before that, changes only touch listData and skip the notify
     * calls.
     */
    private boolean isAttachedToRecyclerView;
    private RecyclerExtension recyclerExtension;



    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        isAttachedToRecyclerView = true;
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public int getPosition(RecyclerItem item){
        return listData.indexOf(item);
    }

    public RecyclerItem getItem(int position) {
        return listData.get(position);
    }

    public List<RecyclerItem> getItems() {
        return listData;
    }

    /**
     * The extension gets the live listData list, not a copy, so later adds and removes here show
     * through it. It gets the list only if it already holds extension items.
     */
    public void setExtensions(RecyclerExtension recyclerExtension){
        this.recyclerExtension = recyclerExtension;
        if (!hasExtension()) return;
        this.recyclerExtension.setRecyclerItems(listData);
    }

    public RecyclerExtension getExtensions(){
        return recyclerExtension;
    }

    private void updateDataLoad(boolean isDataLoad){
        if (recyclerExtension == null) return;
        recyclerExtension.setDataLoad(isDataLoad);
    }

    /**
     * Replaces the whole list; a null or empty argument leaves it empty. Each top-level item is
     * flattened with its expanded descendants before one full-change notice.
     */
    public <T extends RecyclerItem> void setItems(List<T> items) {
        updateDataLoad(true);
        listData.clear();
        if (items != null && !items.isEmpty()) {
            List<RecyclerItem> list = new ArrayList<>();

            for (T item : items) {
                addParentAndChildren(list, item);
            }

            listData.addAll(list);
        }

        if (!isAttachedToRecyclerView) return;

        notifyDataSetChanged();
    }

    /**
     * Depth-first, parent before children, and children only when the item is expanded. Example: A
     * expanded with children B and C, B collapsed with child D, gives A, B, C.
     */
    private void addParentAndChildren(List<RecyclerItem> list, RecyclerItem item){
        list.add(item);
        mapTypesAndItems(item.getType(), item);
        List<RecyclerItem> childItems = item.getChildItems();
        if (!item.isExpanded() || childItems == null || childItems.isEmpty()) return;
        for (RecyclerItem childItem: childItems) {
            addParentAndChildren(list, childItem);
        }
    }

    public void addItem(int position, RecyclerItem item) {
        updateDataLoad(true);
        List<RecyclerItem> list = new ArrayList<>();
        addParentAndChildren(list, item);
        // The whole flattened block is inserted, so the notified length is the block size, not 1,
        // when the item shows children.
        listData.addAll(position, list);
        if (!isAttachedToRecyclerView) return;

        notifyItemRangeInserted(position, list.size());
    }

    public void addItem(RecyclerItem item) {
        addItem(listData.size(), item);
    }

    public void addItems(int position, List<RecyclerItem> items) {
        updateDataLoad(true);
        List<RecyclerItem> list = new ArrayList<>();

        for (RecyclerItem item : items) {
            addParentAndChildren(list, item);
        }

        listData.addAll(position, list);

        if (!isAttachedToRecyclerView) return;

        notifyItemRangeInserted(position, list.size());
    }

    public void addItems(List<RecyclerItem> items) {
        addItems(listData.size(), items);
    }

    /**
     * Out-of-range positions remove nothing, send no notice and return null. Only the row at
     * position goes, not that item's visible children.
     */
    public RecyclerItem removeItem(int position) {
        RecyclerItem item = null;

        if (position >= 0 && position < listData.size()) {
            item = listData.remove(position);
        }

        if (isAttachedToRecyclerView && item != null) {
            notifyItemRemoved(position);
        }

        return item;
    }


    public void removeItems(int position, int itemCount) {
        if (position >= listData.size() || position < 0) return;

        // Clamps to the list end. Example: size 5, position 3, itemCount 4 gives last 5, so two
        // rows are removed at index 3, each removal shifting the next row into that index.
        int last = Math.min(listData.size(), position + itemCount);

        for (int i = position; i < last; i++) {
            listData.remove(position);
        }

        if (!isAttachedToRecyclerView) return;
        notifyItemRangeRemoved(position, last - position);
    }

    /**
     * Handed to every item at bind time, and items call it from setExpanded and setChildItems, so
     * an item not yet bound changes no rows.
     */
    private RecyclerItem.Callback mItemCallback = new RecyclerItem.Callback() {

        @Override
        public void onExpand(RecyclerItem item) {
            List<RecyclerItem> subItems = item.getChildItems();

            if (subItems == null || subItems.isEmpty()) return;

            // setExpanded has already stored the new state, so isExpanded gives the direction:
            // expanding inserts the flattened children after the item; collapsing removes them
            // plus the rows of their expanded descendants.
            int position = listData.indexOf(item);

            notifyItemChanged(position);

            if (item.isExpanded()) {
                addItems(position + 1, subItems);
            } else {
                removeItems(position + 1, subItems.size() + getChildrenCount(subItems));
            }
        }

        // Counts rows from expanded descendants, not the given items themselves. Example: items A
        // and B, A expanded with children a1 and a2: count is 2, so collapsing their parent
        // removes 2 + 2 = 4 rows.
        public int getChildrenCount(List<RecyclerItem> items){
            int count = 0;
            for (int i = 0; i < items.size(); i++) {
                RecyclerItem item = items.get(i);
                List<RecyclerItem> childItems = item.getChildItems();
                if (childItems == null || childItems.isEmpty()) continue;
                if (item.isExpanded()){
                    count = count + childItems.size();
                    count = count + getChildrenCount(childItems);
                }
            }
            return count;
        }

        @Override
        public void onChildrenChanged(RecyclerItem item, List<RecyclerItem> oldSubItems, List<RecyclerItem> newSubItems) {
            // The old block, old children plus their expanded descendants, is removed first, then
            // the new children are inserted flattened at the same place.
            int position = listData.indexOf(item);
            if (oldSubItems != null && !oldSubItems.isEmpty()) {
                removeItems(position + 1, oldSubItems.size() + getChildrenCount(oldSubItems));
            }
            if (newSubItems != null && !newSubItems.isEmpty()) {
                addItems(position + 1, newSubItems);
            }
        }
    };

    private void mapTypesAndItems(int type, RecyclerItem item) {
        if (mapData.containsKey(type)) return;
        mapData.put(type, item);
    }

    private boolean hasExtension(){
        return recyclerExtension != null && recyclerExtension.hasExtensions();
    }

    @NonNull
    @Override
    public RecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerHolder recyclerHolder = null;
        // The extension is asked first; a null result falls back to the item mapped for this view
        // type.
        if (hasExtension()){
            recyclerHolder = recyclerExtension.onCreateViewHolder(parent,viewType);
        }
        if (recyclerHolder == null) {
            recyclerHolder = mapData.get(viewType).onCreateViewHolder(parent);
        }
        return recyclerHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerHolder holder, int position) {
        // When the extension reports it handled the position, the list item is not bound;
        // otherwise the item stores the callback and binds itself.
        if (hasExtension() && recyclerExtension.onBindViewHolder(mItemCallback,holder,position)){
            return;
        }
        listData.get(position).onBindViewHolder(mItemCallback, position, holder);
    }


    @Override
    public int getItemViewType(int position) {
        // With extension items present, type and count both come from the extension, so its
        // positions can differ from listData.
        return hasExtension() ? recyclerExtension.getItemViewType(position) : listData.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return hasExtension() ? recyclerExtension.getItemCount() : listData.size();
    }

}
