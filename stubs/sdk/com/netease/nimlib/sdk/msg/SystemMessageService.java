// Stand-in for the NIM SDK class SystemMessageService.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.cloud.Call;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

import java.util.ArrayList;
import java.util.List;

/** The logged-in account's system messages, newest first. */
public class SystemMessageService {
    private final NimCloud c = NimCloud.get();

    public InvocationFuture<List<SystemMessage>> querySystemMessageByType(List<SystemMessageType> types, int offset, int limit) {
        return new Call<>(() -> {
            List<SystemMessage> list = mine(types, false);
            return new ArrayList<>(list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size())));
        });
    }

    public int querySystemMessageUnreadCountBlock() {
        return mine(null, true).size();
    }

    public int querySystemMessageUnreadCountByType(List<SystemMessageType> types) {
        return mine(types, true).size();
    }

    public void resetSystemMessageUnreadCountByType(List<SystemMessageType> types) {
        for (SystemMessage s : mine(types, true)) {
            s.unread = false;
        }
    }

    public void setSystemMessageStatus(long messageId, SystemMessageStatus status) {
        for (SystemMessage s : mine(null, false)) {
            if (s.messageId == messageId) {
                s.status = status;
            }
        }
    }

    private List<SystemMessage> mine(List<SystemMessageType> types, boolean unreadOnly) {
        List<SystemMessage> list = new ArrayList<>();
        synchronized (c) {
            for (SystemMessage s : c.myBox().system) {
                if ((types == null || types.contains(s.type)) && (!unreadOnly || s.unread)) {
                    list.add(s);
                }
            }
        }
        return list;
    }
}
