/*
 * Carries an activity id, a user id and an int status, all set once by the only constructor.
 */
package com.daltatix.bonbon.Model.bean;

public class ApplyTeam {
    private String activityId;
    private String userId;
    private int status;

    public ApplyTeam(String activityId, String userId, int status) {
        this.activityId = activityId;
        this.userId = userId;
        this.status = status;
    }
}
