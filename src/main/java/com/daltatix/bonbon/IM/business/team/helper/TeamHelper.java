/*
 * Builds display names for team members and shows a toast naming the accounts whose invitation
 * failed because they joined too many groups.
 */
package com.daltatix.bonbon.IM.business.team.helper;

import android.content.Context;
import android.text.TextUtils;

import com.daltatix.bonbon.IM.business.uinfo.UserInfoHelper;
import com.daltatix.bonbon.IM.common.ToastHelper;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class TeamHelper {

    public static void onMemberTeamNumOverrun(List<String> failedAccounts, Context context) {
        StringBuilder names = new StringBuilder();
        for (String account : failedAccounts) {
            // Joins the names with the Chinese enumeration comma and puts no separator before the
            // first; an empty list yields a toast with no names.
            names.append(names.length() == 0 ? "" : "、").append(UserInfoHelper.getUserDisplayName(account));
        }
        ToastHelper.showToast(context, names + " 加入的群数量已达上限，邀请失败");
    }

    /** "我" for the current account, else the group nickname, else the user's display name. */
    public static String getTeamMemberDisplayName(String tid, String account) {
        // The current account gets "我" before any lookup.
        if (account.equals(NimUIKitImpl.getAccount())) {
            return "我";
        }
        return getDisplayNameWithoutMe(tid, account);
    }

    /** Alias first, then the group nickname, then the nickname or account. */
    public static String getDisplayNameWithoutMe(String tid, String account) {
        String alias = NimUIKitImpl.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        // A missing member or a blank team nickname falls through to the user display name.
        TeamMember member = NIMClient.getService(TeamService.class).queryTeamMemberBlock(tid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return UserInfoHelper.getUserDisplayName(account);
    }
}
