/*
 * Lists team managers in a RecyclerView and appends an extra "add manager" cell after them while
 * there are fewer than three. A delete mode, switched by setDelete, shows a delete badge on each
 * manager cell. Taps on the add cell, a badge or a manager cell all go to one
 * ManagerCallBackInterface and are ignored while none is set.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.TeamMemberUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamManagerAdapter extends RecyclerView.Adapter<TeamManagerAdapter.MyViewHolder> {
    private List<TeamMember> teamMembers;
    private Context context;
    private boolean isDelete;
    //item类型：正常item
    private static final int NORMAL_ITEM = 0x01;
    //item类型：增加管理员item
    private static final int ADD_MANAGER_ITEM = 0x02;
    private ManagerCallBackInterface deleteInterface;

    public TeamManagerAdapter(Context context) {
        this.context = context;
        teamMembers = new ArrayList<>();
    }

    /**
     * A null list is ignored, but the adapter still refreshes; a given list is kept by reference.
     */
    public void setData(List<TeamMember> teamMembers) {
        if (teamMembers != null) {
            this.teamMembers = teamMembers;
        }
        notifyDataSetChanged();
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_team_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The add cell sits at index size: with 2 managers getItemCount returns 3, and position 2
        // binds as the add cell.
        if (position == teamMembers.size()) {
            // The normal layout and the add button's parent are toggled in opposite ways here and
            // below, because a recycled holder may last have shown the other kind of cell.
            holder.ll_normal.setVisibility(View.GONE);
            ((View) holder.civ_team_manager_add.getParent()).setVisibility(View.VISIBLE);
            // Manager cells replace this listener below, so a recycled holder never keeps the add
            // action.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteInterface != null) {
                        deleteInterface.addManagerItem();
                    }
                }
            });
        } else {
            holder.ll_normal.setVisibility(View.VISIBLE);
            ((View) holder.civ_team_manager_add.getParent()).setVisibility(View.GONE);

            TeamMemberUtil.getInstance(teamMembers.get(position))
                    .setTeamMemberName(holder.tv_team_owner_name)
                    .setTeamMemberPicture(context, holder.civ_team_owner_head)
                    .clear();
            if (isDelete) {
                ((View) holder.iv_delete.getParent()).setVisibility(View.VISIBLE);
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (deleteInterface != null) {
                            // The member is looked up by the position captured when this cell was
                            // bound.
                            deleteInterface.deleteItem(teamMembers.get(position));
                        }
                    }
                });
            } else {
                ((View) holder.iv_delete.getParent()).setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteInterface != null) {
                        deleteInterface.onItemClick(teamMembers.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With three or more managers no add cell is counted, so exactly the members show; with 0
        // managers the count is 1 and only the add cell appears.
        if (teamMembers.size() >= 3) {
            return teamMembers.size();
        } else {
            return teamMembers.size() + 1;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_normal;
        ImageView iv_delete;
        CircleImageView civ_team_owner_head;
        TextView tv_team_owner_name;
        CircleImageView civ_team_manager_add;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            ll_normal = itemView.findViewById(R.id.ll_normal);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            civ_team_owner_head = itemView.findViewById(R.id.civ_team_owner_head);
            tv_team_owner_name = itemView.findViewById(R.id.tv_team_owner_name);
            civ_team_manager_add = itemView.findViewById(R.id.civ_team_manager_add);
        }
    }

    public void setDeleteInterface(ManagerCallBackInterface deleteInterface) {
        // A null argument leaves the current callback in place, so once set it cannot be cleared
        // through this method.
        if (deleteInterface != null) {
            this.deleteInterface = deleteInterface;
        }
    }

    public interface ManagerCallBackInterface {
        void addManagerItem();

        void deleteItem(TeamMember member);

        void onItemClick(TeamMember member);
    }
}
