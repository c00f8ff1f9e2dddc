/*
 * Models a response of a status code, a message and a data object whose list holds comments. Each
 * comment carries its author as a User, the post it was made on as an OriginDynamic whose author
 * is also a User, and another comment it replies to. The User type is shared by comment and post
 * authors, so one rendering path can serve both.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class MsgCommentBean {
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
        private List<TypeComment> list;

        public List<TypeComment> getList() {
            return list;
        }
    }

    /**
     * Declared at the top level of the outer class rather than inside DataBean, so it is
     * referenced as MsgCommentBean.TypeComment.
     */
    public static class TypeComment {
        private String id;
        private String content;
        private String createTime;
        private String paths;
        private User commentUser;
        private OriginDynamic originDynamic;
        /**
         * Recursive: a reply holds another TypeComment, which may hold its own replyComment, so
         * code walking this chain must stop at null.
         */
        private TypeComment replyComment;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getPaths() {
            return paths;
        }

        public User getCommentUser() {
            return commentUser;
        }

        public OriginDynamic getOriginDynamic() {
            return originDynamic;
        }

        public TypeComment getReplyComment() {
            return replyComment;
        }
    }

    public static class OriginDynamic {
        private String id;
        private String content;
        private String paths;
        private int dynamicType;
        private User dynamicUser;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getPaths() {
            return paths;
        }

        public int getDynamicType() {
            return dynamicType;
        }

        public User getDynamicUser() {
            return dynamicUser;
        }
    }

    public static class User {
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
