/*
 * An item whose data is a layout resource id and whose view type is kept apart from it, for rows
 * shown as a fixed layout; its holder's onDataBind does nothing.
 */
package com.daltatix.bonbon.View.recycler.extensions;

import android.view.View;

import androidx.annotation.NonNull;

import com.daltatix.bonbon.View.recycler.RecyclerHolder;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

public class ViewItem extends RecyclerItem<Integer> {

    private int viewType;

    /**
     * data is what getLayout returns, so it must be a layout resource id for inflation to work.
     */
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
        return getData();
    }

    @Override
    protected RecyclerHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    private static class ViewHolder extends RecyclerHolder<ViewItem>{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onDataBind(int position, ViewItem item) {

        }
    }

}
