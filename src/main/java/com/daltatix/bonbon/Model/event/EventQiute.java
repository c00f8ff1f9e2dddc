/*
 * Carries one boolean, fixed at construction and read through isflag.
 */
package com.daltatix.bonbon.Model.event;

public class EventQiute {
    private boolean flag;

    public EventQiute(boolean flag) {
        this.flag = flag;
    }

    public boolean isflag() {
        return flag;
    }
}
