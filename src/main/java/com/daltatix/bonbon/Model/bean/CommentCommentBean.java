/*
 * Response shape for a list of comment records: an int code, a message and a DataBean whose list
 * holds CommentComment items. Each item carries two UserSimple users with paired comment,
 * comment2, commentImage and commentImage2 fields, plus a dynamic's id, content, paths and an
 * isDeleteDynamic int. UserSimple is also reused by CommentZanBean.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class CommentCommentBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CommentComment> list;

        public List<CommentComment> getList() {
            return list;
        }
    }

    public static class CommentComment {
        private String id;
        private String parentId;
        private String dynamicId;
        /**
         * An int here, while CommentBean keeps its type as a String.
         */
        private int type;
        private UserSimple userSimple;
        /**
         * Null when the received record lacks it, so check before reading its fields.
         */
        private UserSimple userSimple2;
        private String comment;
        private String comment2;
        private String commentImage;
        private String commentImage2;
        private String createTime;
        private String content;
        private String paths;
        /**
         * Kept as an int code rather than a boolean; absence reads as 0.
         */
        private int isDeleteDynamic;

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        public int getType() {
            return type;
        }

        public UserSimple getUserSimple() {
            return userSimple;
        }

        public UserSimple getUserSimple2() {
            return userSimple2;
        }

        public String getComment() {
            return comment;
        }

        public String getComment2() {
            return comment2;
        }

        public String getCommentImage() {
            return commentImage;
        }

        public String getCommentImage2() {
            return commentImage2;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getPaths() {
            return paths;
        }

        public int getIsDeleteDynamic() {
            return isDeleteDynamic;
        }
    }

    /**
     * Id, nickname and portrait of a user, with getters only; CommentZanBean.CommentZan points at
     * this same class.
     */
    public static class UserSimple {
        private String id;
        private String nickname;
        private String portrait;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
