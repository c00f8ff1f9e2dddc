/*
 * Fetches a team by id from the NIM team service using its blocking query.
 */
package com.daltatix.bonbon.IM.impl.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

public class DefaultTeamProvider {
    public Team getTeamById(String teamId) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }
}
