/*
 * Row holder shared by these adapters: it exposes the row view and its context, and carries the
 * per-row binding helper used by multi-type adapters.
 */
package com.daltatix.bonbon.IM.common.ui.recyclerview.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    /** The item helper that binds this row in multi-type adapters. */
    public RecyclerViewHolder helper;

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Looks the view up on every call and casts it to TextView, so viewId must name a TextView
     * inside this row; it returns this so calls can be chained.
     */
    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }
}
