/*
 * Lists Member rows in item_group_detail, each with a portrait, a display name and an identity
 * tag. isTeam is fixed at construction and chooses which name a row shows. The identity value
 * decides whether the tag is visible. Tapping a portrait opens UserIndexAct for that member's id.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupDetailAdapter extends BaseRecyclerAdapter<Member> {

    /**
     * True makes the name prefer nick over nickname; false always shows nickname.
     */
    private boolean isTeam;

    public GroupDetailAdapter(Context context, boolean isTeam) {
        super(context, 0);
        this.isTeam = isTeam;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_group_detail, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Member bean, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;


        // A row with an empty portrait shows the default head. Otherwise the URL is signed for
        // 604800 seconds, one week, and a failure is only logged.
        if (!TextUtils.isEmpty(bean.getPortrait())) {
            try {
                String s = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), bean.getPortrait(), Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(s)).placeholder(R.mipmap.head_default).into(viewHolder.mMineCiv);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        } else {
            // Clearing cancels a Glide request left from this view's earlier row, which could
            // otherwise land after the default head is set.
            Glide.with(mContext).clear(viewHolder.mMineCiv);
            viewHolder.mMineCiv.setImageResource(R.mipmap.head_default);
        }
        if (isTeam) {
            // For example, nick "" with nickname "Ann" shows Ann, while nick "A" shows A.
            // TextUtils.isEmpty also treats a null nick as empty.
            viewHolder.mName.setText(TextUtils.isEmpty(bean.nick) ? bean.nickname : bean.nick);
        } else {
            viewHolder.mName.setText(bean.nickname);
        }
        // Identity 2 shows the tag and every other value hides it. Setting GONE each time matters,
        // because the view may be recycled from a row that showed the tag.
        if (bean.identity == 2) {
            viewHolder.identity.setVisibility(View.VISIBLE);
        } else {
            viewHolder.identity.setVisibility(View.GONE);
        }
        // The member id goes under the extra key flag, the same key FindFriendAdapter uses when it
        // opens UserIndexAct.
        viewHolder.mMineCiv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserIndexAct.class);
            intent.putExtra("flag", bean.getId());
            mContext.startActivity(intent);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.identity)
        TextView identity;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
