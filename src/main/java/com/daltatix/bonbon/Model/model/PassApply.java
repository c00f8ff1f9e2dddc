/*
 * Bundles five strings taken in one constructor call. No getters or setters exist, so the values
 * never change after construction and only reflection-based code can read them. Keep the argument
 * order in mind, since swapping two String arguments still compiles.
 */
package com.daltatix.bonbon.Model.model;

public class PassApply {
    private String id;
    private String applyId;
    private String validateMessage;
    private String remark;
    private String groupId;

    public PassApply(String id, String applyId, String validateMessage, String remark, String groupId) {
        this.id = id;
        this.applyId = applyId;
        this.validateMessage = validateMessage;
        this.remark = remark;
        this.groupId = groupId;
    }
}
