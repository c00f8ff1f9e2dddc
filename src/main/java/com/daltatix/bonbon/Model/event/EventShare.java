/*
 * Carries one finish flag, fixed at construction and read through isFinish.
 */
package com.daltatix.bonbon.Model.event;

public class EventShare {
    private boolean finish;

    public EventShare(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
