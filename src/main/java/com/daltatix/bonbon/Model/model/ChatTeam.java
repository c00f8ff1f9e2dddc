/*
 * Holds a code, message and data block whose teamList elements are TeamListBean. That class has no
 * fields, so each element carries no values.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class ChatTeam {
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
        private List<TeamListBean> teamList;

        public List<TeamListBean> getTeamList() {
            return teamList;
        }

        public static class TeamListBean {
        }
    }
}
