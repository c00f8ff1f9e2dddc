/*
 * Carries one boolean, fixed when the event is constructed.
 */
package com.daltatix.bonbon.Model.event;

public class EventMessage {
    private boolean flag;

    public EventMessage(boolean flag) {
        this.flag = flag;
    }
}
