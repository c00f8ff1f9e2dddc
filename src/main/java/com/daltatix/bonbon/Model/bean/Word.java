/*
 * Mirrors a code, message and data envelope whose list elements extend DynamicBean.Dynamic. Each
 * element reuses the inherited post fields and adds an author id, a community string, a concern
 * flag and two nested blocks. Only the praise count, the praised, collected and concerned flags,
 * and the paths list are writable, so a caller can change one element in place after it has been
 * read. Envelope fields have no setters and stay 0 or null unless filled from outside.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.ArrayList;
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

        /** A post as the feed adapter draws it, plus the author id, channel and user/forward blocks of this reply. */
        public static class ListBean extends DynamicBean.Dynamic {
            private String userId;
            private String community;
            private boolean concernedByCurrentUser;
            private UserSimple userSimple;
            private Body body;

            /**
             * Dynamic is an inner class of DynamicBean, so its constructor needs an enclosing
             * instance. The qualified super call supplies a fresh DynamicBean for that role, and
             * without it the class would not compile.
             */
            public ListBean() {
                new DynamicBean().super();
            }

            /**
             * id, content, paths, pathsList, createTime, praiseNum and the praised and collected
             * flags are inherited from Dynamic; these accessors only expose them here.
             */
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

            /**
             * Copies the argument into a new ArrayList, so later changes to the caller's list do
             * not reach this element. A null argument throws NullPointerException from the
             * ArrayList constructor.
             */
            public void setPathsList(List<FilePaths.FilePathsBean> pathsList) {
                this.pathsList = new ArrayList<>(pathsList);
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            /**
             * Stores the count as given, with no range check. It is not tied to
             * isPraisedByCurrentUser, so changing one leaves the other as it was.
             */
            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public boolean isPraisedByCurrentUser() {
                return isPraisedByCurrentUser;
            }

            public void setPraisedByCurrentUser(boolean praisedByCurrentUser) {
                this.isPraisedByCurrentUser = praisedByCurrentUser;
            }

            public boolean isCollectedByCurrentUser() {
                return isCollectedByCurrentUser;
            }

            public void setCollectedByCurrentUser(boolean collectedByCurrentUser) {
                this.isCollectedByCurrentUser = collectedByCurrentUser;
            }

            /**
             * concernedByCurrentUser is declared in this class rather than inherited, unlike the
             * praised and collected flags.
             */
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

            /**
             * Author summary holding id, nickname and portrait as received, plus a second portrait
             * string that callers set.
             */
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

            /**
             * Holds the origin post's ids, nickname, content and paths as plain strings, each null
             * when not filled.
             */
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
}
