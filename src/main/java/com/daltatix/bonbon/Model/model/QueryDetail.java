/*
 * Models a reply made of a status code, a message and a nested data object. Nothing sets these
 * fields: there are only getters, so the values must be filled in by reflection. DataBean holds a
 * name, a member list and one admin entry. Both the list and the admin entry use the same
 * MemberListBean type, so the admin is read with the same accid, nickname and portrait getters as
 * any member.
 */
package com.daltatix.bonbon.Model.model;

import java.io.Serializable;
import java.util.List;

public class QueryDetail {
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

    /**
     * Each getter returns null when its field was never filled, including getMemberList, so
     * callers must check before iterating.
     */
    public static class DataBean {
        private String tname;
        private List<MemberListBean> memberList;
        private MemberListBean membersAdmin;

        public String getTname() {
            return tname;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public MemberListBean getMembersAdmin() {
            return membersAdmin;
        }

        /**
         * This is the only class in the file that implements Serializable and has both a public
         * no-arg constructor and setters, so it can be created empty and filled in field by field.
         */
        public static class MemberListBean implements Serializable {
            private String accid;
            private String nickname;
            private String portrait;

            public MemberListBean() {
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }
        }
    }
}
