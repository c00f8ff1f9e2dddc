/*
 * Defines one list row for a Member: it shows the name and avatar, and a checkbox that mirrors the
 * Member's selected flag. It reports taps to a Callback. getLayout and getViewHolder supply the
 * row layout and a MemberHolder, and the holder fills the views on each onDataBind. The row never
 * changes the flag itself; the Callback owner toggles it and must refresh the row for the checkbox
 * to change.
 */
package com.netease.nim.avchatkit.teamavchat.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.common.imageview.HeadImageView;
import com.netease.nim.avchatkit.model.Member;
import com.netease.nim.avchatkit.recycler.RecyclerHolder;
import com.netease.nim.avchatkit.recycler.RecyclerItem;

public class AddMemberItem extends RecyclerItem<Member> {

    /**
     * Taps are ignored while this is null.
     */
    private Callback callback;

    public AddMemberItem(Member data, Callback cb) {
        super(data);
        callback = cb;
    }

    @Override
    public int getLayout() {
        return R.layout.item_addmember;
    }

    @Override
    protected RecyclerHolder getViewHolder(View root) {
        return new MemberHolder(root);
    }

    @Override
    public int getType() {
        // Every row uses view type 0.
        return 0;
    }

    private static class MemberHolder extends RecyclerHolder<AddMemberItem> {

        private TextView textName;
        private CheckBox checkSelect;
        private HeadImageView mCircleImageView;

        public MemberHolder(@NonNull View itemView) {
            super(itemView);
            textName = itemView.findViewById(R.id.text_name);
            checkSelect = itemView.findViewById(R.id.check_select);
            mCircleImageView = itemView.findViewById(R.id.img_avatar);
        }

        @Override
        public void onDataBind(int position, AddMemberItem item) {
            Member member = item.getData();
            if (member == null) {
                return;
            }
            textName.setText(member.getName());
            // Shows the flag only. Taps on the row go to the callback and do not change the
            // checkbox directly.
            checkSelect.setChecked(member.isSelected());
            mCircleImageView.loadAvatar(member.getPortrait());
            // The listener is set again on every bind, so a recycled holder reports the item it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.callback == null) {
                        return;
                    }
                    item.callback.onMemberSelected(item);
                }
            });
        }
    }

    /**
     * Implemented by the screen that owns the selection state.
     */
    public interface Callback {

        void onMemberSelected(AddMemberItem item);

    }
}
