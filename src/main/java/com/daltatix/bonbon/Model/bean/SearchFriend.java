/*
 * Models a paged search response: a status code, a message and a data object with a hasNextPage
 * flag, two lists of friend entries and a list of team entries. The team list reuses
 * SearchGroup.DataBean.TeamMinVo, so a change to that type changes how this response is read. Each
 * friend entry holds an id and a remark beside a nested FriendDo profile.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class SearchFriend {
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
        /**
         * list and listUser share the FriendVo type, so each entry has the same shape whichever
         * list it comes from.
         */
        private List<FriendVo> list;
        private List<FriendVo> listUser;
        private List<SearchGroup.DataBean.TeamMinVo> teamList;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<FriendVo> getList() {
            return list;
        }

        public List<FriendVo> getListUser() {
            return listUser;
        }

        public List<SearchGroup.DataBean.TeamMinVo> getTeamList() {
            return teamList;
        }

        public static class FriendVo {
            private String id;
            private String remark;
            private FriendDo friend;

            public String getId() {
                return id;
            }

            public String getRemark() {
                return remark;
            }

            public FriendDo getFriend() {
                return friend;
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
}
