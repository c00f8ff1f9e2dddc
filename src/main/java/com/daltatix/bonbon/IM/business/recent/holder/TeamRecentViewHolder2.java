/*
 * Binds one recent chat to a list row each time the adapter converts it. The avatar comes from the
 * team provider for team chats and from the user info provider for all others. Glide loads it over
 * a group or default placeholder, and the row then shows the name, the last message text, an HH:mm
 * time and an unread badge. The tap listener is set again on every bind and asks the adapter for
 * its callback only at tap time, so a callback set later still applies.
 */
package com.daltatix.bonbon.IM.business.recent.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.IM.business.recent.RecentContactsCallback;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.business.uinfo.UserInfoHelper;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.BaseViewHolder;
import com.daltatix.bonbon.IM.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.FriendAdapter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A recent chat row: avatar, name, last message, time and unread count; a tap opens it. */
public class TeamRecentViewHolder2 extends RecyclerViewHolder<FriendAdapter, BaseViewHolder, RecentContact> {

    public TeamRecentViewHolder2(FriendAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact recent, int position, boolean isScrolling) {
        View view = holder.getConvertView();
        ImageView head = view.findViewById(R.id.img_head);
        String avatar;
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            Team team = NimUIKitImpl.getTeamProvider().getTeamById(recent.getContactId());
            // A team or user unknown to its provider yields a null avatar, and Glide then shows
            // the placeholder.
            avatar = team == null ? null : team.getIcon();
        } else {
            UserInfo user = NimUIKitImpl.getUserInfoProvider().getUserInfo(recent.getContactId());
            avatar = user == null ? null : user.getAvatar();
        }
        Glide.with(holder.getContext()).load(avatar).placeholder(recent.getSessionType() == SessionTypeEnum.Team
                ? R.mipmap.nim_avatar_group : R.mipmap.head_default).into(head);
        holder.setText(R.id.tv_nickname, UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
        // -1 and 0.45f pass through as align and scale; MoonUtil sets the content as plain text,
        // or an empty string for null.
        MoonUtil.identifyRecentVHFaceExpressionAndTags(holder.getContext(), view.findViewById(R.id.tv_message),
                recent.getContent(), -1, 0.45f);
        // Only hour and minute are shown, so a message from an earlier day looks the same as one
        // from today at that time.
        holder.setText(R.id.tv_date_time, new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(recent.getTime())));
        TextView unread = view.findViewById(R.id.unread_number_tip);
        int count = recent.getUnreadCount();
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The badge caps at 99+: 100 shows as 99+ and 5 shows as 5. The text is set even when a
        // count of zero hides the badge.
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
        view.setOnClickListener(v -> {
            RecentContactsCallback callback = getAdapter().getCallback();
            if (callback != null) {
                callback.onItemClick(recent);
            }
        });
    }
}
