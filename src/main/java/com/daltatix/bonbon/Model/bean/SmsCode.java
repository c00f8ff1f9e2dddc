/*
 * Models a response of a status code, a message and a data object holding a single smsCode string,
 * which stays null until filled.
 */
package com.daltatix.bonbon.Model.bean;

public class SmsCode {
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
        private String smsCode;

        public String getSmsCode() {
            return smsCode;
        }
    }
}
