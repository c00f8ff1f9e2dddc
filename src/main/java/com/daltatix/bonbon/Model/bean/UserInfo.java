/*
 * Models a response of a status code, a message and a data object describing one user. DataBean
 * carries some profile fields directly, such as id, nickname, province and city. It also nests a
 * UserVo with a fuller profile, a ConcernCount with two counts, and a list of Label entries. The
 * same fields, such as nickname, can therefore appear at both levels and may differ, so a reader
 * must pick one source. No setters exist anywhere, so values stay null, 0 or false unless filled
 * from outside.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfo {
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
        /**
         * Nested profile; it may be null even when the flat fields next to it are filled, so check
         * it before reading through it.
         */
        private UserVo userVo;
        private ConcernCount concernCount;
        /**
         * The element type is UserInfo.Label, not the separate top-level Label class in this
         * package, because the nested name shadows it here.
         */
        private List<Label> labelList;
        private String id;
        private String nickname;
        private String portrait;
        private int method;
        private int verification;
        private String invitationCode;
        private String constellation;
        private String production;
        private String birthday;
        private String bonCode;
        private String province;
        private String city;

        public UserVo getUserVo() {
            return userVo;
        }

        public ConcernCount getConcernCount() {
            return concernCount;
        }

        public List<Label> getLabelList() {
            return labelList;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getMethod() {
            return method;
        }

        public int getVerification() {
            return verification;
        }

        public String getInvitationCode() {
            return invitationCode;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getProduction() {
            return production;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getBonCode() {
            return bonCode;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        /**
         * Shares its name with its own concernCount field. getConcernCount on DataBean returns
         * this object, while getConcernCount on this object returns an int.
         */
        public static class ConcernCount {
            private int concernCount;
            private int concernedCount;

            public int getConcernCount() {
                return concernCount;
            }

            public int getConcernedCount() {
                return concernedCount;
            }
        }
    }

    /**
     * The only type in this file that implements Serializable. All its fields are strings, ints or
     * a boolean, so the whole object can be written by Java serialization without the rest of the
     * response.
     */
    public static class UserVo implements Serializable {
        private String id;
        private String nickname;
        private String portrait;
        private String background;
        private String friendsMark;
        private int sex;
        private String signature;
        private String province;
        private String city;
        private int emotionState;
        private String industry;
        private String industryDetail;
        private String constellation;
        private String school;
        private String major;
        private String enrollmentTime;
        private int concernedStatus;
        private boolean friend;
        private String bonCode;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getBackground() {
            return background;
        }

        public String getFriendsMark() {
            return friendsMark;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public int getEmotionState() {
            return emotionState;
        }

        public String getIndustry() {
            return industry;
        }

        public String getIndustryDetail() {
            return industryDetail;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getSchool() {
            return school;
        }

        public String getMajor() {
            return major;
        }

        public String getEnrollmentTime() {
            return enrollmentTime;
        }

        public int getConcernedStatus() {
            return concernedStatus;
        }

        public boolean isFriend() {
            return friend;
        }

        public String getBonCode() {
            return bonCode;
        }
    }

    /**
     * id has no getter, so only name can be read from an entry.
     */
    public static class Label {
        private String id;
        private String name;

        public String getName() {
            return name;
        }
    }
}
