/*
 * Holds a code, message and data block with one int friendOrNot, which reads 0 when unfilled;
 * getData returns null if no block was filled.
 */
package com.daltatix.bonbon.Model.model;

public class FriendOrNot {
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
        private int friendOrNot;

        public int getFriendOrNot() {
            return friendOrNot;
        }
    }
}
