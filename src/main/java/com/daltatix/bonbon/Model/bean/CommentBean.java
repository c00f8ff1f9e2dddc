/*
 * Read-only holder of three strings, with type kept as text rather than a number.
 */
package com.daltatix.bonbon.Model.bean;

public class CommentBean {
    private String type;
    private String fromAccid;
    private String chatType;

    public String getType() {
        return type;
    }

    public String getFromAccid() {
        return fromAccid;
    }

    public String getChatType() {
        return chatType;
    }
}
