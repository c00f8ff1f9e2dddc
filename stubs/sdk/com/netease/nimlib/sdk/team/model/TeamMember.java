// Stand-in for the NIM SDK class TeamMember.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.io.Serializable;

/** Fields are public for the stand-in's internals; the app uses the getters. */
public class TeamMember implements Serializable {
    public String tid;
    public String account;
    public String teamNick;
    public TeamMemberType type = TeamMemberType.Normal;
    public boolean inTeam = true;
    public boolean mute;

    public TeamMember(String tid, String account, TeamMemberType type) {
        this.tid = tid;
        this.account = account;
        this.type = type;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public String getTeamNick() {
        return teamNick;
    }

    public TeamMemberType getType() {
        return type;
    }

    public boolean isInTeam() {
        return inTeam;
    }

    public boolean isMute() {
        return mute;
    }
}
