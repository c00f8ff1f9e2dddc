/*
 * RecyclerView adapter base over the mItems list. Subclasses create and fill the row holders, and
 * the base supplies the count, item access, list changes and row clicks. Every method that changes
 * the list calls notifyDataSetChanged, so the whole list rebinds without item animations.
 */
package com.daltatix.bonbon.Base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mItems; subclasses make and fill the rows, the base reports row clicks.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context context, int mode) {
        mContext = context;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click handler is set at bind time, so rows bound before setOnItemClickListener get
        // no handler until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time so that moves after binding are respected; a
                // row that was already removed gives RecyclerView.NO_POSITION (-1).
                int adapterPosition = holder.getAdapterPosition();
                mOnItemClickListener.onItemClick(adapterPosition, getItemId(adapterPosition));
            });
        }
        onBindDefaultViewHolder(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public int getCount() {
        return mItems.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public T getItem(int position) {
        return mItems.get(position);
    }

    public List<T> getItems() {
        // Returns the live list, so changing it directly skips the change notification.
        return mItems;
    }

    public void addAll(List<T> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setDatas(List<T> items) {
        // Clears and then refills, notifying once through addAll.
        mItems.clear();
        addAll(items);
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // remove(int) throws IndexOutOfBoundsException for a position outside 0..size-1.
        mItems.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        mItems.remove(item);
        notifyDataSetChanged();
    }
}
