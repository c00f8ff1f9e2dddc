/*
 * Pairs a boolean with the SDK's SystemMessageType, both fixed at construction; only the boolean
 * has a getter, isflag.
 */
package com.daltatix.bonbon.Model.event;

import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

public class EventNotice {
    private boolean flag;
    private SystemMessageType type;

    public EventNotice(boolean flag, SystemMessageType type) {
        this.flag = flag;
        this.type = type;
    }

    public boolean isflag() {
        return flag;
    }
}
