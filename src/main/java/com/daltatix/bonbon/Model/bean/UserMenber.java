/*
 * Models a response of a status code, a message and a data object describing one user as seen by
 * another. DataBean holds profile fields, a friends remark, a list of labels and a UserViewTwo
 * with relation values and two totals. The relation values are ints, not booleans, so code reading
 * them compares numbers rather than testing a flag. Nothing here has a setter.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class UserMenber {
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
        private String id;
        private String nickname;
        private String portrait;
        private String friendsRemark;
        /**
         * sex is an int here, as in UserInfo.UserVo and SearchUserBean.SearchUser.
         */
        private int sex;
        private String bonCode;
        private String constellation;
        private String province;
        private String city;
        private String production;
        private List<UserLabelsBean> userLabels;
        private UserViewTwo userViewTwo;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getFriendsRemark() {
            return friendsRemark;
        }

        public int getSex() {
            return sex;
        }

        public String getBonCode() {
            return bonCode;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getProduction() {
            return production;
        }

        public List<UserLabelsBean> getUserLabels() {
            return userLabels;
        }

        public UserViewTwo getUserViewTwo() {
            return userViewTwo;
        }

        /**
         * id has no getter, so only the label name can be read.
         */
        public static class UserLabelsBean {
            private String id;
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * All five fields read 0 while unset, which cannot be told apart from a real 0 total or
         * state.
         */
        public static class UserViewTwo {
            private int isFriendsWithCurrentUser;
            private int isConcernedWithCurrentUser;
            private int isOther;
            private int concernTotal;
            private int fansTotal;

            public int getIsFriendsWithCurrentUser() {
                return isFriendsWithCurrentUser;
            }

            public int getIsConcernedWithCurrentUser() {
                return isConcernedWithCurrentUser;
            }

            public int getIsOther() {
                return isOther;
            }

            public int getConcernTotal() {
                return concernTotal;
            }

            public int getFansTotal() {
                return fansTotal;
            }
        }
    }
}
