/*
 * Carries a position index and six strings, all fixed at construction and read through getters.
 */
package com.daltatix.bonbon.Model.event;

public class EventNewFriend {
    private int position;
    private String id;
    private String applyId;
    private String appliedId;
    private String validateMessage;
    private String remark;
    private String groupId;

    /**
     * applyId and appliedId are adjacent String parameters, so swapping them compiles silently.
     * Keep the argument order matching the field names, since every parameter after position is a
     * String.
     */
    public EventNewFriend(int position, String id, String applyId, String appliedId, String validateMessage, String remark, String groupId) {
        this.position = position;
        this.id = id;
        this.applyId = applyId;
        this.appliedId = appliedId;
        this.validateMessage = validateMessage;
        this.remark = remark;
        this.groupId = groupId;
    }

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getValidateMessage() {
        return validateMessage;
    }

    public String getRemark() {
        return remark;
    }

    public String getGroupId() {
        return groupId;
    }
}
