/*
 * Carries one boolean, fixed when the event is constructed.
 */
package com.daltatix.bonbon.Model.event;

public class EventP2PMessage {
    private boolean flag;

    public EventP2PMessage(boolean flag) {
        this.flag = flag;
    }
}
