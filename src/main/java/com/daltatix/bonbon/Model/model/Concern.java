/*
 * Holds a pair of user ids, the following user and the followed one, both required by the
 * constructor and replaceable through setters.
 */
package com.daltatix.bonbon.Model.model;

/**
 * 关注
 */

public class Concern {

    private String userId;
    private String concernedId;

    /**
     * Nothing checks that the two ids differ or are non-null.
     */
    public Concern(String userId, String concernedId) {
        this.userId = userId;
        this.concernedId = concernedId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConcernedId() {
        return concernedId;
    }

    public void setConcernedId(String concernedId) {
        this.concernedId = concernedId;
    }

}
