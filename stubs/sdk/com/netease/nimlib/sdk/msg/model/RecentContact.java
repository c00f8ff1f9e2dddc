// Stand-in for the NIM SDK class RecentContact.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/** Fields are public for the stand-in's internals; the app uses the getters and setters. */
public class RecentContact implements Serializable {
    public final String contactId;
    public final SessionTypeEnum sessionType;
    public String content;
    public String fromAccount;
    public MsgTypeEnum msgType;
    public long time;
    public int unreadCount;
    public long tag;

    /**
     * A public constructor exists only in this stub. In the SDK, RecentContact is an interface,
     * and its instances come from the SDK's services.
     */
    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getContent() {
        return content;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }
}
