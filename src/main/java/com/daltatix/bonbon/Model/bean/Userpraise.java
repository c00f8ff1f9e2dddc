/*
 * Pairs two user ids, the acting user and the one praised, set together by the constructor and
 * read or replaced through plain accessors with no validation.
 */
package com.daltatix.bonbon.Model.bean;

public class Userpraise {
    /**
     * userId : 用户id
     */

    private String userId;
    private String praisedId;

    public Userpraise(String userId, String praisedId) {
        this.userId = userId;
        this.praisedId = praisedId;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPraisedId() {
        return praisedId;
    }

    public void setPraisedId(String praisedId) {
        this.praisedId = praisedId;
    }
}
