/*
 * Bundles a flag, a position and a chat message into one value. The one-argument constructor sets
 * only the flag, so position stays 0 and the message null.
 */
package com.daltatix.bonbon.Model.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 刷新自己发送文件的状态
 */
public class EventShapChat {
    private IMMessage mIMMessage;
    private int position;

    public EventShapChat(boolean isHascheck) {
        this.isflag = isHascheck;
    }

    public EventShapChat(boolean isHascheck, int position,IMMessage IMMessage) {
        this.isflag = isHascheck;
        this.position = position;
        this.mIMMessage = IMMessage;
    }

    public IMMessage getIMMessage() {
        return mIMMessage;
    }

    public void setIMMessage(IMMessage IMMessage) {
        mIMMessage = IMMessage;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The getter here is named isflag, not isIsflag as in the similar flag events.
     */
    public boolean isflag() {
        return isflag;
    }

    public void setIsflag(boolean isflag) {
        this.isflag = isflag;
    }

    /**
     * Declared last, yet both constructors still assign it, since field order does not affect
     * constructor assignment.
     */
    private boolean isflag;
}
