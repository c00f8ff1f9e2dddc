/*
 * Holds one team's id, name, portrait, team code, numeric type, announcement, mute flag and member
 * list, all read-only with no setters. Members use the Member type from the model package, and the
 * list may be null while unset.
 */
package com.daltatix.bonbon.Model.bean;

import com.daltatix.bonbon.Model.model.Member;

import java.util.List;

public class TeamResult {
    private String id;
    private String name;
    private String portrait;
    private String teamCode;
    private int type;
    private String announcement;
    private boolean mute;
    private List<Member> memberList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public int getType() {
        return type;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public boolean isMute() {
        return mute;
    }

    public List<Member> getMemberList() {
        return memberList;
    }
}
