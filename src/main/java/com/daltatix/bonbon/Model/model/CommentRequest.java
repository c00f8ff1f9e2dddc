/*
 * Serializable payload with public fields for posting a comment or a reply.
 */
package com.daltatix.bonbon.Model.model;

import java.io.Serializable;

public class CommentRequest implements Serializable {
    public int type;//1：评论，2：回复
    public String dynamicId;//动态id
    public String parentId;//父评论id
}
