/*
 * Adapter that lists the members chosen for a new group by account id. Each row inflates
 * item_creat_group_member, and TeamMemberUtil fills the member's name and avatar for the id at
 * that position. The holder finds its two views by id when it is created.
 */
package com.daltatix.bonbon.UI.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.IM.common.ui.imageview.CircleImageView;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.TeamMemberUtil;

import java.util.ArrayList;

//创建群--成员Adapter
public class CreatGroupMemberAdapter extends RecyclerView.Adapter<CreatGroupMemberAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<String> memberIds;

    public CreatGroupMemberAdapter(Context mContext, ArrayList<String> memberIds) {
        this.mContext = mContext;
        // A null list becomes an empty one, so the count is 0. A non-null list is kept by
        // reference, so later changes to it show up after a notify call.
        if (memberIds != null) {
            this.memberIds = memberIds;
        } else {
            this.memberIds = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_creat_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Builds a TeamMemberUtil for this position's id, fills the name view and then the avatar,
        // and calls clear() at the end of the chain.
        TeamMemberUtil.getInstance(memberIds.get(position))
                .setTeamMemberName(holder.tv_member_name)
                .setTeamMemberPicture(mContext, holder.civ_member_head)
                .clear();
    }

    @Override
    public int getItemCount() {
        // Row count equals the number of ids; duplicate ids produce duplicate rows.
        return memberIds == null ? 0 : memberIds.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView civ_member_head;
        TextView tv_member_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            civ_member_head = itemView.findViewById(R.id.civ_member_head);
            tv_member_name = itemView.findViewById(R.id.tv_member_name);
        }
    }
}
