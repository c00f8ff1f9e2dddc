/*
 * Shows a list of Member rows, each with an avatar, a name and a selection mark, and reports row
 * taps to a SelectListener. The caller supplies the list with setData and keeps the selection
 * state in each Member; the adapter only reads isSelected on bind and passes the tapped member and
 * its position to the listener. getPosition maps a member id back to its index.
 */
package com.daltatix.bonbon.UI.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.TeamMemberUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 发起多人音视频之前群成员选择列表
 */
public class AudioTeamMemberAdapter extends RecyclerView.Adapter<AudioTeamMemberAdapter.ViewHolder> {

    /**
     * Starts empty and is replaced, not copied, by setData, so later changes the caller makes to
     * that list show up on the next bind.
     */
    private List<Member> teamMembers;
    private Context context;
    private SelectListener selectListener;
    public AudioTeamMemberAdapter(Context context) {
        this.context = context;
        teamMembers = new ArrayList<>();
    }

    public void setData(List<Member> teamMembers) {
        // A null list keeps the current one, but the list is still refreshed.
        if (teamMembers != null) {
            this.teamMembers = teamMembers;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_team_member, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            final Member item = teamMembers.get(position);
            String portrait = item.getPortrait();
            holder.iv_team_member_select.setSelected(item.isSelected());
            // The name is set on every bind, as members may share a portrait. The tag holds the last
            // portrait url shown. The avatar reloads only when the row gets a different portrait. A
            // null portrait leaves the tag null, so that row reloads on every bind.
            holder.tv_team_member_name.setText(TeamMemberUtil.getInstance(item.getId()).getTeamMemberName());
            if (holder.tv_team_member_name.getTag() == null || !holder.tv_team_member_name.getTag().equals(portrait)) {
                holder.tv_team_member_name.setTag(portrait);
                Glide.with(context).load(new MyGlideUrl(portrait)).placeholder(R.mipmap.head_default).into(holder.civ_team_member_head);
            }
            // The listener receives the item and position captured by this bind; it is looked up
            // only at tap time, so one set later still gets the tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectListener != null) {
                        selectListener.onMemberSelected(item,position);
                    }
                }
            });

    }

    public int getPosition(String id){
        /*通过uid，找到该条目在集合中的位置*/
        for (int i = 1; i < teamMembers.size(); i++) {
            if (teamMembers.get(i).getId().equals(id)){
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return teamMembers.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_team_member_head)
        CircleImageView civ_team_member_head;
        @BindView(R.id.tv_team_member_name)
        TextView tv_team_member_name;
        @BindView(R.id.iv_team_member_select)
        ImageView iv_team_member_select;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setSelectListener(SelectListener selectListener) {
        // Null is ignored, so once a listener is set it cannot be removed through this method.
        if (selectListener != null) {
            this.selectListener = selectListener;
        }
    }

    public interface SelectListener {
        void onMemberSelected(Member member,int pos);
    }
}
