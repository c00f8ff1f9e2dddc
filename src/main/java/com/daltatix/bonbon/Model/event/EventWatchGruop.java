/*
 * Carries one boolean, fixed at construction and read through isflag.
 */
package com.daltatix.bonbon.Model.event;

public class EventWatchGruop {
    private boolean flag;

    public EventWatchGruop(boolean flag) {
        this.flag = flag;
    }

    public boolean isflag() {
        return flag;
    }
}
