/*
 * Serializable payload with public fields naming a user and a channel code.
 */
package com.daltatix.bonbon.Model.model;

import java.io.Serializable;

public class UserDynamicRequest implements Serializable {
    public String userId;//用户id
    public int community;//频道：1同城/2同校/3我的关注/4朋友圈
}
