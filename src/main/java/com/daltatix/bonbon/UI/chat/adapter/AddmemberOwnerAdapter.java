/*
 * Lists TeamMember entries as rows with an avatar and a name. BaseRecyclerAdapter passes each
 * member to onBindDefaultViewHolder, which fills the row through TeamMemberUtil and hides the
 * row's switch.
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

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.TeamMemberUtil;
import com.daltatix.bonbon.View.MySwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

/*群主添加成员界面*/
public class AddmemberOwnerAdapter extends BaseRecyclerAdapter<TeamMember> {

    public AddmemberOwnerAdapter(Context context) {
        super(context, 0);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Reuses the item_forbiddenword row layout, which must contain the img_head, name and
        // image_nomal ids the ViewHolder binding requires.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_forbiddenword, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, final TeamMember bean, final int pos) {
        final AddmemberOwnerAdapter.ViewHolder viewHolder = (AddmemberOwnerAdapter.ViewHolder) holder;
        // TeamMemberUtil is built for this member, writes its name and avatar into the row, and
        // clear() ends the chain.
        TeamMemberUtil.getInstance(bean).setTeamMemberName(viewHolder.mName).setTeamMemberPicture(mContext,viewHolder.mImgHead).clear();
        // Hidden on every bind, so the rows only display members and offer no toggle.
        viewHolder.mImageNomal.setVisibility(View.GONE);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_head)
        CircleImageView mImgHead;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.image_nomal)
        MySwitchButton mImageNomal;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
