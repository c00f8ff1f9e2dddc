/*
 * Holds a code over a data block whose records list describes activities. Each record has an int
 * id, a creator userId, a name and a creation time string. It also has a type-name block, a
 * team-count condition block, and a user block with nickname, portrait and an int sex. These
 * nested types are separate classes from the same-named ones in ActiveList and ActivieInfo, so a
 * record from here cannot be passed where those are expected. No field is assigned in this class,
 * so every level may be null and every int may read 0.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class FindAll {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int id;
            private String userId;
            private String name;
            private String createTime;
            private ActivityTypeBean activityType;
            private ConditionBean condition;
            private UserSimpleBean userSimple;

            public int getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getCreateTime() {
                return createTime;
            }

            public ActivityTypeBean getActivityType() {
                return activityType;
            }

            public ConditionBean getCondition() {
                return condition;
            }

            public UserSimpleBean getUserSimple() {
                return userSimple;
            }

            public static class ActivityTypeBean {
                private String typeName;

                public String getTypeName() {
                    return typeName;
                }
            }

            public static class ConditionBean {
                private int numberTeams;

                public int getNumberTeams() {
                    return numberTeams;
                }
            }

            public static class UserSimpleBean {
                private String nickname;
                private String portrait;
                private int sex;

                public String getNickname() {
                    return nickname;
                }

                public String getPortrait() {
                    return portrait;
                }

                /**
                 * sex reads 0 both when unfilled and when the value is zero; this class does not
                 * map it to any meaning.
                 */
                public int getSex() {
                    return sex;
                }
            }
        }
    }
}
