package com.netease.nim.avchatkit.model;

/**
 * The app's team data for the team call screens.
 */
public interface ITeamDataProvider {
    String getDisplayNameWithoutMe(String teamId, String account);

    String getTeamMemberDisplayName(String teamId, String account);
}
