// Stand-in for the NIM SDK class SystemMessage.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

import java.io.Serializable;

/** Fields are public for the stand-in's internals; the app uses the getters and setters. */
public class SystemMessage implements Serializable {
    public final long messageId;
    public final SystemMessageType type;
    public final String fromAccount;
    public final String targetId;
    public final String content;
    public final long time = System.currentTimeMillis();
    public SystemMessageStatus status = SystemMessageStatus.init;
    public boolean unread = true;

    public SystemMessage(long messageId, SystemMessageType type, String fromAccount, String targetId, String content) {
        this.messageId = messageId;
        this.type = type;
        this.fromAccount = fromAccount;
        this.targetId = targetId;
        this.content = content;
    }

    public long getMessageId() {
        return messageId;
    }

    public SystemMessageType getType() {
        return type;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public SystemMessageStatus getStatus() {
        return status;
    }

    public void setStatus(SystemMessageStatus status) {
        this.status = status;
    }
}
