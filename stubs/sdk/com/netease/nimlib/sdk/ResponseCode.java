// Stand-in for the NIM SDK class ResponseCode.
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final int RES_SUCCESS = 200;
    public static final int RES_EUIDPASS = 302;
    public static final int RES_FORBIDDEN = 403;
    public static final int RES_ENONEXIST = 404;
    public static final int RES_TEAM_ENACCESS = 802;
    public static final int RES_TEAM_ENOTEXIST = 803;
    public static final int RES_TEAM_APPLY_SUCCESS = 808;
    public static final int RES_TEAM_ALREADY_IN = 809;
    public static final int RES_EXCEPTION = 1000;
}
