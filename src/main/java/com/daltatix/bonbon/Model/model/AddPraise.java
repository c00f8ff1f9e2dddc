/*
 * Holds targetId, praisedUserId and type as public fields and userId as a private one; the
 * no-argument constructor leaves all four unset.
 */
package com.daltatix.bonbon.Model.model;

public class AddPraise {
    public String targetId;
    public String praisedUserId;
    public int type;
    private String userId;

    public AddPraise() {
    }

    /**
     * Takes userId second although it is declared last; type is not set here and stays 0.
     */
    public AddPraise(String targetId, String userId, String praisedUserId) {
        this.targetId = targetId;
        this.userId = userId;
        this.praisedUserId = praisedUserId;
    }
}
