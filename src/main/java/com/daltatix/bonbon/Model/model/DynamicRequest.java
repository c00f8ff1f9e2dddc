/*
 * Serializable query payload with public fields; groupIds is a list reference assigned directly
 * and may be left null.
 */
package com.daltatix.bonbon.Model.model;

import java.io.Serializable;
import java.util.List;

public class DynamicRequest implements Serializable {
    public int community;//频道：1同城/2同校/3我的关注/4朋友圈
    public String cycleId;//圈子ID
    public int type;//圈子情况：1全部，2官方圈，3邀请
    public String name;//搜索名字(圈子名称)
    public List<String> groupIds;//群组id组
}
