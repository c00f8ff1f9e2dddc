/*
 * Recycler row (view type 1) for a Group with two separate tap targets. The select area forwards
 * to the Callback, while tapping the name toggles the item's expansion and shows it at once
 * through the name's selected state. The check box only reflects the group's selected flag and
 * never changes it.
 */
package com.daltatix.bonbon.UI.center.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltatix.bonbon.Model.model.Group;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.recycler.RecyclerHolder;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

public class GroupItem extends RecyclerItem<Group> {

    /**
     * May be null; taps on the select area are then ignored.
     */
    private Callback callback;

    public GroupItem(Group label, Callback callback) {
        super(label);
        this.callback = callback;
    }

    @Override
    protected RecyclerHolder getViewHolder(View itemView) {
        return new GroupHolder(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.jurisdiction_item_group;
    }

    @Override
    public int getType() {
        return 1;
    }


    public interface Callback {

        void onGroupSelected(GroupItem item);

    }

    private static class GroupHolder extends RecyclerHolder<GroupItem> {


        private CheckBox checkSelect;
        private TextView textName;
        private View viewSelect;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            checkSelect = (CheckBox) itemView.findViewById(R.id.check_select);
            viewSelect = itemView.findViewById(R.id.view_select);
        }

        @Override
        public void onDataBind(int position, GroupItem item) {
            Group data = item.getData();
            // Without a Group nothing is rebound or wired, so a recycled view keeps its old text
            // and listeners.
            if (data == null) {
                return;
            }

            textName.setText(data.getName());
            // The name's selected state stands for expansion, both when binding and after a tap.
            textName.setSelected(item.isExpanded());
            checkSelect.setChecked(data.isSelected());

            viewSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.callback == null) {
                        return;
                    }
                    item.callback.onGroupSelected(item);
                }
            });
            textName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles expansion on the item and updates the name view immediately, without
                    // waiting for a rebind.
                    item.setExpanded(!item.isExpanded());
                    textName.setSelected(item.isExpanded());
                }
            });
        }

    }
}
