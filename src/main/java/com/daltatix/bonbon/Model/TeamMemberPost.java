/*
 * Pairs an account string with a TeamMemberType, both set once by the constructor.
 */
package com.daltatix.bonbon.Model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public class TeamMemberPost {
    private String account;
    private TeamMemberType type;

    public TeamMemberPost(String account, TeamMemberType type) {
        this.account = account;
        this.type = type;
    }
}
