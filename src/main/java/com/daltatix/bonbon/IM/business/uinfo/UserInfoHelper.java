/*
 * Resolves display names for accounts and titles for sessions from the kit's contact, user and
 * team providers.
 */
package com.daltatix.bonbon.IM.business.uinfo;

import android.text.TextUtils;

import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {

    /** Alias, else nickname, else the account itself. */
    public static String getUserDisplayName(String account) {
        String alias = NimUIKitImpl.getContactProvider().getAlias(account);
        if (!TextUtils.isEmpty(alias)) {
            return alias;
        }
        UserInfo user = NimUIKitImpl.getUserInfoProvider().getUserInfo(account);
        // A missing user or a blank name falls back to the raw account id.
        return user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : account;
    }

    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            Team team = NimUIKitImpl.getTeamProvider().getTeamById(id);
            // A team that isn't found is titled by its id.
            return team == null ? id : team.getName();
        }
        // A P2P chat with one's own account is titled "我的电脑" instead of a user name.
        if (sessionType == SessionTypeEnum.P2P && id.equals(NimUIKitImpl.getAccount())) {
            return "我的电脑";
        }
        return getUserDisplayName(id);
    }
}
