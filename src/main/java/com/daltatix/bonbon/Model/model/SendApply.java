/*
 * Describes one friend or group application: the target user, messages, group and a state code.
 * Three constructors cover an empty instance, a new application with an explicit state, and an
 * existing application identified by applyId.
 */
package com.daltatix.bonbon.Model.model;

public class SendApply {
    public SendApply(String appliedId, String validateMessage, String remark, String description, String groupId,int applyState) {
        this.appliedId = appliedId;
        this.validateMessage = validateMessage;
        this.remark = remark;
        this.description = description;
        this.groupId = groupId;
        this.applyState = applyState;
    }

    /**
     * Delegates to the other constructor with applyState 0, then sets applyId. Both six-argument
     * forms start with Strings and differ only in the type of the last parameter, so the argument
     * types alone decide which one a call reaches.
     */
    public SendApply(String applyId, String appliedId, String validateMessage, String remark, String description, String groupId) {
        this(appliedId, validateMessage, remark, description, groupId, 0);
        this.applyId = applyId;
    }

    /**
     * Every field stays at its Java default: strings null and applyState 0.
     */
    public SendApply(){

    }

    public String getAppliedId() {
        return appliedId;
    }

    public void setAppliedId(String appliedId) {
        this.appliedId = appliedId;
    }

    public String getValidateMessage() {
        return validateMessage;
    }

    public void setValidateMessage(String validateMessage) {
        this.validateMessage = validateMessage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }
    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
    private String applyId;
    private  String appliedId;//申请用户id
    private String validateMessage;//附带的信息，验证信息
    private String remark;//备注 remark
    private String description;
    private String groupId;//群组id
    private int applyState;//申请状态，-1：未申请，0：申请群聊，1：申请好友
}
