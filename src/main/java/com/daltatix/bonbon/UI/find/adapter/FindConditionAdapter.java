/*
 * Shows each recommendation's message as one row. The row layout's root view is itself the
 * TextView, so binding casts itemView directly and needs no holder fields.
 */
package com.daltatix.bonbon.UI.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.ActiveRecommend;
import com.daltatix.bonbon.R;

/**
 * Suggested one-line intros for publishing an activity; a tap hands the text to the screen.
 */
public class FindConditionAdapter extends BaseRecyclerAdapter<ActiveRecommend.DataBean> {
    public FindConditionAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous ViewHolder is enough because binding only touches itemView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_condition, parent, false)) {
        };
    }

    /**
     * Each bind just replaces the recycled row's text, so no old text is left behind.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, ActiveRecommend.DataBean item, int position) {
        ((TextView) holder.itemView).setText(item.getMessage());
    }
}
