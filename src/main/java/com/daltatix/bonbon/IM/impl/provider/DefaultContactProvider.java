/*
 * Looks up the alias the current user set for a friend, through the NIM friend service.
 */
package com.daltatix.bonbon.IM.impl.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;

public class DefaultContactProvider {
    public String getAlias(String account) {
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        // An account that is not a friend gives null.
        return friend == null ? null : friend.getAlias();
    }
}
