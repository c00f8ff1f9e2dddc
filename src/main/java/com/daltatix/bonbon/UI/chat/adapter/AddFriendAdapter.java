/*
 * Lists users found by a search, one row each. A row shows the nickname, the production text and
 * an avatar loaded through a signed OSS link. Its one action button works by isInNotFriends: it
 * opens a one-to-one chat, or it opens AddFriendDialog with the user's id. Tapping the avatar
 * opens UserIndexAct for that user.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.SearchNoFriend;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.activity.AddFriendDialog;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendAdapter extends BaseRecyclerAdapter<SearchNoFriend.DataBean> {

    public AddFriendAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_addfriend, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchNoFriend.DataBean item, int position) {
        // Listeners are set on every bind because holders are recycled. Each lambda captures this
        // row's item, so a reused holder never acts on the previous user.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mName.setText(item.getNickname());
        viewHolder.mContent.setText(item.getProduction());
        try {
            // The signed avatar link is valid for 604800 s (7 days). If signing fails, the row
            // shows the default avatar.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), item.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext)
                    .load(new MyGlideUrl(url))
                    .placeholder(R.mipmap.head_default)
                    .into(viewHolder.mMineCiv);
        } catch (ClientException e) {
            e.printStackTrace();
            // Clearing cancels any avatar load still pending from the item this recycled holder
            // showed before, so it cannot overwrite the default image set next.
            Glide.with(mContext).clear(viewHolder.mMineCiv);
            viewHolder.mMineCiv.setImageResource(R.mipmap.head_default);
        }
        // When true, the button reads "发消息" (send message); when false, "加为好友" (add friend). The
        // click handler below checks the same flag.
        if (item.isInNotFriends()) {
            viewHolder.mTvSend.setText("发消息");
        } else {
            viewHolder.mTvSend.setText("加为好友");
        }
        viewHolder.mMineCiv.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, UserIndexAct.class);
            intent.putExtra("flag", item.getId());
            mContext.startActivity(intent);
        });
        viewHolder.mTvSend.setOnClickListener(view -> {
            if (item.isInNotFriends()) {//已经是陌生人状态，点“发消息”进入siession
                SessionHelper.startP2PSession(mContext, item.getId());
            } else {
                //判断是否是自己
                if (SPUtil.getPhone().equals(item.getPhone())) {
                    Toast.makeText(mContext, "不能添加自己为好友哦", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, AddFriendDialog.class);
                    intent.putExtra("id", item.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.content)
        TextView mContent;
        @BindView(R.id.tvSend)
        TextView mTvSend;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // AddFriendAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
