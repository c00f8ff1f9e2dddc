/*
 * Holds a code, message and list whose elements are ConversionByAll.DataBean, so a change to that
 * class changes this one too.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class ConversionRandom {
    private int code;
    private String msg;
    private List<ConversionByAll.DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ConversionByAll.DataBean> getData() {
        return data;
    }
}
