/*
 * One class covers two shapes: its only constructor sets userId and content, while code, msg and
 * data, read through getters, hold a response whose DataBean lists Feedback records. A constructed
 * instance therefore starts with code 0 and with msg and data null.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;
import java.util.List;

public class FeedbackBean {
    private int code;
    private String msg;
    private DataBean data;
    private String userId;
    private String content;

    public FeedbackBean(String userId, String content) {
        this.userId = userId;
        this.content = content;
    }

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
        private List<Feedback> list;

        public List<Feedback> getList() {
            return list;
        }
    }

    /**
     * Serializable, so Feedback records can pass through Java serialization; its fields are
     * strings and an int.
     */
    public static class Feedback implements Serializable {
        private int status;
        private String createTime;
        private String content;
        private String images;
        private String replyContent;

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getReplyContent() {
            return replyContent;
        }
    }
}
