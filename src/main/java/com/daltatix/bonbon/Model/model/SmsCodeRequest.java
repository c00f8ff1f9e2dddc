package com.daltatix.bonbon.Model.model;

import java.io.Serializable;

/**
 * Both fields are public and null until assigned; nothing here checks format.
 */
public class SmsCodeRequest implements Serializable {
    public String phone;
    public String smsCode;
}
