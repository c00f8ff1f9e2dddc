/*
 * Holds a code, message and list of entries, each with a long id, a name and a url string.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class MyExprssion {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is a long, unlike the int ids in the activity classes, so values past the int range
         * are kept whole.
         */
        private long id;
        private String name;
        private String url;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
