/*
 * Shows message-search hits, one MsgItem per row, in the item_searchcontact layout. Each bind
 * reads the item's contact and its index record. It puts the contact's display name in the name
 * view and picks a user avatar or a team icon based on the session type. It then fills the content
 * view with the record's text, styled around the record's own query when the formatter returns a
 * result.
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
import com.daltatix.bonbon.Util.StringFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class HstoryDetailAdapter extends BaseRecyclerAdapter<MsgItem> {
    private String search;
    private MsgItem item;
    ViewHolder viewHolder;

    public void setItem(MsgItem item) {
        this.item = item;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public HstoryDetailAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_searchcontact, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, MsgItem item, int position) {
        // The cast relies on onCreateDefaultViewHolder, which builds only this ViewHolder type.
        // The field keeps just the holder bound most recently.
        viewHolder= (ViewHolder) holder;
        IContact contact = item.getContact();
        MsgIndexRecord record = item.getRecord();
        viewHolder.mName.setText(contact.getDisplayName());
        // P2P sessions load the avatar of the user whose account id is the contact id. Every other
        // session type is treated as a team and loads that team's icon. Each branch has its own
        // placeholder, shown until the image arrives.
        if (record.getSessionType() == SessionTypeEnum.P2P) {
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(contact.getContactId());
            Glide.with(mContext).load(userInfo.getAvatar()) .placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);
        }else {
            Team temMsg = NimUIKit.getTeamProvider().getTeamById(contact.getContactId());
            Glide.with(mContext).load(temMsg.getIcon()).placeholder(R.mipmap.nim_avatar_group).into(viewHolder.mMineCiv);
        }
        // Set visible on every bind, so a recycled row never carries over a different visibility.
        viewHolder.mContent.setVisibility(View.VISIBLE);
        // The formatter receives the record's text, the record's query rather than the search
        // field, and the colour c_5783A6. When fillColor returns null, the else branch shows the
        // unstyled record text instead.
        StringFormatUtil formatUtil=new StringFormatUtil(mContext,record.getText(),record.getQuery(),R.color.c_5783A6).fillColor();
        if (formatUtil!=null){
            viewHolder.mContent.setText(formatUtil.getResult());
        }else {
            viewHolder.mContent.setText(record.getText());
        }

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
