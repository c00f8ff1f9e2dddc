/*
 * One page of circle entries, each carrying its own list of dynamics, with hasNextPage telling
 * whether another page follows.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;
import java.util.List;

public class CircleDynamicBean implements Serializable {

    public boolean hasNextPage;
    public List<CircleDynamic> list;


    /**
     * Inner, not static, so code outside this class needs an existing CircleDynamicBean instance
     * to construct one.
     */
    public class CircleDynamic implements Serializable {

        public String id;
        public String ownerId;
        public String name;
        public String typeId;
        public String portraitImage;
        public String backgroundImage;
        public String notes;
        public int addedNum;
        public int isHot;
        /**
         * No initial value, so this stays null unless it is assigned.
         */
        public List<Dynamic> cycleDynamic;
        public boolean concerned;
        public int order;




        public class Dynamic implements Serializable {

            public String id;
            public String content;
            public String paths;//图片路径
            public int dynamicType; //动态类型

        }
    }
}
