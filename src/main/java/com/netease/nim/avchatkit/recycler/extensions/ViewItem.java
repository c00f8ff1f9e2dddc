/*
 * Row item whose data is a layout resource id and whose view type is given at construction. Its
 * holder binds nothing, so the row shows the inflated layout as it is.
 */
package com.netease.nim.avchatkit.recycler.extensions;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.nim.avchatkit.recycler.RecyclerHolder;
import com.netease.nim.avchatkit.recycler.RecyclerItem;

public class ViewItem extends RecyclerItem<Integer> {
    private int viewType;

    public ViewItem(Integer data, int viewType) {
        super(data);
        this.viewType = viewType;
    }

    @Override
    public int getType() {
        return viewType;
    }

    @Override
    public int getLayout() {
        // The stored Integer is unboxed as the layout id, so it must not be null.
        return getData();
    }

    @Override
    protected RecyclerHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    private static class ViewHolder extends RecyclerHolder<ViewItem> {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onDataBind(int pos, ViewItem item) {

        }
    }
}
