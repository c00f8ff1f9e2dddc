package com.netease.nim.avchatkit.model;

/** Where the call kit reads team member names. */
public interface ITeamDataProvider {
    String getDisplayNameWithoutMe(String teamId, String account);

    String getTeamMemberDisplayName(String teamId, String account);
}
