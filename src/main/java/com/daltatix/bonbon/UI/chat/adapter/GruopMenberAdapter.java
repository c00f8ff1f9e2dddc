/*
 * Lists team members with name, avatar and a role label, with no click handling. Each bind fills
 * the name and avatar through TeamMemberUtil, clears that util, and then writes a label chosen by
 * the member's TeamMemberType.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.TeamMemberUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class GruopMenberAdapter extends BaseRecyclerAdapter<TeamMember> {

    public GruopMenberAdapter(Context context) {
        super(context, 0);
    }



    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gruop_menber, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, TeamMember item, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TeamMemberUtil.getInstance(item).setTeamMemberName(viewHolder.mTName).setTeamMemberPicture(mContext, viewHolder.mMineCiv).clear();

        // Manager and Owner each get their own bracketed label. Any other type gets an empty
        // string, which is needed because a reused row would otherwise keep the previous member's
        // label.
        if (item.getType() == TeamMemberType.Manager) {
            viewHolder.mTvGroupMemberRvIntroduce.setText("（管理员）");
        } else if (item.getType() == TeamMemberType.Owner) {
            viewHolder.mTvGroupMemberRvIntroduce.setText("（群主）");
        } else {
            viewHolder.mTvGroupMemberRvIntroduce.setText("");

        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_civ)
        CircleImageView mMineCiv;
        @BindView(R.id.t_name)
        TextView mTName;
        @BindView(R.id.tvGroupMemberRvIntroduce)
        TextView mTvGroupMemberRvIntroduce;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
