/*
 * Models a response of a status code, a message and a data object whose list holds user search
 * results. Each result carries profile fields, a numeric sex and two flags, friend and
 * concernedByCurrentUser. Only the second flag has a setter, so it can be toggled on a loaded
 * result while the rest stays as read.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class SearchUserBean {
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
        private List<SearchUser> list;

        public List<SearchUser> getList() {
            return list;
        }
    }

    public static class SearchUser {
        private String id;
        private String nickname;
        private String portrait;
        private int sex;
        private String signature;
        private boolean friend;
        private boolean concernedByCurrentUser;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public boolean isFriend() {
            return friend;
        }

        public boolean isConcernedByCurrentUser() {
            return concernedByCurrentUser;
        }

        /**
         * Updates only this object. Since getList returns the stored list, the change shows to
         * anything holding that list.
         */
        public void setConcernedByCurrentUser(boolean concernedByCurrentUser) {
            this.concernedByCurrentUser = concernedByCurrentUser;
        }
    }
}
