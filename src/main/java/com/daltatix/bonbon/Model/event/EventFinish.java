/*
 * Carries one account-deletion flag. The no-argument constructor leaves it false, so only the
 * boolean constructor or setDeleteAccount can make it true.
 */
package com.daltatix.bonbon.Model.event;

/**
 * 退出
 */
public class EventFinish {
    private boolean isDeleteAccount;

    public EventFinish(){

    }

    public EventFinish(boolean isDeleteAccount) {
        this.isDeleteAccount = isDeleteAccount;
    }

    public boolean isDeleteAccount() {
        return isDeleteAccount;
    }

    public void setDeleteAccount(boolean deleteAccount) {
        isDeleteAccount = deleteAccount;
    }
}
