// Stand-in for the NIM SDK class UserInfoFieldEnum.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR, SIGNATURE
}
