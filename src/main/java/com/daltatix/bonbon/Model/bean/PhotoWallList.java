/*
 * Models a response of a status code, a message and a data object whose photo list holds plain
 * strings; data and the list may each be null.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class PhotoWallList {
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
        private List<String> photoList;

        public List<String> getPhotoList() {
            return photoList;
        }
    }
}
