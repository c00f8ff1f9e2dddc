/*
 * Holds the system-message unread count for the whole process, reached through one eagerly created
 * instance.
 */
package com.daltatix.bonbon.IM.common;

public class SystemMessageUnreadManager {
    private static final SystemMessageUnreadManager instance = new SystemMessageUnreadManager();
    private int sysMsgUnreadCount;

    public static SystemMessageUnreadManager getInstance() {
        return instance;
    }

    public int getSysMsgUnreadCount() {
        return sysMsgUnreadCount;
    }

    public synchronized void setSysMsgUnreadCount(int unreadCount) {
        sysMsgUnreadCount = unreadCount;
    }
}
