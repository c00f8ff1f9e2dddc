// Stand-in for the NIM SDK class SystemMessageType.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    AddFriend, ApplyJoinTeam, TeamInvite
}
