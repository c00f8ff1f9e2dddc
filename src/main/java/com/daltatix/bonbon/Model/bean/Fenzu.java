/*
 * Response shape for group entries: code, msg and data as a direct list of DataBean, not a wrapper
 * object, each entry with a name, id, portrait, a click flag and an isDefaultGroup string.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class Fenzu {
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
        private String groupName;
        private String id;
        private boolean click;
        private String groupPortrait;
        /**
         * Text, not a boolean, so compare it as a string.
         */
        private String isDefaultGroup;

        /**
         * Sets name, id and click only; groupPortrait and isDefaultGroup stay null unless parsed.
         */
        public DataBean(String groupName, String id, boolean click) {
            this.groupName = groupName;
            this.id = id;
            this.click = click;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getId() {
            return id;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public String getGroupPortrait() {
            return groupPortrait;
        }

        public String getIsDefaultGroup() {
            return isDefaultGroup;
        }
    }
}
