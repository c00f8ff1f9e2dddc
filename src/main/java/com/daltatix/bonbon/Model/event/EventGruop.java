/*
 * Carries a single boolean flag, fixed at construction and changeable later through setIsflag.
 */
package com.daltatix.bonbon.Model.event;

/**
 * 群聊界面是否更新列表
 */
public class EventGruop {
    private boolean isflag;

    public EventGruop(boolean isflag) {
        this.isflag = isflag;
    }

    public boolean isIsflag() {
        return isflag;
    }

    public void setIsflag(boolean isflag) {
        this.isflag = isflag;
    }
}
