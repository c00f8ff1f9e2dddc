/*
 * Lists plain strings, one text per row, with a divider under every row except the last. The
 * holder looks up its two views by id when it is constructed. Each bind compares the row position
 * with the item count to decide whether the divider is shown.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.R;

public class PopTextListAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Keeps the context passed to the constructor, which onCreateDefaultViewHolder uses to inflate
     * rows.
     */
    private Context mContext;

    public PopTextListAdapter(Context context) {
        super(context, 0);
        mContext = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_list, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, String item, int position) {

        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.item_text_list_tv.setText(item);

        // Positions are zero-based, so position + 1 equals the size only for the last row. With 3
        // items, position 2 hides the line and positions 0 and 1 show it. The else branch is
        // needed so that a reused former last row shows its line again.
        if ((position + 1) == mItems.size()) {
            myViewHolder.include_line_view.setVisibility(View.GONE);
        } else {
            myViewHolder.include_line_view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 填充数据的 ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView item_text_list_tv;
        View include_line_view;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * These are plain findViewById lookups, so a missing id leaves the field null instead of
         * throwing here.
         */
        private void initView(View itemView) {

            item_text_list_tv = itemView.findViewById(R.id.item_text_list_tv);
            include_line_view = itemView.findViewById(R.id.include_line_view);
        }
    }
}
