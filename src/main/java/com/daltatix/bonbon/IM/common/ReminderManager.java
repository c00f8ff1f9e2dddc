package com.daltatix.bonbon.IM.common;

/** Holds the unread count of contact notices shown on the contacts tab. */
public class ReminderManager {
    private static final ReminderManager instance = new ReminderManager();
    private int contactUnreadNum;

    public static ReminderManager getInstance() {
        return instance;
    }

    public void updateContactUnreadNum(int unreadNum) {
        contactUnreadNum = unreadNum;
    }
}
