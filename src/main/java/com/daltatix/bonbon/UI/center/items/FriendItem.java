/*
 * Recycler row (view type 1) for a Member that is either a person or a team, with an optional
 * check box and an optional parent GroupListItem whose selection it copies. For P2P members,
 * missing nickname and portrait are filled from TeamMemberUtil, and that utility draws the name
 * and avatar. For other types, the team is looked up through the NIM TeamService and its name and
 * icon are shown. Binding writes the resolved name and portrait back into the Member, so later
 * reads of the data see them. Taps are forwarded to the Callback.
 */
package com.daltatix.bonbon.UI.center.items;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.daltatix.bonbon.View.recycler.RecyclerHolder;
import com.daltatix.bonbon.View.recycler.RecyclerItem;

import de.hdodenhof.circleimageview.CircleImageView;

//所有好友数据
public class FriendItem extends RecyclerItem<Member> {

    /**
     * May be null; taps are then ignored.
     */
    private Callback callback;
    private GroupListItem itemGroup;
    /**
     * Static, so setCount on any instance sets one value shared by every FriendItem.
     */
    private static int count;
    /**
     * Starts true, so the check box is shown unless setShowSelect(false) is called before the row
     * binds.
     */
    private boolean isShowSelect = true;

    public FriendItem(Member label, Callback callback) {
        super(label);
        this.callback = callback;
    }

    public void setCount(int countSelect) {
        count = countSelect;

    }

    /**
     * Stores the parent and copies its selected flag into this Member once, at link time. Nothing
     * is copied when the group, this Member or the group's data is null, and later changes to the
     * group are not pushed down by this method.
     */
    public void setGroup(GroupListItem groupItem) {
        itemGroup = groupItem;
        if (itemGroup == null || getData() == null || itemGroup.getData() == null) {
            return;
        }
        getData().setSelected(itemGroup.getData().isSelected());
    }

    public GroupListItem getGroup() {
        return itemGroup;
    }

    @Override
    protected RecyclerHolder getViewHolder(View itemView) {
        return new MemberHolder(itemView);
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    @Override
    public int getLayout() {
        return R.layout.selete_item_frinds;
    }

    @Override
    public int getType() {
        return 1;
    }


    public interface Callback {

        void onMemberSelected(FriendItem item);

    }

    private static class MemberHolder extends RecyclerHolder<FriendItem> {


        private CheckBox checkSelect;
        private TextView textName;
        private CircleImageView mCircleImageView;

        public MemberHolder(@NonNull View itemView) {
            super(itemView);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            checkSelect = (CheckBox) itemView.findViewById(R.id.check_select);
            mCircleImageView = (CircleImageView) itemView.findViewById(R.id.img_avatar);
        }

        @Override
        public void onDataBind(int position, FriendItem item) {
            Member data = item.getData();
            if (data == null) {
                return;
            }
            // A hidden check box keeps its previous checked state; it is simply not visible.
            if (item.isShowSelect) {
                checkSelect.setVisibility(View.VISIBLE);
                checkSelect.setChecked(data.isSelected());

            } else {
                checkSelect.setVisibility(View.GONE);
            }
            // Only P2P rows go through TeamMemberUtil keyed by the member id; every other session
            // type is handled as a team.
            if (data.getType() == SessionTypeEnum.P2P) {
                // Only blank fields are filled, so a nickname or portrait already on the Member is
                // kept.
                if (TextUtils.isEmpty(data.getNickname())) {
                    item.getData().setNickname(TeamMemberUtil.getInstance(data.getId()).getTeamMemberName());
                }
                if (TextUtils.isEmpty(data.getPortrait())) {
                    item.getData().setPortrait(TeamMemberUtil.getInstance(data.getId()).getTeamMemberPicture());
                }
                TeamMemberUtil.getInstance(data.getId())
                        .setTeamMemberName(textName)
                        .setTeamMemberPicture(itemView.getContext(), mCircleImageView)
                        .clear();
            } else {
                // When this returns null, the name and avatar views show the member's nickname and
                // the default group avatar.
                textName.setText(data.getNickname());
                // Clearing first cancels any load still running for the view's previous row, so
                // the default group avatar is not overwritten by a stale image.
                Glide.with(itemView.getContext()).clear(mCircleImageView);
                mCircleImageView.setImageResource(R.mipmap.nim_avatar_group);
                // This lookup runs during each bind, so its cost falls on the thread that binds
                // rows.
                Team team = NIMClient.getService(TeamService.class).queryTeamBlock(data.getId());
                if (team != null) {
                    // An empty team name leaves the nickname already shown and stored unchanged.
                    if (!TextUtils.isEmpty(team.getName())) {
                        textName.setText(team.getName());
                        item.getData().setNickname(team.getName());
                    }
                    try {
                        // The negated test sends icons that are empty or contain http straight to
                        // loading and sends only non-empty values without http to signing.
                        // Example: a full web address loads as is, while a bare key such as a
                        // bucket path is presigned first.
                        if (!(!TextUtils.isEmpty(team.getIcon()) && !team.getIcon().contains("http") && !team.getIcon().contains("https"))) {
                            item.getData().setPortrait(team.getIcon());
                            Glide.with(itemView.getContext()).load(new MyGlideUrl(team.getIcon())).placeholder(R.mipmap.nim_avatar_group).into(mCircleImageView);
                        } else {
                            // A bare storage key needs a signed URL before it can be loaded
                            String signedUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), team.getIcon(), Constants.bucket_name_TIME);
                            // The stored portrait becomes the signed URL rather than the key, so
                            // it stays usable only for the signing period.
                            item.getData().setPortrait(signedUrl);
                            Glide.with(itemView.getContext()).load(new MyGlideUrl(signedUrl)).placeholder(R.mipmap.nim_avatar_group).into(mCircleImageView);
                        }
                    } catch (Exception e) {
                        // Any failure in signing or loading falls back to the default group
                        // avatar; the name set above stays as it is.
                        Log.w("FriendItem", "Failed to load team icon", e);
                        Glide.with(itemView.getContext()).clear(mCircleImageView);
                        mCircleImageView.setImageResource(R.mipmap.nim_avatar_group);
                    }
                }
            }
            // Replaced on every bind so a recycled view reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.callback == null) {
                        return;
                    }
                    item.callback.onMemberSelected(item);
                }
            });
        }

    }
}
