/*
 * Models a response of a status code, a message and named groups of friends. Here each group lists
 * flat friend entries rather than wrapping a separate profile object. Fields have no setters and
 * start as null or 0, so the lists can be null and must be checked before iterating.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class FriendGruop {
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
        private String groupName;
        private List<FriendItemsBean> friendItems;

        public String getGroupName() {
            return groupName;
        }

        public List<FriendItemsBean> getFriendItems() {
            return friendItems;
        }

        /**
         * Each entry keeps the accid, nickname, portrait and production directly on the item.
         */
        public static class FriendItemsBean {
            private String accid;
            private String nickname;
            private String portrait;
            private String production;

            public String getAccid() {
                return accid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getProduction() {
                return production;
            }
        }
    }
}
