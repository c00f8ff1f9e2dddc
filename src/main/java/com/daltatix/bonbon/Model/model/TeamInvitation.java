/*
 * Models a reply of code, msg and a list of invitation entries, each filled only by reflection
 * because no setters exist. Each DataBean carries ids, a team name, an int status and a nested
 * UserSimpleBean with a nickname and a portrait.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class TeamInvitation {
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

    /**
     * getInStatus returns 0 when the field is absent, so an absent value cannot be told apart from
     * an explicit 0.
     */
    public static class DataBean {
        private String id;
        private String tid;
        private String tname;
        private int inStatus;
        private UserSimpleBean userSimple;

        public String getId() {
            return id;
        }

        public String getTid() {
            return tid;
        }

        public String getTname() {
            return tname;
        }

        public int getInStatus() {
            return inStatus;
        }

        public UserSimpleBean getUserSimple() {
            return userSimple;
        }

        /**
         * Holds only a nickname and a portrait; getUserSimple returns null when this object was
         * never filled.
         */
        public static class UserSimpleBean {
            private String nickname;
            private String portrait;

            public String getNickname() {
                return nickname;
            }

            public String getPortrait() {
                return portrait;
            }
        }
    }
}
