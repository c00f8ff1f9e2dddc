/*
 * Response shape for a paged blacklist: an int code, a message and a DataBean holding a
 * has-next-page flag and a list of entries with id, nickname and portrait.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class Blacklist {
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
        private boolean hasNextPage;
        private List<BlackList> list;

        /**
         * Reads false when the flag is absent from the response.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<BlackList> getList() {
            return list;
        }

        public static class BlackList {
            private String id;
            private String nickname;
            private String portrait;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPortrait() {
                return portrait;
            }
        }

        /**
         * Holds a target id and two int codes, relationType and operation, all set once by its
         * constructor.
         */
        public static class BlackOperationBean {
            private String targetId;
            private int relationType;
            private int operation;

            public BlackOperationBean(String targetId, int relationType, int operation) {
                this.targetId = targetId;
                this.relationType = relationType;
                this.operation = operation;
            }
        }
    }
}
