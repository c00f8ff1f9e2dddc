// Stand-in for the NIM SDK class MsgServiceObserve.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimCloud.get().observe(NimCloud.RECEIVE, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimCloud.get().observe(NimCloud.RECENT, observer, register);
    }

    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        NimCloud.get().observe(NimCloud.RECENT_DELETED, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimCloud.get().observe(NimCloud.MSG_STATUS, observer, register);
    }
}
