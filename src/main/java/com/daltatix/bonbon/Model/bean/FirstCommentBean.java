/*
 * One comment with its author's id, nickname and portrait, its text, attached paths, creation
 * time, praise count and whether the current user praised it.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;

public class FirstCommentBean implements Serializable {

    public String id;
    public String userId;
    public String nickname;
    public String content;
    public String portrait;
    public String dynamicId;
    public String paths;
    public String createTime;
    public boolean praisedByCurrentUser;
    public int praiseNum;


}
