package com.daltatix.bonbon.Model.model;

import java.io.Serializable;

public class FindCircleRequest implements Serializable {
    public String name;//	圈子名字
    /**
     * Defaults to 0 (not hot) when the field is never assigned.
     */
    public int isHot;//是否热门（1 是，0 否）
    public String typeId;//标签id
}
