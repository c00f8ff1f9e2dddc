/*
 * Holds a code, message and data block carrying one id and topic name. All of these are read-only
 * here and read null or 0 until filled.
 */
package com.daltatix.bonbon.Model.model;

public class Conversion {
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
        private String id;
        private String topicName;

        public String getId() {
            return id;
        }

        public String getTopicName() {
            return topicName;
        }
    }
}
