/*
 * Groups four int counts for a user, covering dynamics, follows, followers and today's visitors,
 * each 0 until set.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;

public class MyDynamicNumBean implements Serializable {

    /**
     * concernCount    //关注数
     * concernedCount  //被关注数
     * todayVisitor    //今日访客
     */
    public int dynamicCount;

    public int concernCount;
    public int concernedCount;
    public int todayVisitor;

}
