/*
 * Carries a single unread count, set at construction and replaceable later; no bounds are
 * enforced.
 */
package com.daltatix.bonbon.Model.event;

/**
 * 拖拽输入框
 */
public class EventDrop {
    private int unreadNum;

    public EventDrop(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
