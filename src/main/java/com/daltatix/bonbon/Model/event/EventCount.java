/*
 * Carries one boolean, set once in the constructor and read through isflag.
 */
package com.daltatix.bonbon.Model.event;

public class EventCount {
    private boolean flag;

    public EventCount(boolean flag) {
        this.flag = flag;
    }

    public boolean isflag() {
        return flag;
    }
}
