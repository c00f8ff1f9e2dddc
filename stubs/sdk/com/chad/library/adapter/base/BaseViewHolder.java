// Stand-in for BRVAH 2.x (com.chad.library.adapter.base.BaseViewHolder), built on BRVAH 3.x's served holder: adds the
// 2.x addOnClickListener, which passes a click on a child view to the adapter's item-child-click listener.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            getView(id).setOnClickListener(v -> {
                RecyclerView rv = (RecyclerView) itemView.getParent();
                BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
                OnItemChildClickListener l = adapter.getOnItemChildClickListener();
                if (l != null) l.onItemChildClick(adapter, v, getAdapterPosition() - adapter.getHeaderLayoutCount());
            });
        }
        return this;
    }
}
