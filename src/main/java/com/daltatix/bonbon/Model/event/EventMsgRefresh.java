/*
 * Optionally wraps one recent-contact entry; with the no-argument constructor the data is null, so
 * readers must check it before use.
 */
package com.daltatix.bonbon.Model.event;

import com.netease.nimlib.sdk.msg.model.RecentContact;

/**
 * 通知消息列表刷新
 */
public class EventMsgRefresh {
    private RecentContact data;
    public EventMsgRefresh(){

    }
    public EventMsgRefresh(RecentContact data){
        this.data = data;
    }

    public RecentContact getData() {
        return data;
    }

    public void setData(RecentContact data) {
        this.data = data;
    }

}
