/*
 * Holds a read-only code over a data block whose records list describes activities. Each record
 * has an int id, a name, a creation time string, a finished flag, a type block and a condition
 * block. No field is assigned here, so unfilled ints read 0, the flag reads false and objects read
 * null. Callers walking getData, getRecords and the nested getters must allow for null at each
 * step.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class ActiveList {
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
            private String name;
            private String createTime;
            private boolean isFinished;
            private ActivityTypeBean activityType;
            private ConditionBean condition;

            public int getId() {
                return id;
            }
            public String getName() {
                return name;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Named isIsFinished because the field itself is isFinished; returns false when the
             * flag was never set.
             */
            public boolean isIsFinished() {
                return isFinished;
            }

            public ActivityTypeBean getActivityType() {
                return activityType;
            }

            public ConditionBean getCondition() {
                return condition;
            }

            public static class ActivityTypeBean {
                private String typeName;
                private String miniUrl;

                public String getTypeName() {
                    return typeName;
                }

                public String getMiniUrl() {
                    return miniUrl;
                }
            }

            /**
             * numberTeams reads 0 when the condition carries no value, which callers cannot tell
             * apart from a real zero.
             */
            public static class ConditionBean {
                private int numberTeams;

                public int getNumberTeams() {
                    return numberTeams;
                }
            }
        }
    }
}
