/*
 * Bundles a flag, a list position and a chat message into one value object. The one-argument
 * constructor sets only the flag, so position stays 0 and the message stays null; readers must not
 * assume those two are filled.
 */
package com.daltatix.bonbon.Model.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 点击删除图片
 */
public class EventCustom {
    private boolean isflag;
    private int position;
    private IMMessage imMessage;

    public EventCustom(boolean isflag) {
        this.isflag = isflag;
    }

    /**
     * Position is stored as given, with no range check against any list.
     */
    public EventCustom(boolean isflag, int position, IMMessage imMessage) {
        this.isflag = isflag;
        this.position = position;
        this.imMessage = imMessage;
    }

    public boolean isIsflag() {
        return isflag;
    }

    public void setIsflag(boolean isflag) {
        this.isflag = isflag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
