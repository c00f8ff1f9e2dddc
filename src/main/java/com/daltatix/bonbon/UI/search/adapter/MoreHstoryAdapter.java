/*
 * Lists the conversations that hold message-search hits, one MsgItem per row, in the
 * item_searchcontact layout. Every bind shows the contact's display name and an avatar chosen by
 * session type: the user avatar for P2P, the team icon otherwise. The content line shows how many
 * matching records the index record counts. Nothing here reads the search or item fields.
 */
package com.daltatix.bonbon.UI.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.business.contact.core.item.MsgItem;
import com.daltatix.bonbon.IM.business.contact.core.model.IContact;
import com.daltatix.bonbon.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreHstoryAdapter extends BaseRecyclerAdapter<MsgItem> {
    private String search;
    private MsgItem item;
    ViewHolder viewHolder;

    public void setItem(MsgItem item) {
        this.item = item;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public MoreHstoryAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_searchcontact, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MsgItem item, int position) {
        // Safe to cast only because onCreateDefaultViewHolder creates nothing but this ViewHolder.
        // The field ends up holding the last bound row.
        viewHolder= (ViewHolder) holder;
        IContact contact = item.getContact();
        MsgIndexRecord record = item.getRecord();
        viewHolder.mName.setText(contact.getDisplayName());
        // Any session type other than P2P falls to the team branch. That branch looks up the team
        // by the contact id and uses the group placeholder.
        if (record.getSessionType() == SessionTypeEnum.P2P) {
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(contact.getContactId());
            Glide.with(mContext).load(userInfo.getAvatar()) .placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);
        }else {
            Team temMsg = NimUIKit.getTeamProvider().getTeamById(contact.getContactId());
            Glide.with(mContext).load(temMsg.getIcon()).placeholder(R.mipmap.nim_avatar_group).into(viewHolder.mMineCiv);
        }
        // %d puts the record's count at the start of the label. For example, a count of 4 gives a
        // label that begins with 4.
        int counts = record.getCount();
        // Forced visible each time, because a recycled row could arrive with another visibility.
        viewHolder.mContent.setVisibility(View.VISIBLE);
        viewHolder.mContent.setText(String.format("%d条相关聊天记录",counts));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.content)
        TextView mContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
