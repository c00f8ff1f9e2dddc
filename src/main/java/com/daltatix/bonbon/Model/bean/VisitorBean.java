/*
 * Holds a read-only, four-level tree: an int code and a message over a data block whose list
 * groups entries by a time string. Each group holds a list of wrappers, and each wrapper holds one
 * user's id, nickname, portrait and signature. Nothing in this class assigns any field, so every
 * getter returns the Java default (0 or null) until the fields are filled from outside.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class VisitorBean {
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
        private List<Visitor> list;

        public List<Visitor> getList() {
            return list;
        }

        /**
         * Pairs a time string with the list of user wrappers stored beside it; either may be null.
         */
        public static class Visitor {
            private String time;
            private List<VisitorList> visitorDOS;

            public String getTime() {
                return time;
            }

            public List<VisitorList> getVisitorDOS() {
                return visitorDOS;
            }

            /**
             * Adds a level between the list and the user, so callers reach the user through
             * getVisitUser, which may return null.
             */
            public static class VisitorList {
                private VisitUser visitUser;

                public VisitUser getVisitUser() {
                    return visitUser;
                }

                public static class VisitUser {
                    private String id;
                    private String nickname;
                    private String portrait;
                    private String signature;

                    public String getId() {
                        return id;
                    }

                    public String getNickname() {
                        return nickname;
                    }

                    public String getPortrait() {
                        return portrait;
                    }

                    public String getSignature() {
                        return signature;
                    }
                }
            }
        }
    }
}
