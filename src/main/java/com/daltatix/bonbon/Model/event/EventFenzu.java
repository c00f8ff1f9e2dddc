/*
 * Carries one boolean, fixed at construction and read through isflag.
 */
package com.daltatix.bonbon.Model.event;

public class EventFenzu {
    private boolean flag;

    public EventFenzu(boolean flag) {
        this.flag = flag;
    }

    public boolean isflag() {
        return flag;
    }
}
