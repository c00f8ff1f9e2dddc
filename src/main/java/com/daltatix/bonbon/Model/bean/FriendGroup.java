/*
 * Models a response made of a status code, a message and a list of named friend groups. Each
 * group's entries pair a FriendDo profile with a separate remark string, so the remark sits beside
 * the profile rather than inside it. No constructor or setter exists, so every field stays null or
 * 0 unless filled from outside the class, and each level needs a null check before use.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class FriendGroup {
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
        private List<FriendItemsBean> friends;

        public String getGroupName() {
            return groupName;
        }

        public List<FriendItemsBean> getFriends() {
            return friends;
        }

        public static class FriendItemsBean {
            private FriendDo friend;
            private String remark;

            public FriendDo getFriend() {
                return friend;
            }

            public String getRemark() {
                return remark;
            }
        }

        public static class FriendDo {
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
