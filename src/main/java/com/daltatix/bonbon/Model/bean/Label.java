/*
 * Models a response of a status code, a message and a list of entries, each holding an id and a
 * name; data and its fields stay null until filled from outside.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class Label {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
