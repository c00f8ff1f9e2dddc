// Stand-in for the NIM SDK class MsgIndexRecord.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/** A search hit: the (latest) matching message of a session and the number of matches. */
public class MsgIndexRecord implements Serializable {
    private final IMMessage message;
    private final String query;
    public int count = 1;

    public MsgIndexRecord(IMMessage message, String query) {
        this.message = message;
        this.query = query;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getQuery() {
        return query;
    }

    public String getText() {
        return message.getContent();
    }

    public SessionTypeEnum getSessionType() {
        return message.getSessionType();
    }

    public String getSessionId() {
        return message.getSessionId();
    }

    public int getCount() {
        return count;
    }
}
