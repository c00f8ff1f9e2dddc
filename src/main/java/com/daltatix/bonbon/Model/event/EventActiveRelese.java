/*
 * Carries one boolean, fixed at construction and read through isFlag.
 */
package com.daltatix.bonbon.Model.event;

public class EventActiveRelese {
    private boolean flag;

    public EventActiveRelese(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
