/*
 * One comment record. Several accessor names differ from the fields they touch: getCommentedId
 * reads repliedUserId, getCommentBodys reads repliedId, getComment reads content and
 * getCommentImage reads paths. The six-argument constructor sets every field except id, createTime
 * and userSimple, which stay null until their setters are called.
 */
package com.daltatix.bonbon.Model.bean;

public class Comment {
    private String id;
    private String  repliedId;
    private String parentId;
    private String dynamicId;
    private String createTime;
    private String content;  //评论内容
    private String repliedUserId;
    private String paths;
    /**
     * The author data uses the nested UserSimple type declared in CommentCommentBean.
     */
    private CommentCommentBean.UserSimple userSimple;


    public Comment(){}

    /**
     * Argument order differs from field order: parentId comes first, before repliedId.
     */
    public Comment(String parentId, String repliedId, String dynamicId, String content, String repliedUserId, String paths) {
        this.parentId = parentId;
        this.repliedId = repliedId;
        this.dynamicId = dynamicId;
        this.content = content;
        this.repliedUserId = repliedUserId;
        this.paths = paths;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * Reads repliedUserId, the value set by the constructor's fifth argument.
     */
    public String getCommentedId() {
        return repliedUserId;
    }

    public void setCommentedId(String commentedId) {
        this.repliedUserId = commentedId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Reads repliedId, not any text; the comment text is read through getComment.
     */
    public String getCommentBodys() {
        return repliedId;
    }

    public void setCommentBodys(String commentBodys) {
        this.repliedId = commentBodys;
    }

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getComment() {
        return content;
    }

    public void setComment(String comment) {
        this.content = comment;
    }

    public String getCommentImage() {
        return paths;
    }

    public void setCommentImage(String commentImage) {
        this.paths = commentImage;
    }

    public CommentCommentBean.UserSimple getUserSimple() {
        return userSimple;
    }

    public void setUserSimple(CommentCommentBean.UserSimple userSimple) {
        this.userSimple = userSimple;
    }

}
