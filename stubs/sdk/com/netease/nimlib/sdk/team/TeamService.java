// Stand-in for the NIM SDK class TeamService.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.cloud.Call;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Requests of the logged-in account; changes need its role in the team. */
public class TeamService {
    private final NimCloud c = NimCloud.get();

    public InvocationFuture<List<TeamMember>> queryMemberList(String tid) {
        return new Call<>(() -> {
            synchronized (c) {
                return existing(tid).inTeam();
            }
        });
    }

    public InvocationFuture<Team> queryTeam(String tid) {
        return new Call<>(() -> existing(tid));
    }

    public InvocationFuture<Team> searchTeam(String tid) {
        return new Call<>(() -> existing(tid));
    }

    public Team queryTeamBlock(String tid) {
        return c.team(tid);
    }

    /** Also the record of one who left (isInTeam() false); null for one never in the team. */
    public TeamMember queryTeamMemberBlock(String tid, String account) {
        synchronized (c) {
            Team t = c.team(tid);
            return t == null ? null : t.member(account);
        }
    }

    public InvocationFuture<Void> updateTeam(String tid, TeamFieldEnum field, String value) {
        return new Call<>(() -> {
            myRole(tid, TeamMemberType.Owner, TeamMemberType.Manager);
            c.updateTeam(tid, field, value);
            return null;
        });
    }

    /** Joining needs the owner's or a manager's consent: they get the application, the answer is 808. */
    public InvocationFuture<Team> applyJoinTeam(String tid, String postscript) {
        return new Call<>(() -> {
            synchronized (c) {
                Team t = existing(tid);
                TeamMember me = t.member(c.account());
                if (me != null && me.inTeam) {
                    throw new NimCloud.Fail(ResponseCode.RES_TEAM_ALREADY_IN);
                }
                for (TeamMember m : t.inTeam()) {
                    if (m.type != TeamMemberType.Normal) {
                        c.systemMessage(m.account, SystemMessageType.ApplyJoinTeam, c.account(), tid, postscript);
                    }
                }
                throw new NimCloud.Fail(ResponseCode.RES_TEAM_APPLY_SUCCESS);
            }
        });
    }

    public InvocationFuture<Void> passApply(String tid, String account) {
        return new Call<>(() -> {
            synchronized (c) {
                Team t = myRole(tid, TeamMemberType.Owner, TeamMemberType.Manager);
                TeamMember m = t.member(account);
                if (m != null && m.inTeam) {
                    throw new NimCloud.Fail(ResponseCode.RES_TEAM_ALREADY_IN);
                }
                c.addTeamMembers(tid, Collections.singletonList(account));
                return null;
            }
        });
    }

    /**
     * The caller's role in the team is the only thing checked here, and the account and reason go
     * unused, so nothing is sent to the applicant. In the SDK, a rejected application reaches the
     * applicant together with the reason.
     */
    public InvocationFuture<Void> rejectApply(String tid, String account, String reason) {
        return new Call<>(() -> {
            myRole(tid, TeamMemberType.Owner, TeamMemberType.Manager);
            return null;
        });
    }

    public InvocationFuture<Void> quitTeam(String tid) {
        return new Call<>(() -> {
            myRole(tid, TeamMemberType.Manager, TeamMemberType.Normal);
            c.removeTeamMember(tid, c.account());
            return null;
        });
    }

    public InvocationFuture<Void> dismissTeam(String tid) {
        return new Call<>(() -> {
            myRole(tid, TeamMemberType.Owner);
            c.dismissTeam(tid);
            return null;
        });
    }

    public InvocationFuture<Void> muteTeamMember(String tid, String account, boolean mute) {
        return new Call<>(() -> {
            myRole(tid, TeamMemberType.Owner, TeamMemberType.Manager);
            c.muteMember(tid, account, mute);
            return null;
        });
    }

    public InvocationFuture<Void> muteAllTeamMember(String tid, boolean mute) {
        return new Call<>(() -> {
            myRole(tid, TeamMemberType.Owner, TeamMemberType.Manager);
            c.muteAll(tid, mute);
            return null;
        });
    }

    public InvocationFuture<List<TeamMember>> addManagers(String tid, List<String> accounts) {
        return setType(tid, accounts, TeamMemberType.Manager);
    }

    public InvocationFuture<List<TeamMember>> removeManagers(String tid, List<String> accounts) {
        return setType(tid, accounts, TeamMemberType.Normal);
    }

    private InvocationFuture<List<TeamMember>> setType(String tid, List<String> accounts, TeamMemberType type) {
        return new Call<>(() -> {
            synchronized (c) {
                Team t = myRole(tid, TeamMemberType.Owner);
                for (String a : accounts) {
                    c.setMemberType(tid, a, type);
                }
                return t.inTeam();
            }
        });
    }

    private Team existing(String tid) {
        Team t = c.team(tid);
        if (t == null) {
            throw new NimCloud.Fail(ResponseCode.RES_TEAM_ENOTEXIST);
        }
        return t;
    }

    private Team myRole(String tid, TeamMemberType... roles) {
        synchronized (c) {
            Team t = existing(tid);
            TeamMember me = t.member(String.valueOf(c.account()));
            if (me == null || !me.inTeam || !Arrays.asList(roles).contains(me.type)) {
                throw new NimCloud.Fail(ResponseCode.RES_TEAM_ENACCESS);
            }
            return t;
        }
    }
}
