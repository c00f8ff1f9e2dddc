/*
 * Lists group search results in item_find_group rows. Each row shows the name with search matches
 * coloured, the group code, the member count, a portrait and an action button. Both the portrait
 * and the row layout open GroupDetailAct with the group id and whether the user is in the group.
 * The action button enters the team session for a member and otherwise opens AddGroupAct. Its
 * label and background come from the same isInTeam flag.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.activity.AddGroupAct;
import com.daltatix.bonbon.UI.contacts.activity.GroupDetailAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.StringFormatUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindGroupAdapter extends BaseRecyclerAdapter<SearchGroup.DataBean.TeamMinVo> {

    /**
     * Set through setSearch before binding so each bind can colour matches; it is null until then.
     */
    private String search;

    public void setSearch(String search) {
        this.search = search;
    }

    public FindGroupAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_group, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, SearchGroup.DataBean.TeamMinVo bean, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null from fillColor falls back to the plain group name, so every bind overwrites the
        // recycled row's text.
        StringFormatUtil util = new StringFormatUtil(mContext, bean.getName(), search, R.color.c_5783A6).fillColor();
        if (util != null) {
            viewHolder.mName.setText(util.getResult());
        } else {
            viewHolder.mName.setText(bean.getName());
        }
        viewHolder.groupCode.setText("群聊号：" + bean.getTeamCode());
        // Concatenating with "" yields a String whatever the count's type, so setText takes its
        // CharSequence overload rather than the int resource-id one.
        viewHolder.groupNum.setText(bean.getTeamMemberCount() + "");
        try {
            // Signs the portrait key for Glide. On ClientException the trace is printed and no
            // load starts.
            String s = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), bean.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(s)).placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);
        } catch (ClientException e) {
            e.printStackTrace();
        }

        if (bean.isInTeam()) {
            viewHolder.mTvSend.setText("进群聊天");
            viewHolder.mTvSend.setBackgroundResource(R.drawable.boader_w_e8);
        } else {
            viewHolder.mTvSend.setText("申请加入");
            viewHolder.mTvSend.setBackgroundResource(R.drawable.boader_yellow);
        }
        // The portrait and the row layout carry identical listeners. Both send the tid and isTeam
        // extras to GroupDetailAct.
        viewHolder.mMineCiv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GroupDetailAct.class);
            intent.putExtra("tid", bean.getId());
            intent.putExtra("isTeam", bean.isInTeam());
            mContext.startActivity(intent);
        });
        viewHolder.layout.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GroupDetailAct.class);
            intent.putExtra("tid", bean.getId());
            intent.putExtra("isTeam", bean.isInTeam());
            mContext.startActivity(intent);
        });
        viewHolder.mTvSend.setOnClickListener(v -> {
            // Read at click time from the same bean as the label. A member therefore goes to
            // startTeamSession, and a non-member gets AddGroupAct with the tid extra.
            if (bean.isInTeam()) {
                SessionHelper.startTeamSession(mContext, bean.getId());
            } else {
                Intent intent = new Intent(mContext, AddGroupAct.class);
                intent.putExtra("tid", bean.getId());
                mContext.startActivity(intent);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.group_code)
        TextView groupCode;
        @BindView(R.id.group_num)
        TextView groupNum;
        @BindView(R.id.tvSend)
        TextView mTvSend;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
