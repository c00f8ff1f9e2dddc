/*
 * Carries a single boolean flag; the only constructor requires it, so there is no default value.
 */
package com.daltatix.bonbon.Model.event;

/**
 * 通知群聊
 */
public class EventNoticeMessage {
    private boolean isflag;

    public EventNoticeMessage(boolean isflag) {
        this.isflag = isflag;
    }

    public boolean isIsflag() {
        return isflag;
    }

    public void setIsflag(boolean isflag) {
        this.isflag = isflag;
    }
}
