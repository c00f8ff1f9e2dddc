/*
 * Lists user search results as item_addfriend rows. Each row shows a sex icon beside the name,
 * search matches coloured, a signature, a portrait and one action button. Each bind reads search,
 * so setSearch should come before rows are bound. The portrait opens UserIndexAct. The button
 * opens a one-to-one session for a friend; for anyone else it opens AddFriendAct, except that the
 * signed-in user's own row gets a toast instead.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.activity.AddFriendAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindFriendAdapter extends BaseRecyclerAdapter<SearchUserBean.SearchUser> {

    /**
     * Query text used only to colour matches in nicknames. It stays null until setSearch is
     * called.
     */
    private String search;

    public void setSearch(String search) {
        this.search = search;
    }

    public FindFriendAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_addfriend, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchUserBean.SearchUser bean, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Drawable drawable = null;
        // Sex 1 gets the sex_boy icon; every other value, 0 included, gets sex_girl.
        if (bean.getSex() == 1) {
            drawable = mContext.getResources().getDrawable(R.mipmap.sex_boy);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.sex_girl);

        }
        // setCompoundDrawables draws with the drawable's own bounds, so bounds must be set first.
        // Here they are its minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.mName.setCompoundDrawables(null, null, drawable, null);
        // When fillColor yields null, the plain nickname is shown instead. Both branches set text,
        // so no row keeps a recycled row's name.
        StringFormatUtil util = new StringFormatUtil(mContext, bean.getNickname(), search, R.color.c_5783A6).fillColor();
        if (util != null) {
            viewHolder.mName.setText(util.getResult());
        } else {
            viewHolder.mName.setText(bean.getNickname());
        }
        viewHolder.info.setText(bean.getSignature());
        try {
            // Signs the portrait key with the bucket from OSSUtils.getBuckName(0) and lifetime
            // Constants.bucket_name_TIME, then wraps the URL in MyGlideUrl for Glide. A
            // ClientException is only printed.
            String s = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), bean.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(s)).placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // Friends get the send-message label on boader_w_e8, and others get the add-friend label
        // on boader_yellow.
        if (bean.isFriend()) {
            viewHolder.mTvSend.setText("发消息");
            viewHolder.mTvSend.setBackgroundResource(R.drawable.boader_w_e8);
        } else {
            viewHolder.mTvSend.setText("加好友");
            viewHolder.mTvSend.setBackgroundResource(R.drawable.boader_yellow);
        }
        viewHolder.mMineCiv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserIndexAct.class);
            intent.putExtra("flag", bean.getId());
            mContext.startActivity(intent);
        });
        viewHolder.mTvSend.setOnClickListener(v -> {
            // isFriend is read again at click time from the same bean, so the label and the action
            // always agree.
            if (bean.isFriend()) {
                SessionHelper.startP2PSession(mContext, bean.getId());
            } else {
                // Compares the signed-in user's id with this row's id. A match shows a toast
                // saying one cannot add oneself as a friend.
                if(SPUtil.getUserId().equals(bean.getId())){
                    Toast.makeText(mContext,"不能添加自己为好友哦",Toast.LENGTH_SHORT).show();
                }else {
                    // AddFriendAct receives the id, raw portrait key, nickname and signature under
                    // the extras userId, head, name and sig.
                    Intent intent = new Intent(mContext, AddFriendAct.class);
                    intent.putExtra("userId", bean.getId());
                    intent.putExtra("head", bean.getPortrait());
                    intent.putExtra("name", bean.getNickname());
                    intent.putExtra("sig", bean.getSignature());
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
        @BindView(R.id.info)
        TextView info;
        @BindView(R.id.tvSend)
        TextView mTvSend;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
