/*
 * Shows one circular avatar per account id in a RecyclerView. setData stores the id list, and each
 * bind looks up that id's user info through the kit's user info provider. Glide then loads the
 * avatar, center-cropped and downsized to the head thumbnail size, into the row's CircleImageView,
 * with the default avatar drawable as placeholder and on error.
 */
package com.netease.nim.avchatkit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.R;
import com.netease.nim.avchatkit.common.imageview.CircleImageView;
import com.netease.nim.avchatkit.common.imageview.HeadImageView;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.MyViewHolder> {
    private Context context;

    private List<String> ids;

    public MemberListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list keeps the current ids but still triggers a full refresh. A non-null list is kept
     * by reference, so later changes to it show up at the next refresh.
     */
    public void setData(List<String> ids) {
        if (ids != null) this.ids = ids;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member_call, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are created only up to getItemCount, so position is always a valid index into ids
        // here.
        UserInfo userInfo = AVChatKit.getUserInfoProvider().getUserInfo(ids.get(position));
        Glide.with(AVChatKit.getContext())
                .asBitmap()
                .load(userInfo.getAvatar())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.t_avchat_avatar_default)
                        .error(R.drawable.t_avchat_avatar_default)
                        .override(HeadImageView.DEFAULT_AVATAR_THUMB_SIZE, HeadImageView.DEFAULT_AVATAR_THUMB_SIZE))
                .into(holder.civ_member_head);
    }

    @Override
    public int getItemCount() {
        // Shows no rows until setData has been given a non-null list.
        return ids == null ? 0 : ids.size();
    }

    /**
     * 自定义ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civ_member_head;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            civ_member_head = itemView.findViewById(R.id.civ_member_head);
        }
    }
}
