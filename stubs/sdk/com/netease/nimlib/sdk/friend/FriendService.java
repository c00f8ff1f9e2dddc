// Stand-in for the NIM SDK class FriendService.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.friend.model.Friend;

import java.util.ArrayList;
import java.util.List;

public class FriendService {
    public boolean isMyFriend(String account) {
        NimCloud c = NimCloud.get();
        return c.account() != null && c.isFriend(c.account(), account);
    }

    public List<String> getFriendAccounts() {
        NimCloud c = NimCloud.get();
        String me = c.account();
        return me == null ? new ArrayList<>() : c.friends(me);
    }

    /** The friend entry of {@code account}, or null when it is no friend of the logged-in account. */
    public Friend getFriendByAccount(String account) {
        NimCloud c = NimCloud.get();
        String me = c.account();
        return me == null || !c.isFriend(me, account) ? null : new Friend(c.alias(me, account));
    }
}
