/*
 * Carries one int code, which is 0 until setCode is called.
 */
package com.daltatix.bonbon.Model.bean;

public class LoginEventbus {

    int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
