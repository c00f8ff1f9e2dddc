/*
 * Holds two user ids, one for the acting user and one for the blacked user.
 */
package com.daltatix.bonbon.Model.bean;

public class AddBlacklist {

    private String userId;
    private String blackedId;

    /**
     * There is no no-argument constructor, so both ids must be given when the object is created;
     * null is not rejected.
     */
    public AddBlacklist(String userId, String blackedId) {
        this.userId = userId;
        this.blackedId = blackedId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBlackedId() {
        return blackedId;
    }

    public void setBlackedId(String blackedId) {
        this.blackedId = blackedId;
    }
}
