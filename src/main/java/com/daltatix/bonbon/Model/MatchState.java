/*
 * Holds a target user id and a chat type string, both null until their setters run.
 */
package com.daltatix.bonbon.Model;

public class MatchState {
    private String targetUserId;
    private String chatType;

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }
}
