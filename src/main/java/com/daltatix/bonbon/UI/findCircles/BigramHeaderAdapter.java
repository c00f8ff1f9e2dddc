/*
 * Supplies sticky section headers for a list of circles. Each row's header id is the topTypeId of
 * the circle at that position. The header view shows the name of the circle type stored at that
 * same index in circleTypesBeans.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.R;

import java.util.List;

public class BigramHeaderAdapter implements StickyHeadersAdapter<BigramHeaderAdapter.ViewHolder> {
    /**
     * Both lists are kept by reference from the constructor, so they must stay in step with the
     * list the rows are drawn from.
     */
    private List<CircleInfoBean> dataList;
    private List<CircleTypesBean> circleTypesBeans;

    public BigramHeaderAdapter(List<CircleInfoBean> dataList,List<CircleTypesBean> circleTypesBeans) {

        this.dataList = dataList;
        this.circleTypesBeans = circleTypesBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_type_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int position) {
        // topTypeId is used directly as a list index, so it must lie between 0 and
        // circleTypesBeans.size() - 1. For example, topTypeId 2 shows
        // circleTypesBeans.get(2).name.
        viewholder.tvGoodsItemTitle.setText(circleTypesBeans.get(dataList.get(position).topTypeId).name);
    }

    @Override
    public long getHeaderId(int position) {
        // The header id equals the type id, so items with the same topTypeId return the same id.
        return dataList.get(position).topTypeId;
    }

    public static  class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvGoodsItemTitle;

        public ViewHolder(View view) {
            super(view);
            // The title view is looked up once per holder and reused on every bind.
            tvGoodsItemTitle = view.findViewById(R.id.tvGoodsItemTitle);
        }
    }
}
