/*
 * Holds a code and a list of type entries, each with an int id, a name and an icon URL string.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class ActiveType {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String typeName;
        private String iconUrl;

        public int getId() {
            return id;
        }

        /**
         * id and typeName have setters, so an entry can be built or changed in code. iconUrl has
         * only a getter and stays null unless filled elsewhere.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
