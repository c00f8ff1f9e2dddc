/*
 * One page of feed dynamics with a hasNextPage flag. Each Dynamic carries its author as
 * DynamicUser, its circle as DynamicCycle, counters, current-user flags and, for a forwarded post,
 * an OriginDynamic describing both the first post and the one just before it. File data appears
 * twice: as a paths string and as lists of FilePathsBean for the dynamic and its origin. Every
 * nested class is an inner class, so code outside needs an enclosing instance to create one.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicBean implements Serializable {

    public boolean hasNextPage;
    public List<Dynamic> list;

    public class Dynamic implements Serializable {

        public String id;

        public int readNum;
        public int dynamicType;
        public int from;
        public boolean isExpand;
        public DynamicUser dynamicUser;
        public DynamicCycle dynamicCycle;                            //圈子
        public String content;
        public String paths;                                            //文件地址
        /**
         * Holds FilePathsBean entries, which are Serializable, so the list can be serialized
         * together with the enclosing Dynamic.
         */
        public ArrayList<FilePaths.FilePathsBean> originDynamicPathsList;                                            //动态原文件信息
        public ArrayList<FilePaths.FilePathsBean> pathsList;                                            //文件信息
        public String createTime;
        public boolean isAuthorExpand;
        public String address;
        public int commentNum;
        public int praiseNum;
        /**
         * Kept apart from dynamicCycle.id; nothing here keeps the two values in step.
         */
        public String cycleId;
        public boolean isPraisedByCurrentUser;                                              //当前登录用户是否已点赞
        public boolean isCollectedByCurrentUser;                                              //当前登录用户是否已收藏
        public String sharedUrl;                                           //分享链接
        /**
         * Null unless assigned; it holds the data from before the forward.
         */
        public OriginDynamic originDynamic;


        public int forwardNum;


        /**
         * The field is also public, so this accessor and direct field access read the same value.
         */
        public String getSharedUrl() {
            return sharedUrl;
        }

        public void setSharedUrl(String sharedUrl) {
            this.sharedUrl = sharedUrl;
        }

        /**
         * Fields starting with origin describe the first post in the forward chain, and fields
         * starting with last describe the post just before this one.
         */
        public class OriginDynamic implements Serializable {
            public String originUserPortrait;  // 	转发前的人头像
            public String originUserNickname;  // 	转发前的人名称
            public String lastUserNickname;  //转发前一个人的名称
            public String lastDynamicPaths;  //上个人转发的内容图片路径
            public String lastDynamicContent;  //转发前一个人的内容

            public String originUserId;  //转发前用户id
            public String lastUserId;   //转发前一个用户的id
            public String originDynamicId; //	转发前动态id
            public String lastDynamicId; //上一次转发的动态的id
            /**
             * 对应原数据
             */
            public String originDynamicPaths;                                            //文件信息
            public String cycleName;
            public String cycleId;
            public String cyclePortrait;
            public String originDynamicContent;
            /**
             * Separate from the outer Dynamic's own dynamicType field.
             */
            public int dynamicType;             //动态类型
        }

        public class DynamicUser implements Serializable {

            public String id;
            public String portrait;
            /**
             * A primitive boolean, so it reads false when not set.
             */
            public boolean concernedByCurrentUser;    //是否已关注
            public String nickname;
            public String signature;
            public int sex;

            public String portraitSplicingUrl;// 头像拼接后地址

        }

        /**
         * Inner class; its id sits alongside the outer Dynamic's cycleId.
         */
        public class DynamicCycle implements Serializable {
            /**
             * name : 话题名称
             * notes : 话题备注
             * portraitImage : 头像地址
             */

            public String id;
            public String name;
            public String notes;
            public String portraitImage;

        }
    }
}
