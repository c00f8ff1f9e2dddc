/*
 * Base view holder that binds one kind of RecyclerItem through onDataBind and gives access to its
 * item view's context.
 */
package com.daltatix.bonbon.View.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHolder<T extends RecyclerItem> extends RecyclerView.ViewHolder {

    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    public Context getContext(){
        return itemView.getContext();
    }

    public abstract void onDataBind(int position, T item);

}
