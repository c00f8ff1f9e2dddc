/*
 * Holds one verification code, fixed by the constructor.
 */
package com.daltatix.bonbon.Model.model;

//验证消息更改
public class EditVerificationRequest {
    private int verification;

    public EditVerificationRequest(int verification) {
        this.verification = verification;
    }
}
