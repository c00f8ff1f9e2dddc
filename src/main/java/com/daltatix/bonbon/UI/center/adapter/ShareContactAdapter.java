/*
 * Binds a list of Member entries into share-target rows, each with a name and a circular avatar,
 * and reports taps to one registered listener. Callers fill it through setData after construction.
 * onBindViewHolder resolves display data per row by session type: P2P rows go through
 * TeamMemberUtil, and other rows go through the NIM TeamService plus an OSS-presigned icon. The
 * resolved nickname and portrait are written back onto the Member, so the object a click delivers
 * carries them.
 */
package com.daltatix.bonbon.UI.center.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.TeamMemberUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShareContactAdapter extends RecyclerView.Adapter<ShareContactAdapter.MyViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before setData. After setData it holds the caller's list
     * itself, and binding mutates its elements.
     */
    private List<Member> members;

    public ShareContactAdapter(Context context){
        this.context = context;
        this.members = new ArrayList<>();

    }

    /**
     * A null argument keeps the current list but still triggers a full refresh.
     */
    public void setData(List<Member> members){
        if (members != null ){
            this.members = members;
        }
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_member,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        final Member member = members.get(i);
        // P2P rows look up the name and picture by member id each time they bind. The default head
        // shows while the picture loads.
        if (member.getType() == SessionTypeEnum.P2P){
            member.setPortrait(TeamMemberUtil.getInstance(member.getId()).getTeamMemberPicture());
            member.setNickname(TeamMemberUtil.getInstance(member.getId()).getTeamMemberName());
            myViewHolder.text_name.setText(member.getNickname());
            Glide.with(context).load(new MyGlideUrl(member.getPortrait())).placeholder(R.mipmap.head_default).into(myViewHolder.img_avatar);
        }else {
            // Blocking team lookup by the member id, run during binding.
            Team team = NIMClient.getService(TeamService.class).queryTeamBlock(member.getId());
            myViewHolder.text_name.setText(team.getName());
            member.setNickname(team.getName());
            // On any exception here the team name is already set, and the row shows the group
            // placeholder.
            try {
                // Icons containing "http" load as given. Anything else is taken as an OSS object
                // key and presigned on the bucket from OSSUtils.getBuckName(0), with expiry
                // Constants.bucket_name_TIME.
                if (team.getIcon().contains("http")||team.getIcon().contains("https")){
                    String url = team.getIcon();
                    member.setPortrait(url);
                    Glide.with(context).load(new MyGlideUrl(url)).placeholder(R.mipmap.nim_avatar_group).into(myViewHolder.img_avatar);
                } else {
                    String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), team.getIcon(), Constants.bucket_name_TIME);
                    member.setPortrait(url);
                    Glide.with(context).load(new MyGlideUrl(url)).placeholder(R.mipmap.nim_avatar_group).into(myViewHolder.img_avatar);
                }
            } catch (Exception e) {
                Log.w("ShareContactAdapter", "team icon load failed", e);
                Glide.with(context).load(R.mipmap.nim_avatar_group).into(myViewHolder.img_avatar);
            }
        }
        // Captures the Member and the bind-time position i. Each bind replaces the listener, so a
        // recycled row reports its current item.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemOnClickListener != null){
                    onItemOnClickListener.onItemClick(member,i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        CircleImageView img_avatar;
        TextView text_name;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView();
        }

        private void initView(){
            img_avatar = itemView.findViewById(R.id.img_avatar);
            text_name = itemView.findViewById(R.id.text_name);
        }
    }

    private OnItemOnClickListener onItemOnClickListener;

    /**
     * A null argument is ignored, so a listener, once set, cannot be cleared through this method.
     */
    public void setOnItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        if (onItemOnClickListener != null){
            this.onItemOnClickListener = onItemOnClickListener;
        }
    }

    public interface OnItemOnClickListener{
        void onItemClick(Member member, int position);
    }
}
