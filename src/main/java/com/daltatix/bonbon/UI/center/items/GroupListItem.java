/*
 * Expandable header row (view type 0) for a Group. It shows the group's name, its member count in
 * parentheses and a check box for its selected flag, and a tap on the header frame toggles
 * expansion. The arrow's rotation is set only during binding, so after a tap it turns only when
 * the row is rebound, while the frame's selected state changes at once.
 */
package com.daltatix.bonbon.UI.center.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltatix.bonbon.Model.model.Group;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.View.recycler.RecyclerHolder;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

public class GroupListItem extends RecyclerItem<Group> {

    private Callback mCallback;

    public GroupListItem(Group group,Callback callback) {
        super(group);
        mCallback = callback;
    }

    @Override
    protected RecyclerHolder getViewHolder(View itemView) {
        return new GroupListHolder(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.mail_expandable_header;
    }


    @Override
    public int getType() {
        return 0;
    }


    public interface Callback {

        void onGroupSelected(GroupListItem item);

    }

    private static class GroupListHolder extends RecyclerHolder<GroupListItem> {
        CheckBox checkSelect;
        ImageView ivState;
        TextView name;
        TextView number;
        FrameLayout mFlGroup;


        public GroupListHolder(@NonNull View itemView) {
            super(itemView);
            checkSelect = (CheckBox) itemView.findViewById(R.id.check_select);
            ivState = (ImageView) itemView.findViewById(R.id.iv_state);
            name = (TextView) itemView.findViewById(R.id.name);
            number = (TextView) itemView.findViewById(R.id.number);
            mFlGroup = itemView.findViewById(R.id.flGroup);
        }

        @Override
        public void onDataBind(int position, GroupListItem item) {
            Group data = item.getData();
            if (data == null) {
                // Without a Group nothing is rebound, so a recycled header keeps its previous text
                // and listener.
                return;
            }
            checkSelect.setChecked(data.isSelected());
            name.setText(data.getName());
            // getMembers() must not be null here; a group with three members shows "(3)".
            number.setText("(" + data.getMembers().size() + ")");

            // Replaced on every bind; the click updates the frame immediately but leaves the arrow
            // until the next bind.
            mFlGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setExpanded(!item.isExpanded());
                    mFlGroup.setSelected(item.isExpanded());
                }
            });
            // The arrow is at 0 degrees when expanded and turned 270 degrees when collapsed.
            if (item.isExpanded()) {
                ivState.setRotation(0f);
            } else {
                ivState.setRotation(270f);
            }
        }
    }
}
