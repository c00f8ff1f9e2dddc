// Stand-in for the NIM SDK class TeamFieldEnum.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, ICON, Announcement
}
