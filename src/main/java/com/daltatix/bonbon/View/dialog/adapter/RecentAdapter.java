/*
 * Fills a share-target list with recent NIM conversations and appends one extra "more" row at the
 * end. Each contact row resolves a display name and an avatar. P2P contacts are resolved through
 * TeamMemberUtil. Teams are resolved through TeamService, using a signed OSS URL when the icon is
 * an object key. A tap reports the contact, its position and the resolved URL and name to
 * OnItemClickListener; the last row calls moreFriend instead. Text colour follows the orientation
 * read once in the constructor.
 */
package com.daltatix.bonbon.View.dialog.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.TeamMemberUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.MyViewHolder> {

  private Context context;
  private List<RecentContact> recentContacts;
  /**
   * Read once at construction, so a configuration change only takes effect in a newly created
   * adapter.
   */
  private int orientation;
  private OnItemClickListener onItemClickListener;

  public RecentAdapter(Context context) {
    this.context = context;
    this.recentContacts = new ArrayList<>();
    orientation = context.getResources().getConfiguration().orientation;
  }

  /**
   * A null list keeps the current data but still refreshes. A non-null list is kept by reference,
   * not copied.
   */
  public void setData( List<RecentContact> recentContacts) {
    if (recentContacts != null) {
      this.recentContacts = recentContacts;
    }
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    MyViewHolder myViewHolder = new MyViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_recent_share, parent, false));
    return myViewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
      holder.tv_share_recent_name.setTextColor(ContextCompat.getColor(context, R.color.white));
    } else {//竖屏
      holder.tv_share_recent_name.setTextColor(ContextCompat.getColor(context, R.color.c_1D1D1D));
    }

    // Positions below the list size are contacts, and the one extra position equal to the size is
    // the "more" row. For example, with 3 contacts, positions 0–2 are contacts and position 3 is
    // the "more" row.
    if (position < recentContacts.size()) {
      holder.iv_share_more.setVisibility(View.GONE);
      holder.iv_share_recent_head.setVisibility(View.VISIBLE);
      // Both values start empty, so the click listener receives empty strings when nothing is
      // resolved. This happens for a team the SDK cannot find, or for a session type other than
      // P2P or Team.
      String imageUrl = "";
      String name = "";
      RecentContact recentContact = recentContacts.get(position);
      if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
        name = TeamMemberUtil.getInstance(recentContact.getContactId()).getTeamMemberName();
        imageUrl = TeamMemberUtil.getInstance(recentContact.getContactId()).getTeamMemberPicture();
        holder.tv_share_recent_name.setText(name);
        Glide.with(context).load(new MyGlideUrl(imageUrl)).placeholder(R.mipmap.head_default).into(holder.iv_share_recent_head);
      } else if (recentContact.getSessionType() == SessionTypeEnum.Team) {
        // The row first shows an empty name and the default group avatar. The team's name and icon
        // replace them only when the team is found.
        holder.tv_share_recent_name.setText(name);
        Glide.with(context).load(R.mipmap.nim_avatar_group).into(holder.iv_share_recent_head);
        Team team = NIMClient.getService(TeamService.class)
            .queryTeamBlock(recentContact.getContactId());
        if (team != null) {
          if (!TextUtils.isEmpty(team.getName())) {
            name = team.getName();
            holder.tv_share_recent_name.setText(team.getName());
          }
          try {
            // OSS object keys need a signed URL; full http(s) links are used as they are
            if (!TextUtils.isEmpty(team.getIcon()) && !team.getIcon().contains("http")
                    && !team.getIcon().contains("https")) {
              // Signs with the bucket from OSSUtils.getBuckName(0) for Constants.bucket_name_TIME.
              // A null or empty icon takes the else branch and is passed to Glide unchanged.
              imageUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), team.getIcon(),
                      Constants.bucket_name_TIME);
            } else {
              imageUrl = team.getIcon();
            }
            Glide.with(context).load(new MyGlideUrl(imageUrl)).placeholder(R.mipmap.nim_avatar_group).into(holder.iv_share_recent_head);
          } catch (Exception e) {
            // A failure is only logged. The row keeps the default group avatar, and imageUrl stays
            // empty, so the click reports an empty URL.
            Log.w("RecentAdapter", "team icon url could not be signed", e);
          }

        }
      }

      // name and imageUrl are reassigned above, so they are copied into locals that never change
      // before the anonymous listener captures them.
      String finalHeadUrl = imageUrl;
      String finalName = name;
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (onItemClickListener != null) {
            onItemClickListener.onItemClick(recentContact,position, finalHeadUrl, finalName);
          }
        }
      });
    } else {
      // Visibility is set both ways on each bind because holders are recycled between contact rows
      // and the "more" row.
      holder.iv_share_more.setVisibility(View.VISIBLE);
      holder.iv_share_recent_head.setVisibility(View.GONE);
      holder.tv_share_recent_name.setText("更多好友");
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (onItemClickListener != null) {
            onItemClickListener.moreFriend();
          }
        }
      });
    }
  }


  @Override
  public int getItemCount() {
    // Always one more than the contact count, so even an empty list shows the "more" row.
    return recentContacts.size() + 1;
  }

  class MyViewHolder extends RecyclerView.ViewHolder {
    CircleImageView iv_share_recent_head;
    ImageView iv_share_more;
    TextView tv_share_recent_name;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      initView();
    }

    private void initView() {
      iv_share_recent_head = itemView.findViewById(R.id.iv_share_recent_head);
      iv_share_more = itemView.findViewById(R.id.iv_share_more);
      tv_share_recent_name = itemView.findViewById(R.id.tv_share_recent_name);
    }
  }


  public interface OnItemClickListener {
    void onItemClick(RecentContact recentContact,int pos, String headUrl, String name);
    void moreFriend();
  }


  /**
   * A null argument is ignored, so once a listener is set it cannot be cleared through this
   * method.
   */
  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    if (onItemClickListener != null) {
      this.onItemClickListener = onItemClickListener;
    }
  }
}
