/*
 * Keeps the caller's data list and shows it between an optional header row (fetch in progress) and
 * an optional footer row (load in progress), so row positions are header count plus data index.
 * Binding the first data row posts a fetch request and binding the last posts a load request. Each
 * request sets its flag, rebuilds the list so the progress row shows, and calls the listener. The
 * caller then reports back through the complete, end or fail methods, which clear the flag and
 * merge the new items. Subclasses bind rows in convert and may override the view type and layout
 * of data rows.
 */
package com.daltatix.bonbon.IM.common.ui.recyclerview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.BaseViewHolder;
import com.daltatix.bonbon.IM.common.ui.recyclerview.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that asks for older items when its first row shows (fetch) and for more items
 * when its last row shows (load more); a progress row stands at that end while it waits.
 */
public abstract class BaseFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * Reserved view types for the two progress rows; a subclass's getDefItemViewType must not
     * return them, or data rows would be created and bound as progress rows.
     */
    private static final int FETCHING_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    protected Context mContext;
    protected List<T> mData;
    private final RecyclerView recyclerView;
    private final int layoutResId;
    private LoadMoreView fetchMoreView;
    private LoadMoreView loadMoreView;
    private RequestLoadMoreListener loadMoreListener;
    private RequestFetchMoreListener fetchMoreListener;
    /**
     * loading and fetching hold from the posted request until the caller reports back. loadEnd and
     * fetchEnd stop further requests at that end; loadMoreFail resets loadEnd, but nothing here
     * resets fetchEnd.
     */
    private boolean loading, loadEnd, fetching, fetchEnd;

    public BaseFetchLoadAdapter(RecyclerView recyclerView, int layoutResId, List<T> data) {
        this.recyclerView = recyclerView;
        this.layoutResId = layoutResId;
        // A null list becomes an empty one; otherwise the caller's list object is kept and changed
        // in place by add, clear and the merge methods.
        this.mData = data == null ? new ArrayList<>() : data;
        this.mContext = recyclerView.getContext();
    }

    protected abstract void convert(K holder, T item, int position, boolean isScrolling);

    public void setFetchMoreView(LoadMoreView view) {
        fetchMoreView = view;
    }

    public void setLoadMoreView(LoadMoreView view) {
        loadMoreView = view;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        fetchMoreListener = listener;
    }

    /**
     * New items are appended after the current ones. The full rebuild also removes the footer,
     * because with loading false the footer count drops to 0.
     */
    public void loadMoreComplete(List<T> data) {
        loading = false;
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Setting loadEnd before merging means binding the new last row posts no further load request.
     */
    public void loadMoreEnd(List<T> data, boolean gone) {
        loadEnd = true;
        loadMoreComplete(data);
    }

    public void loadMoreFail() {
        int footer = getFooterLayoutCount();
        loading = false;
        loadEnd = false;
        // Only the progress row goes: rebinding the last row would ask again at once, so the
        // next try waits until the last row shows again.
        if (footer > 0) {
            // The footer sits right after the data, for example at position 20 with no header row
            // and 20 items.
            notifyItemRemoved(getHeaderLayoutCount() + mData.size());
        }
    }

    public void fetchMoreComplete(List<T> data) {
        fetching = false;
        // Fetched items go in front in their given order: [c, d] after fetching [a, b] becomes [a,
        // b, c, d].
        mData.addAll(0, data);
        notifyDataSetChanged();
    }

    public void fetchMoreEnd(List<T> data) {
        fetchEnd = true;
        fetchMoreComplete(data);
    }

    /**
     * Replaces the list, but leaves the loading, fetching and end flags as they were.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void add(T item) {
        mData.add(item);
        // The position counts the header row: with the fetch row showing and the list now 5 long,
        // the new row is at position 5.
        notifyItemInserted(getHeaderLayoutCount() + mData.size() - 1);
    }

    public int getHeaderLayoutCount() {
        // The header row exists only while a fetch is running and a fetch view has been set; the
        // footer follows the same rule for loading.
        return fetching && fetchMoreView != null ? 1 : 0;
    }

    private int getFooterLayoutCount() {
        return loading && loadMoreView != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    /**
     * Example: with a fetch row, 3 items and a load row, position 0 is FETCHING_VIEW, positions 1
     * to 3 are data indices 0 to 2, and position 4 is LOADING_VIEW.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return FETCHING_VIEW;
        }
        if (position >= getHeaderLayoutCount() + mData.size()) {
            return LOADING_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The matching LoadMoreView is never null here, because a progress row is only counted
        // while its view is set.
        if (viewType == FETCHING_VIEW || viewType == LOADING_VIEW) {
            LoadMoreView view = viewType == FETCHING_VIEW ? fetchMoreView : loadMoreView;
            return createBaseViewHolder(parent, view.getLayoutId());
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, getLayoutId(viewType));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        // The cast is unchecked; a subclass whose K is narrower than BaseViewHolder must override
        // this, or the holder fails where it is used as K.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int type = holder.getItemViewType();
        if (type == FETCHING_VIEW || type == LOADING_VIEW) {
            setFullSpan(holder);
            return;
        }
        int index = position - getHeaderLayoutCount();
        // The request is posted because RecyclerView forbids data changes and notify calls during
        // layout, which is when onBindViewHolder runs. The flag is checked again inside the post
        // so that several binds before it runs still start only one fetch.
        if (index == 0 && !fetchEnd && !fetching && fetchMoreListener != null) {
            recyclerView.post(() -> {
                if (!fetching) {
                    fetching = true;
                    notifyDataSetChanged();
                    fetchMoreListener.onFetchMoreRequested();
                }
            });
        }
        // With a single item, index 0 is both the first and the last row, so one bind can post
        // both a fetch and a load request.
        if (index == mData.size() - 1 && !loadEnd && !loading && loadMoreListener != null) {
            recyclerView.post(() -> {
                if (!loading) {
                    loading = true;
                    notifyDataSetChanged();
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
        // isScrolling is true while the list is being dragged or is settling, not only while it is
        // idle.
        convert(holder, mData.get(index), position, recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
    }

    /**
     * Only staggered grids need this; under other layout managers the row's span is left
     * unchanged.
     */
    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }
}
