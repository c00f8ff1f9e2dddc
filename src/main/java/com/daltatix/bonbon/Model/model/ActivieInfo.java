/*
 * Holds a code over one activity block and two participant lists. The activity and both
 * participant element types point to the shared UserSimpleBean for nickname and portrait, so
 * changing that class changes all three. The second list's elements add an int activityId and a
 * userId string, while the first list's elements hold only the user block. Nothing here assigns
 * any field, so each level and each list may be null.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class ActivieInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ActivityBean activity;
        private List<ParticipantListBean> participantList;
        private List<ParticipantList2Bean> participantList2;

        public ActivityBean getActivity() {
            return activity;
        }

        public List<ParticipantListBean> getParticipantList() {
            return participantList;
        }

        public List<ParticipantList2Bean> getParticipantList2() {
            return participantList2;
        }

        /**
         * createTime is kept as the raw string; no parsing happens in this class.
         */
        public static class ActivityBean {
            private String name;
            private String createTime;
            private UserSimpleBean userSimple;

            public String getName() {
                return name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public UserSimpleBean getUserSimple() {
                return userSimple;
            }
        }

        public static class ParticipantListBean {
            private UserSimpleBean userSimple;

            public UserSimpleBean getUserSimple() {
                return userSimple;
            }
        }

        /**
         * activityId reads 0 when unfilled. userId is stored apart from the nested userSimple,
         * which carries no id of its own.
         */
        public static class ParticipantList2Bean {
            private int activityId;
            private String userId;
            private UserSimpleBean userSimple;

            public int getActivityId() {
                return activityId;
            }

            public String getUserId() {
                return userId;
            }

            public UserSimpleBean getUserSimple() {
                return userSimple;
            }
        }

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
