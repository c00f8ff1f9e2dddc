/*
 * Models a response of a status code, a message and a data object describing an app release. The
 * release has a version string, a numeric version code, a name, an update text, a download address
 * and a force flag.
 */
package com.daltatix.bonbon.Model.bean;

public class VersionBean {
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
        private String versionNum;
        private int versionCode;
        private String versionname;
        private String updateLtems;
        private String downUrl;
        private boolean isForce;

        public String getVersionNum() {
            return versionNum;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getUpdateLtems() {
            return updateLtems;
        }

        public String getDownUrl() {
            return downUrl;
        }

        /**
         * Getter for the isForce field; it reads false while unset.
         */
        public boolean isIsForce() {
            return isForce;
        }
    }
}
