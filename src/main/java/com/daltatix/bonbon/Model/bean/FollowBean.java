/*
 * Response shape for a follow list: code, msg and a DataBean whose list holds ListBean users with
 * id, nickname, portrait, signature, creation time and an int concernedStatus.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class FollowBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            /**
             * The only ListBean field with a setter, so it can be changed in place after parsing;
             * it reads 0 when absent.
             */
            private int concernedStatus;
            private String nickname;
            private String portrait;
            private String signature;
            /**
             * Kept as received text; nothing here parses it into a date.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public int getConcernedStatus() {
                return concernedStatus;
            }

            public void setConcernedStatus(int concernedStatus) {
                this.concernedStatus = concernedStatus;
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

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
