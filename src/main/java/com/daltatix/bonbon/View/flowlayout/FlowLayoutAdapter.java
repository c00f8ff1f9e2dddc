package com.daltatix.bonbon.View.flowlayout;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Feeds a FlowLayout: one item view per list entry, from the layout getItemLayoutID names, filled
 * by bindDataToView; a tap on an item goes to onItemClick.
 */
public abstract class FlowLayoutAdapter<T> {
    private final List<T> mList;
    private FlowLayout mFlowLayout;

    public FlowLayoutAdapter(List<T> list) {
        mList = list;
    }

    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    public abstract void onItemClick(View view, int position, T bean);

    public abstract int getItemLayoutID(int position, T bean);

    void attach(FlowLayout flowLayout) {
        mFlowLayout = flowLayout;
        flowLayout.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            final int position = i;
            final T bean = mList.get(i);
            View view = LayoutInflater.from(flowLayout.getContext()).inflate(getItemLayoutID(i, bean), flowLayout, false);
            view.setOnClickListener(v -> onItemClick(v, position, bean));
            flowLayout.addView(view);
            bindDataToView(new ViewHolder(view), i, bean);
        }
    }

    public void notifyDataSetChanged() {
        if (mFlowLayout != null) attach(mFlowLayout);
    }

    public static class ViewHolder {
        private final View mConvertView;
        private final SparseArray<View> mViews = new SparseArray<>();

        ViewHolder(View convertView) {
            mConvertView = convertView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.getId() == id ? mConvertView : mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public void setText(int id, String text) {
            ((TextView) getView(id)).setText(text);
        }

        public void setOnClickListener(int id, View.OnClickListener listener) {
            getView(id).setOnClickListener(listener);
        }
    }
}
