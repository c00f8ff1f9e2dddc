/*
 * Carries one int dressType, fixed when the event is constructed.
 */
package com.daltatix.bonbon.Model.event;

public class EventDress {
    private int dressType;

    public EventDress(int dressType) {
        this.dressType = dressType;
    }
}
