/*
 * Carries one RecentContact from the messaging SDK, fixed at construction; getData returns that
 * same reference.
 */
package com.daltatix.bonbon.Model.event;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class EventMsgDown {
    private RecentContact data;

    public EventMsgDown(RecentContact data) {
        this.data = data;
    }

    public RecentContact getData() {
        return data;
    }
}
