/*
 * Recycler row (view type 2) for a Member that may belong to a parent GroupItem. It shows the
 * nickname, a check box for the selected flag, and an avatar from a presigned storage URL, with a
 * default head image if signing fails. setGroup copies the group's selection into the member when
 * the link is made. Taps are only forwarded to the Callback, so the row changes only after the
 * data changes and it is rebound.
 */
package com.daltatix.bonbon.UI.center.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.recycler.RecyclerHolder;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberItem extends RecyclerItem<Member> {

    /**
     * May be null; taps are then ignored.
     */
    private Callback callback;
    private GroupItem itemGroup;

    public MemberItem(Member label, Callback callback) {
        super(label);
        this.callback = callback;
    }

    /**
     * Copies the group's selected flag only when linking, and nothing is copied if the group, this
     * Member or the group's data is null. Example: linking an unselected member to a selected
     * group makes the member selected.
     */
    public void setGroup(GroupItem groupItem) {
        itemGroup = groupItem;

        if (itemGroup == null || getData() == null || itemGroup.getData() == null) {
            return;
        }
        getData().setSelected(itemGroup.getData().isSelected());
    }

    /**
     * Returns the linked group, or null if setGroup was never called or was given null.
     */
    public GroupItem getGroup() {
        return itemGroup;
    }

    @Override
    protected RecyclerHolder getViewHolder(View itemView) {
        return new MemberHolder(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.jurisdiction_item_member;
    }

    @Override
    public int getType() {
        return 2;
    }


    public interface Callback {
        void onMemberSelected(MemberItem item);

    }

    private static class MemberHolder extends RecyclerHolder<MemberItem> {


        private CheckBox checkSelect;
        private TextView textName;
        private CircleImageView mCircleImageView;

        public MemberHolder(@NonNull View itemView) {
            super(itemView);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            checkSelect = (CheckBox) itemView.findViewById(R.id.check_select);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.img_avatar);
        }

        @Override
        public void onDataBind(int position, MemberItem item) {
            Member data = item.getData();
            if (data == null) {
                // Without a Member nothing is rebound, so a recycled view keeps its previous name,
                // check state and avatar.
                return;
            }
            textName.setText(data.getNickname());
            checkSelect.setChecked(data.isSelected());
            try {
                // The portrait is signed as an object key in bucket 0 with the validity period
                // from Constants, and a new URL is signed on every bind.
                String signedUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), data.getPortrait(), Constants.bucket_name_TIME);
                Glide.with(App.getContext()).load(new MyGlideUrl(signedUrl)).placeholder(R.mipmap.head_default).into(mCircleImageView);
            } catch (ClientException e) {
                // If signing fails, any pending load is cancelled before the default head image is
                // set, so a late image from an earlier bind cannot replace it.
                e.printStackTrace();
                Glide.with(App.getContext()).clear(mCircleImageView);
                mCircleImageView.setImageResource(R.mipmap.head_default);
            }
            // Replaced on every bind so a recycled view reports the item it currently shows.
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
}
