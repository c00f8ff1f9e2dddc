/*
 * Carries one boolean, fixed when the event is constructed.
 */
package com.daltatix.bonbon.Model.event;

public class EventHome {
    private boolean flag;

    public EventHome(boolean flag) {
        this.flag = flag;
    }
}
