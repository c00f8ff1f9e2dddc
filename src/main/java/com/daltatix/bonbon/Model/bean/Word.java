package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class Word {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String userId;
            private String community;
            private String content;
            private String paths;
            private List<FilePaths.FilePathsBean> pathsList;
            private String createTime;
            private int praiseNum;
            private boolean praisedByCurrentUser;
            private boolean collectedByCurrentUser;
            private boolean concernedByCurrentUser;
            private UserSimple userSimple;
            private Body body;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getCommunity() {
                return community;
            }

            public String getContent() {
                return content;
            }

            public String getPaths() {
                return paths;
            }

            public List<FilePaths.FilePathsBean> getPathsList() {
                return pathsList;
            }

            public void setPathsList(List<FilePaths.FilePathsBean> pathsList) {
                this.pathsList = pathsList;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public boolean isPraisedByCurrentUser() {
                return praisedByCurrentUser;
            }

            public void setPraisedByCurrentUser(boolean praisedByCurrentUser) {
                this.praisedByCurrentUser = praisedByCurrentUser;
            }

            public boolean isCollectedByCurrentUser() {
                return collectedByCurrentUser;
            }

            public void setCollectedByCurrentUser(boolean collectedByCurrentUser) {
                this.collectedByCurrentUser = collectedByCurrentUser;
            }

            public boolean isConcernedByCurrentUser() {
                return concernedByCurrentUser;
            }

            public void setConcernedByCurrentUser(boolean concernedByCurrentUser) {
                this.concernedByCurrentUser = concernedByCurrentUser;
            }

            public UserSimple getUserSimple() {
                return userSimple;
            }

            public Body getBody() {
                return body;
            }

            public static class UserSimple {
                private String id;
                private String nickname;
                private String portrait;
                private String portraitSplicingUrl;

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getPortrait() {
                    return portrait;
                }

                public void setPortraitSplicingUrl(String portraitSplicingUrl) {
                    this.portraitSplicingUrl = portraitSplicingUrl;
                }
            }

            public static class Body {
                private String originDynamicId;
                private String originId;
                private String originNickname;
                private String originContent;
                private String originPaths;

                public String getOriginDynamicId() {
                    return originDynamicId;
                }

                public String getOriginId() {
                    return originId;
                }

                public String getOriginNickname() {
                    return originNickname;
                }

                public String getOriginContent() {
                    return originContent;
                }

                public String getOriginPaths() {
                    return originPaths;
                }
            }
        }
    }

    public static class DynamicBean {
        private String userId;
        private String dynamicId;

        public DynamicBean(String userId, String dynamicId) {
            this.userId = userId;
            this.dynamicId = dynamicId;
        }
    }
}
