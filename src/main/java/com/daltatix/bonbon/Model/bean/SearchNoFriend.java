/*
 * Models a response of a status code, a message and a flat list of user entries, each with id,
 * nickname, phone, portrait, production and an inNotFriends flag. Unlike the other search
 * responses, data here is the list itself, with no paging wrapper or hasNextPage flag.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class SearchNoFriend {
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
        private String id;
        private String nickname;
        private String phone;
        private String portrait;
        private String production;
        private boolean inNotFriends;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getProduction() {
            return production;
        }

        public boolean isInNotFriends() {
            return inNotFriends;
        }
    }
}
