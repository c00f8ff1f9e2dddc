/*
 * Recycler row for a Member in a removal list. It shows the nickname, a check box that mirrors the
 * member's selected flag, and an avatar loaded through a presigned storage URL, with a default
 * head image if signing fails. The row never changes the selected flag itself. Taps are only
 * forwarded to the Callback, so the check box changes only after the data changes and the row is
 * rebound.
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

/**
 *  选择已经选择的群聊移除
 */
public class DeleteItem extends RecyclerItem<Member> {

    /**
     * May be null; taps are then ignored.
     */
    private Callback callback;

    public DeleteItem(Member label, Callback callback) {
        super(label);
        this.callback = callback;
    }

    @Override
    protected RecyclerHolder getViewHolder(View itemView) {
        return new MemberHolder(itemView);
    }

    @Override
    public int getLayout() {
        return R.layout.item_chatdelete;
    }

    @Override
    public int getType() {
        return 0;
    }


    public interface Callback {
        void onMemberSelected(DeleteItem item);

    }

    private static class MemberHolder extends RecyclerHolder<DeleteItem> {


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
        public void onDataBind(int position, DeleteItem item) {
            Member data = item.getData();
            // With no Member nothing is rebound, so a recycled view keeps the name, check state
            // and avatar of the row it showed before.
            if (data == null) {
                return;
            }
            textName.setText(data.getNickname());
            checkSelect.setChecked(data.isSelected());
            try {
                // The portrait is treated as an object key in bucket 0 and signed with the
                // validity period from Constants; a new URL is signed on every bind.
                String signedUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), data.getPortrait(), Constants.bucket_name_TIME);
                Glide.with(App.getContext()).load(new MyGlideUrl(signedUrl)).placeholder(R.mipmap.head_default).into(mCircleImageView);
            } catch (ClientException e) {
                e.printStackTrace();
                Glide.with(App.getContext()).clear(mCircleImageView);
                mCircleImageView.setImageResource(R.mipmap.head_default);
            }
            // The listener is replaced on every bind, so a recycled view always reports the item
            // it currently shows.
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
