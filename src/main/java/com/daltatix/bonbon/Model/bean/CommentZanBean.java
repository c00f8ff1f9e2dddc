/*
 * Response shape for a list of praise records: code, msg and a DataBean whose list holds
 * CommentZan items. Each item names the user through CommentCommentBean.UserSimple and carries the
 * time, a dynamic's id, content and paths, and an isDeleteDynamic int; all are read-only.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class CommentZanBean {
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
        private List<CommentZan> list;

        public List<CommentZan> getList() {
            return list;
        }
    }

    public static class CommentZan {
        private CommentCommentBean.UserSimple userSimple;
        private String createTime;
        private String content;
        private String paths;
        /**
         * An int rather than a boolean; reads 0 when absent from the response.
         */
        private int isDeleteDynamic;
        private String dynamicId;

        public CommentCommentBean.UserSimple getUserSimple() {
            return userSimple;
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

        public String getDynamicId() {
            return dynamicId;
        }
    }
}
