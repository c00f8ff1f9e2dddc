/*
 * Holds a code and a list of entries that each carry one message string. getData returns null, not
 * an empty list, when no list was filled.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class ActiveRecommend {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
