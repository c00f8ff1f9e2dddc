/*
 * Backs a list of strings with rows inflated from item_searchcontact but writes nothing into them,
 * so every row shows the layout's own content whatever its string.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.R;

/*群详情，管理人显示*/
public class ChatQunManAdapter extends BaseRecyclerAdapter<String> {

    public ChatQunManAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_searchcontact, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final String s, int pos) {
        // Only casts the holder; neither the string nor the position is used.
        final ChatQunManAdapter.ViewHolder viewHolder = (ChatQunManAdapter.ViewHolder) holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            // The holder declares no bound fields, so this binds nothing into it.
            ButterKnife.bind(this, view);
        }
    }
}
