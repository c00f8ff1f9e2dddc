/*
 * Declares no state of its own; only the nested DataBean holds a nickname and portrait, both
 * read-only here.
 */
package com.daltatix.bonbon.Model.model;

public class Members {

    public static class DataBean {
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
