// Stand-in for the NIM SDK class Team.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.cloud.NimCloud;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Fields are public for the stand-in's internals; the app uses the getters. */
public class Team implements Serializable {
    public final String id;
    public String name;
    public String icon;
    public String announcement;
    public boolean allMute;
    public final List<TeamMember> members = new ArrayList<>();

    public Team(String id) {
        this.id = id;
    }

    /** The member record of an account, also one that has left; null for one never in the team. */
    public TeamMember member(String account) {
        for (TeamMember m : members) {
            if (m.account.equals(account)) {
                return m;
            }
        }
        return null;
    }

    public List<TeamMember> inTeam() {
        List<TeamMember> list = new ArrayList<>();
        for (TeamMember m : members) {
            if (m.inTeam) {
                list.add(m);
            }
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public int getMemberCount() {
        synchronized (NimCloud.get()) {
            return inTeam().size();
        }
    }

    public boolean isMyTeam() {
        synchronized (NimCloud.get()) {
            TeamMember me = member(String.valueOf(NimCloud.get().account()));
            return me != null && me.inTeam;
        }
    }

    public boolean isAllMute() {
        return allMute;
    }
}
