/*
 * Holds targetId, praisedUserId and type as public fields, with only the default constructor.
 */
package com.daltatix.bonbon.Model.model;

public class CommentPraise {
    public String targetId;
    public String praisedUserId;
    public int type;
}
