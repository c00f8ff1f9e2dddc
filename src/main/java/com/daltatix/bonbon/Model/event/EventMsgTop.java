/*
 * Carries one RecentContact from the messaging SDK, set in the constructor; getData hands back
 * that same reference.
 */
package com.daltatix.bonbon.Model.event;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public class EventMsgTop {
    private RecentContact data;

    public EventMsgTop(RecentContact data) {
        this.data = data;
    }

    public RecentContact getData() {
        return data;
    }
}
