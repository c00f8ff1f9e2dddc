/*
 * One circle described through public fields; notes starts as an empty string, and every other
 * field starts null, 0 or false.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;

public class CircleInfoBean implements Serializable {

    public String ownerId;
    public String name;
    public String typeId;
    public String portraitImage;
    public String backgroundImage;
    public String notes="";
    public int addedNum;
    public int order;
    public int isHot;
    public String id;
    public boolean concerned;
    public boolean isEmpty;
    public String typeName;      //圈子分类名称
    public int    topId;         //对应接口 ：置顶接口参数id
    public int    topTypeId;     //对应接口 ：置顶接口参数typeId
    public String createBy;      //创建人id 和 用户的id相同 则是自己创建的圈子


    /**
     * Two circles count as equal when their order values match, whatever their ids or names. For
     * example, two beans with order 3 and different ids are equal, so List.indexOf or contains
     * finds a circle by its order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }else if (obj instanceof CircleInfoBean) {
            CircleInfoBean other = (CircleInfoBean)obj;
            return this.order == other.order;
        }
        // Reached only when obj is not a CircleInfoBean. Object.equals compares identity, which
        // already failed above, so this returns false.
        return super.equals(obj);
    }

}
