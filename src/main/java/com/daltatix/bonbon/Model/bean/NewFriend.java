/*
 * Models a paged response: a status code, a message and a data object with a hasNextPage flag and
 * a list of items. Each item pairs an Application with the User profile shown beside it. The
 * Application records the applying and applied ids, the validation message, a remark, a group id
 * and a numeric state. Only applyState has a setter, so the state can be changed in place on a
 * loaded item while every other field stays as read.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class NewFriend {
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
        private List<Bean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<Bean> getList() {
            return list;
        }
    }

    public static class Bean {
        private Application application;
        private User user;

        public Application getApplication() {
            return application;
        }

        public User getUser() {
            return user;
        }

        public static class Application {
            private String id;
            private String applyId;
            private String appliedId;
            private String validateMessage;
            private String remark;
            private String groupId;
            private int applyState;

            public String getId() {
                return id;
            }

            public String getApplyId() {
                return applyId;
            }

            public String getAppliedId() {
                return appliedId;
            }

            public String getValidateMessage() {
                return validateMessage;
            }

            public String getRemark() {
                return remark;
            }

            public String getGroupId() {
                return groupId;
            }

            public int getApplyState() {
                return applyState;
            }

            /**
             * Changes only this in-memory object. The list returned by getList holds the same
             * instance, so the change is visible to any other reader of that list.
             */
            public void setApplyState(int applyState) {
                this.applyState = applyState;
            }
        }

        public static class User {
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
