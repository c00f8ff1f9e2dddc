/*
 * Minimal reply holding only an int code and a message string.
 */
package com.daltatix.bonbon.Model.bean;

public class CommentReturn {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
