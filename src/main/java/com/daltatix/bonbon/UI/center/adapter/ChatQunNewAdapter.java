/*
 * Displays a group's members as avatar-and-name cells, followed by extra action cells whose count
 * depends on a role. setData replaces the member list and the role together and redraws
 * everything. getItemCount and onBindViewHolder both derive the extra cells from that pair, so the
 * list and the role must always be updated together. Taps on the extra cells go to listeners set
 * from outside, together with the whole member list.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.TeamMemberUtil;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/** The group settings' member avatars, then a "+" cell, then for owner and managers a "-" cell. */
public class ChatQunNewAdapter extends RecyclerView.Adapter<ChatQunNewAdapter.ViewHolder> {
    private final Context context;
    private List<TeamMember> data = new ArrayList<>();
    /**
     * Role passed with the last setData. It is null before then, and canDelete treats null as
     * neither Owner nor Manager, so only the invite cell appears.
     */
    private TeamMemberType identity;
    private OnImgDeleteClickListener onImgDeleteClickListener;
    private OnImgAddClickListener onImgAddClickListener;

    public ChatQunNewAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<TeamMember> data, TeamMemberType identity) {
        this.data = data;
        this.identity = identity;
        notifyDataSetChanged();
    }

    /**
     * Decides whether the trailing remove cell exists. getItemCount and the last branch of
     * onBindViewHolder both rely on it, so they agree on the cell count.
     */
    private boolean canDelete() {
        return identity == TeamMemberType.Owner || identity == TeamMemberType.Manager;
    }

    @Override
    public int getItemCount() {
        // Example: 5 members with an Owner role give 7 cells (0–4 members, 5 invite, 6 remove).
        // The same 5 members with any other role give 6 cells.
        return data.size() + (canDelete() ? 2 : 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chatqun, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < data.size()) {
            TeamMemberUtil.getInstance(data.get(position)).setTeamMemberName(holder.name)
                    .setTeamMemberPicture(context, holder.head).clear();
            // Holders are recycled. A member cell that was earlier bound as an invite or remove
            // cell would keep that click action unless it is cleared here.
            holder.itemView.setOnClickListener(null);
        } else if (position == data.size()) {
            holder.head.setImageResource(R.mipmap.image_add);
            holder.name.setText("邀请");
            // The listener field is read at click time, so a listener set after binding still
            // receives the tap.
            holder.itemView.setOnClickListener(v -> {
                if (onImgAddClickListener != null) {
                    onImgAddClickListener.onItemClick(position, data);
                }
            });
        } else {
            holder.head.setImageResource(R.drawable.chat_member_remove);
            holder.name.setText("移除");
            holder.itemView.setOnClickListener(v -> {
                if (onImgDeleteClickListener != null) {
                    onImgDeleteClickListener.onItemDeleteClick(position, data);
                }
            });
        }
    }

    public void setOnImgDeleteClickListener(OnImgDeleteClickListener listener) {
        onImgDeleteClickListener = listener;
    }

    public void setOnImgAddClickListener(OnImgAddClickListener listener) {
        onImgAddClickListener = listener;
    }

    public interface OnImgDeleteClickListener {
        void onItemDeleteClick(int position, List<TeamMember> list);
    }

    public interface OnImgAddClickListener {
        void onItemClick(int position, List<TeamMember> list);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CircleImageView head;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.mine_civ);
            name = itemView.findViewById(R.id.name);
        }
    }
}
