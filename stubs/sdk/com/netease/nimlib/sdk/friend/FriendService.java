// Stand-in for the NIM SDK class FriendService.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.cloud.NimCloud;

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
}
