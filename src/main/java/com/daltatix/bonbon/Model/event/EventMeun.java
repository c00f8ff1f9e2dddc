/*
 * Carries one boolean, fixed when the event is constructed.
 */
package com.daltatix.bonbon.Model.event;

public class EventMeun {
    private boolean flag;

    public EventMeun(boolean flag) {
        this.flag = flag;
    }
}
