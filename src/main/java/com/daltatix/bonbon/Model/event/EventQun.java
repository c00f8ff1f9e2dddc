/*
 * Holds one boolean flag, required by the only constructor and changeable through setIsflag.
 */
package com.daltatix.bonbon.Model.event;

/**
 * 群聊界面是否回到聊天界面
 */
public class EventQun {

    private boolean isflag;

    public EventQun(boolean isflag) {
        this.isflag = isflag;
    }

    public boolean isIsflag() {
        return isflag;
    }

    public void setIsflag(boolean isflag) {
        this.isflag = isflag;
    }
}
