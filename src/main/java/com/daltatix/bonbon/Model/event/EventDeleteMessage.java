/*
 * Wraps one chat message; with no constructor argument, it stays null until setImMessage is
 * called.
 */
package com.daltatix.bonbon.Model.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 聊天界面删除文件
 */
public class EventDeleteMessage {


    private IMMessage imMessage;

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
