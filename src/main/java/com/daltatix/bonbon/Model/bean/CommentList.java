/*
 * Response shape for a comment list plus the mutable Comment model it contains. code and msg sit
 * beside a DataBean of total and list. Each Comment holds ids, text, an image, counters, praise
 * state, up to two UserSimpleBean users and a dynamicComments list of further Comment objects, so
 * comments can nest to any depth. Most Comment fields have setters, so an item can be changed in
 * place after it is parsed.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class CommentList {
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
         * Separate from list.size(): the total is whatever the response carried, and nothing here
         * keeps the two in step.
         */
        private int total;
        private List<Comment> list;

        public int getTotal() {
            return total;
        }

        public List<Comment> getList() {
            return list;
        }

        public static class Comment {
            private String id;
            private String dynamicId;
            private String userId;
            private String createTime;
            private String parentId;
            private String commentedId;
            private String comment;
            private String commentImage;
            /**
             * Not set by the full constructor, so it stays 0 unless parsed or set later.
             */
            private int commentNum;
            private int praiseNum;
            /**
             * Nothing ties this flag to praiseNum: code that toggles a praise must update both, so
             * false with 3 becomes true with 4.
             */
            private boolean inPraiseByCurrentUser;
            private UserSimpleBean userSimple;
            /**
             * Left null by the full constructor unless parsed or set through setUserSimple2.
             */
            private UserSimpleBean userSimple2;
            /**
             * Returned by reference from getDynamicComments, so adding to that list changes this
             * Comment; null when neither the received data nor the full constructor supplied one.
             */
            private List<Comment> dynamicComments;
            /**
             * commentFirst and commentHost start false with the no-arg constructor.
             */
            private boolean commentFirst;
            private boolean commentHost;

            /**
             * Leaves every field at its Java default: null, 0 or false.
             */
            public Comment() {
            }

            /**
             * Builds a comment directly from values; commentNum and userSimple2 are not among the
             * arguments, so they stay 0 and null. The lists and the user object are kept by
             * reference.
             */
            public Comment(String id, String dynamicId, String userId, String createTime, String parentId, String commentedId, String comment, String commentImage, int praiseNum, boolean inPraiseByCurrentUser, UserSimpleBean userSimple, List<Comment> dynamicComments, boolean commentFirst, boolean commentHost) {
                this.id = id;
                this.dynamicId = dynamicId;
                this.userId = userId;
                this.createTime = createTime;
                this.parentId = parentId;
                this.commentedId = commentedId;
                this.comment = comment;
                this.commentImage = commentImage;
                this.praiseNum = praiseNum;
                this.inPraiseByCurrentUser = inPraiseByCurrentUser;
                this.userSimple = userSimple;
                this.dynamicComments = dynamicComments;
                this.commentFirst = commentFirst;
                this.commentHost = commentHost;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDynamicId() {
                return dynamicId;
            }

            public void setDynamicId(String dynamicId) {
                this.dynamicId = dynamicId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getParentId() {
                return parentId;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getCommentImage() {
                return commentImage;
            }

            public void setCommentImage(String commentImage) {
                this.commentImage = commentImage;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            /**
             * Sets the count as given with no bounds check, so a decrement past zero goes
             * negative.
             */
            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public boolean isInPraiseByCurrentUser() {
                return inPraiseByCurrentUser;
            }

            public void setInPraiseByCurrentUser(boolean inPraiseByCurrentUser) {
                this.inPraiseByCurrentUser = inPraiseByCurrentUser;
            }

            public UserSimpleBean getUserSimple() {
                return userSimple;
            }

            public void setUserSimple(UserSimpleBean userSimple) {
                this.userSimple = userSimple;
            }

            public UserSimpleBean getUserSimple2() {
                return userSimple2;
            }

            public void setUserSimple2(UserSimpleBean userSimple2) {
                this.userSimple2 = userSimple2;
            }

            public List<Comment> getDynamicComments() {
                return dynamicComments;
            }

            public boolean isCommentFirst() {
                return commentFirst;
            }

            public void setCommentFirst(boolean commentFirst) {
                this.commentFirst = commentFirst;
            }

            public boolean isCommentHost() {
                return commentHost;
            }

            public void setCommentHost(boolean commentHost) {
                this.commentHost = commentHost;
            }

            /**
             * Compact user record with id, nickname, an int sex and portrait; a Comment holds one
             * in userSimple and may hold another in userSimple2.
             */
            public static class UserSimpleBean {
                private String id;
                private String nickname;
                private int sex;
                private String portrait;

                public UserSimpleBean() {
                }

                /**
                 * Sets all four fields at once; id and sex have no setters, so this constructor or
                 * parsing is the way to give them values.
                 */
                public UserSimpleBean(String id, String nickname, int sex, String portrait) {
                    this.id = id;
                    this.nickname = nickname;
                    this.sex = sex;
                    this.portrait = portrait;
                }

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                /**
                 * Changes this object in place, so every Comment holding the same UserSimpleBean
                 * reference shows the new nickname.
                 */
                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPortrait() {
                    return portrait;
                }

                /**
                 * As with setNickname, the change shows through each Comment sharing this object.
                 */
                public void setPortrait(String portrait) {
                    this.portrait = portrait;
                }
            }
        }
    }
}
