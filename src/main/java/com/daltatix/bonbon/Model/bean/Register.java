/*
 * Models a response of a status code, a message and one data object carrying a phone, two token
 * strings and an accid, the same fields Login holds. No setters exist, so values stay null or 0
 * unless filled from outside.
 */
package com.daltatix.bonbon.Model.bean;

public class Register {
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
        private String phone;
        private String token;
        private String imToken;
        private String accid;

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        public String getImToken() {
            return imToken;
        }

        public String getAccid() {
            return accid;
        }
    }
}
