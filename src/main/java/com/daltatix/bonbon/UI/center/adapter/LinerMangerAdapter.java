/*
 * Shows a mixed list of MultipleItem rows in two layouts, mapping view type 5 to an add cell and
 * type 6 to a label cell.
 */
package com.daltatix.bonbon.UI.center.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltatix.bonbon.Model.bean.MultipleItem;
import com.daltatix.bonbon.Model.bean.UserMenber;
import com.daltatix.bonbon.R;

import java.util.List;

public class LinerMangerAdapter extends BaseMultiItemQuickAdapter<MultipleItem,BaseViewHolder> {


    public LinerMangerAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(5,R.layout.layout_item_add);
        addItemType(6,R.layout.layout_item_lable);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Registered for every row, so the adapter's child-click listener gets taps on image_add
        // in any row whose layout has that view.
        helper.addOnClickListener(R.id.image_add);
        switch(helper.getItemViewType()){
            case 6://普通标签
                // Type 6 rows must carry a UserLabelsBean as data, or this cast throws
                // ClassCastException; type 5 rows get no text.
                helper.setText(R.id.text,((UserMenber.DataBean.UserLabelsBean)item.getData()).getName());
                break;

        }

    }
}
