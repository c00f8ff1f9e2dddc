/*
 * Caches header state for a RecyclerView with sticky section headers. It keeps one measured header
 * view per header id, a header height per item id, a per-position list of header flags, and
 * per-item-id flags for removed items. Header views come from the StickyHeadersAdapter, bound at
 * position 0 and laid out to the parent's width. The onItemRange methods mirror adapter change
 * events: each drops the cached views and marks affected positions null, meaning unknown. clear()
 * resets every cache.
 */
package com.daltatix.bonbon.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.UI.findCircles.StickyHeadersAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class HeaderStore{
    /**
     * Keyed by adapter header id. Every onItemRange call and clear() empty it, so the view is
     * rebuilt on the next request.
     */
    private final HashMap<Long, View> headersViewByHeadersIds;
    /**
     * Maps an item id to whether that item was a header when it was removed. onItemRangeRemoved
     * fills it, and wasHeader treats missing ids as true.
     */
    private final HashMap<Long, Boolean> wasHeaderByItemId;
    /**
     * Indexed by adapter position, where null means unknown and must be recomputed. It can be
     * shorter than the item count.
     */
    private final ArrayList<Boolean> isHeaderByItemPosition;
    /**
     * Cached per item id. Unlike the view cache, only clear() empties it.
     */
    private final HashMap<Long, Integer> headersHeightsByItemsIds;

    private final StickyHeadersAdapter adapter;
    private final RecyclerView parent;
    private boolean isSticky;

    public HeaderStore(RecyclerView parent, StickyHeadersAdapter adapter, boolean isSticky){
        this.parent = parent;
        this.adapter = adapter;
        this.isSticky = isSticky;

        headersViewByHeadersIds = new HashMap<Long, View>();
        wasHeaderByItemId = new HashMap<Long, Boolean>();
        isHeaderByItemPosition = new ArrayList<Boolean>();
        headersHeightsByItemsIds = new HashMap<Long, Integer>();
    }

    /**
     * Ignores holder and always uses the header id and binding of position 0, so every item shares
     * one cached view until a change event drops it.
     */
    public View getHeaderViewByItem(RecyclerView.ViewHolder holder){
        long headerId = adapter.getHeaderId(0);
        if(!headersViewByHeadersIds.containsKey(headerId)){
            RecyclerView.ViewHolder headerHolder = adapter.onCreateViewHolder(parent);
            adapter.onBindViewHolder(headerHolder, 0);

            // The header view is never added to the parent, so it is measured and laid out here or
            // nothing would size it.
            layoutHeader(headerHolder.itemView);

            headersViewByHeadersIds.put(headerId, headerHolder.itemView);
        }

        return headersViewByHeadersIds.get(headerId);
    }

    public long getHeaderId(int itemPosition){
        return adapter.getHeaderId(itemPosition);
    }

    public int getHeaderHeight(RecyclerView.ViewHolder holder){
        // The first call for an item id fixes that item's height: 0 for a GONE header, otherwise
        // the height measured in layoutHeader.
        if(!headersHeightsByItemsIds.containsKey(holder.getItemId())){
            View header = getHeaderViewByItem(holder);
            headersHeightsByItemsIds.put(holder.getItemId(), header.getVisibility() == View.GONE ? 0
                : header.getMeasuredHeight());
        }

        return headersHeightsByItemsIds.get(holder.getItemId());
    }

    public boolean isHeader(RecyclerView.ViewHolder holder){
        //指定缓存大小
        if(isHeaderByItemPosition.size() <= 0){
            // An empty list gets one null entry so index 0 can be read. holder is not consulted,
            // and only position 0 is read here.
            isHeaderByItemPosition.ensureCapacity( 1);
            for(int i = isHeaderByItemPosition.size(); i <= 0; i++){
                isHeaderByItemPosition.add( null);
            }
        }

        // A null first entry is resolved to true, treating the first position as a section start.
        if(isHeaderByItemPosition.get(0) == null){
            isHeaderByItemPosition.set(0, true);
        }
        return isHeaderByItemPosition.get(0);
    }

    public boolean wasHeader(RecyclerView.ViewHolder holder){
        // Item ids never recorded by onItemRangeRemoved default to true, and that default is then
        // stored.
        if(!wasHeaderByItemId.containsKey(holder.getItemId())){
            wasHeaderByItemId.put(holder.getItemId(), true);
        }
        return wasHeaderByItemId.get(holder.getItemId());
    }

    public boolean isSticky(){
        return isSticky;
    }

    public void onItemRangeRemoved(int startPosition, int itemCount){
        // Header views are dropped first, so they are rebuilt even when the early return below
        // fires.
        headersViewByHeadersIds.clear();

        //没有任何东西要更改，所以什么都不要做
        if(isHeaderByItemPosition.size() <= startPosition + itemCount){
            // When the flag list does not reach past the removed range, nothing is recorded or
            // removed; for example, size 5 with start 2 and count 3.
            return;
        }

        // Before positions shift, each removed item that still has a holder has its flag saved
        // under its item id, so wasHeader can answer for it later.
        for(int i = 0; i < itemCount; i++){
            RecyclerView.ViewHolder wasHeaderHolder = parent.findViewHolderForPosition(
                startPosition + i);

            if(wasHeaderHolder != null){
                wasHeaderByItemId.put(wasHeaderHolder.getItemId(),
                    isHeaderByItemPosition.get(startPosition + i));
            }
        }

        //下家在删除之前,没有标题而且也没有人会告诉它这些项的类型
        isHeaderByItemPosition.set(startPosition + itemCount, null);
        // Removing at startPosition count times deletes the whole range. For example, with size
        // 10, start 2 and count 3, index 5 is nulled and then indices 2, 3 and 4 are removed, so
        // old index 5 arrives at 2 as unknown.
        for(int i = 0; i < itemCount; i++){
            isHeaderByItemPosition.remove(startPosition);
        }
    }

    public void onItemRangeInserted(int startPosition, int itemCount){
        headersViewByHeadersIds.clear();

        // Shifts only when the insert lands inside the list; an insert at or past its end leaves
        // the list unchanged.
        if(isHeaderByItemPosition.size() > startPosition){
            //增加指数以适应insterted元素
            for(int i = 0; i < itemCount; i++){
                isHeaderByItemPosition.add(startPosition, null);
            }

        }

        //需要检查下一个项目的类型
        if(isHeaderByItemPosition.size() > startPosition + itemCount){
            // The item after the inserted block now has a different neighbour, so its flag is
            // reset. For example, with size 5, start 2 and count 2, nulls go in at 2 and 3, and
            // index 4 (the old index 2) is reset.
            isHeaderByItemPosition.set(startPosition + itemCount, null);
        }
    }

    public void onItemRangeMoved(int from, int to, int itemCount){
        headersViewByHeadersIds.clear();

        // A flag is true when an item's header id differs from its predecessor's, and position 0
        // is set true. adapter.getHeaderId must already reflect the moved order and accept
        // positions up to max + 1.
        int min = Math.min(from, to);
        int max = Math.max(from, to);


        // Pads with nulls so every index up to max exists before set() writes to it.
        for(int i = min; i <= max; i++){
            if(i >= isHeaderByItemPosition.size()){
                isHeaderByItemPosition.add( null);
            }
        }

        //我们不需要关心其他项目
        if(from < to){
            if(from == 0){
                isHeaderByItemPosition.set(0, true);
            }else{
                //我们需要检查每个邻居
                long itemBefore = adapter.getHeaderId(from);
                long walkedItemBefore = adapter.getHeaderId(from - 1);
                long walkedItemAfter = adapter.getHeaderId(from + 1);
                isHeaderByItemPosition.set(from, itemBefore != walkedItemBefore);
                // This compares the item with the following one, so the flag is true when from + 1
                // starts a new section.
                isHeaderByItemPosition.set(from + 1, itemBefore != walkedItemAfter);

            }

            long itemBefore = adapter.getHeaderId(to);
            long walkedItemBefore = adapter.getHeaderId(to - 1);
            isHeaderByItemPosition.set(to, itemBefore != walkedItemBefore);

            // Writes to + 1 only when it exists. The from + 1 write above needs no guard, because
            // padding made the size exceed max, which is at least from + 1.
            if(to < isHeaderByItemPosition.size() - 1){
                long walkedItemAfter = adapter.getHeaderId(to + 1);
                isHeaderByItemPosition.set(to + 1, itemBefore != walkedItemAfter);
            }
        }else if(from > to){
            if(to == 0){
                isHeaderByItemPosition.set(0, true);
            }else{
                //我们需要检查每个邻居
                long itemBefore = adapter.getHeaderId(to);
                long walkedItemBefore = adapter.getHeaderId(to - 1);
                long walkedItemAfter = adapter.getHeaderId(to + 1);
                isHeaderByItemPosition.set(to, itemBefore != walkedItemBefore);
                isHeaderByItemPosition.set(to + 1, itemBefore != walkedItemAfter);
            }

            long itemBefore = adapter.getHeaderId(from);
            long walkedItemBefore = adapter.getHeaderId(from - 1);
            isHeaderByItemPosition.set(from, itemBefore != walkedItemBefore);
            if(from < isHeaderByItemPosition.size() - 1){
                long walkedItemAfter = adapter.getHeaderId(from + 1);
                isHeaderByItemPosition.set(from + 1, itemBefore != walkedItemAfter);
            }
        }else{
            // When from equals to, only that position and its successor are re-evaluated.
            if(from == 0){
                isHeaderByItemPosition.set(0, true);
            }else{
                long itemBefore = adapter.getHeaderId(from);
                long walkedItemBefore = adapter.getHeaderId(from - 1);
                isHeaderByItemPosition.set(from, itemBefore != walkedItemBefore);
                if(from < isHeaderByItemPosition.size() - 1){
                    long walkedItemAfter = adapter.getHeaderId(from + 1);
                    isHeaderByItemPosition.set(from + 1, itemBefore != walkedItemAfter);
                }
            }
        }
    }

    public void onItemRangeChanged(int startPosition, int itemCount){
        headersViewByHeadersIds.clear();

        if(startPosition >= isHeaderByItemPosition.size()){
            // Positions past the end of the list are not stored, so there is nothing to reset.
            return;
        }

        // Nulls the changed positions plus the one after them, capped at the list size. For
        // example, size 6 with start 2 and count 2 clears indices 2, 3 and 4.
        for(int i = Math.min(startPosition, isHeaderByItemPosition.size()),
                end = Math.min(startPosition + itemCount + 1, isHeaderByItemPosition.size());
            i < end; i++){
            isHeaderByItemPosition.set(i, null);
        }
    }

    /**
     * Unlike the change callbacks, this also drops recorded heights and removed-item flags.
     */
    public void clear(){
        headersViewByHeadersIds.clear();
        isHeaderByItemPosition.clear();
        wasHeaderByItemId.clear();
        headersHeightsByItemsIds.clear();
    }

    private void layoutHeader(View view){
        // Width is fixed to the parent's width and height is left unspecified, so the header takes
        // its natural height. Before the parent is laid out, its width is 0.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                                                         View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
