/*
 * Wraps one chat message given at construction; the reference is stored as is and may be null.
 */
package com.daltatix.bonbon.Model.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 点击头像弹出dialog
 */
public class EventHeadOnclick {
    private IMMessage mIMMessage;

    public EventHeadOnclick(IMMessage IMMessage) {
        mIMMessage = IMMessage;
    }

    public IMMessage getIMMessage() {
        return mIMMessage;
    }

    public void setIMMessage(IMMessage IMMessage) {
        mIMMessage = IMMessage;
    }
}
