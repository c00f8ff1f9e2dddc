/*
 * Lets each view type have its own layout and its own RecyclerViewHolder class, both registered
 * through addItemType. getViewType maps an item to its type, the type picks the layout to inflate,
 * and on first bind a helper of the registered class is created by reflection and stored on the
 * row holder. Later binds of that holder reuse the stored helper.
 */
package com.daltatix.bonbon.IM.common.ui.recyclerview.adapter;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.BaseViewHolder;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.util.List;

/** Items of several kinds; each kind has its layout and a RecyclerViewHolder class that binds it. */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseFetchLoadAdapter<T, K> {
    private final SparseArray<Integer> layouts = new SparseArray<>();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        // Layout id 0 is passed up because getLayoutId below is overridden to look up each type's
        // layout.
        super(recyclerView, 0, data);
    }

    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
    }

    protected abstract int getViewType(T item);

    protected abstract String getItemKey(T item);

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Every type that getViewType returns must be registered with addItemType; a missing type
        // yields null here and throws when it is unboxed to int.
        return layouts.get(viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(K holder, T item, int position, boolean isScrolling) {
        if (holder.helper == null) {
            try {
                // The holder class's first declared public constructor is called with this adapter
                // as its one argument. Holders keep their view type, so a helper created here
                // always matches the rows the holder binds. Reflection failures are rethrown as
                // IllegalStateException.
                holder.helper = (RecyclerViewHolder) holderClasses.get(holder.getItemViewType()).getConstructors()[0].newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        holder.helper.convert(holder, item, position, isScrolling);
    }
}
