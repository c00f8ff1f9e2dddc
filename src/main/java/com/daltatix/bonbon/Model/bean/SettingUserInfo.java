/*
 * Models a response of a status code, a message and a data object with a black flag, a remark, a
 * group id and a group name. Only groupId has a setter, so after it is changed locally, groupName
 * keeps its old value until replaced.
 */
package com.daltatix.bonbon.Model.bean;

public class SettingUserInfo {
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
        private boolean black;
        private String remark;
        private String groupId;
        private String groupName;

        public boolean isBlack() {
            return black;
        }

        public String getRemark() {
            return remark;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }
    }
}
