// Stand-in for the NIM SDK class TeamServiceObserver.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

public class TeamServiceObserver {
    public void observeTeamUpdate(Observer<List<Team>> observer, boolean register) {
        NimCloud.get().observe(NimCloud.TEAM, observer, register);
    }

    /** Called with all members in the team after a change. */
    public void observeMemberUpdate(Observer<List<TeamMember>> observer, boolean register) {
        NimCloud.get().observe(NimCloud.MEMBER, observer, register);
    }
}
