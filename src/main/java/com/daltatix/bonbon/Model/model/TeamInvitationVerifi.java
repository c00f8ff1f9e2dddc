/*
 * Holds one team invitation result: the team id, the invited account, a handling status and an
 * invitation type. The three-argument constructor leaves inType at 0, which matches neither listed
 * type code, so callers that need a type must use the four-argument form or call setInType.
 */
package com.daltatix.bonbon.Model.model;

public class TeamInvitationVerifi {
    private String tid;//群id
    private String accid;//被邀请人accid
    private int inStatus;//收到消息 0：未处理、1已同意、-1已拒绝
    private int inType;//2：群主主动邀请、3：群聊

    public TeamInvitationVerifi(String tid, String accid, int inStatus) {
        this.tid = tid;
        this.accid = accid;
        this.inStatus = inStatus;
    }

    public TeamInvitationVerifi(String tid, String accid, int inStatus, int inType) {
        this.tid = tid;
        this.accid = accid;
        this.inStatus = inStatus;
        this.inType = inType;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public int getInStatus() {
        return inStatus;
    }

    public void setInStatus(int inStatus) {
        this.inStatus = inStatus;
    }

    public int getInType() {
        return inType;
    }

    public void setInType(int inType) {
        this.inType = inType;
    }
}
