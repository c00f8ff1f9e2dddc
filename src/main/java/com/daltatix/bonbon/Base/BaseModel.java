package com.daltatix.bonbon.Base;

/**
 * Reply wrapper of the API: code (200 = success), message and payload.
 */
public class BaseModel<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
