/*
 * Carries one boolean, fixed when the event is constructed.
 */
package com.daltatix.bonbon.Model.event;

public class EventStickers {
    private boolean flag;

    public EventStickers(boolean flag) {
        this.flag = flag;
    }
}
