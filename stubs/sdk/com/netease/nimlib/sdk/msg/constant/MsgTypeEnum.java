// Stand-in for the NIM SDK class MsgTypeEnum.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, video, location, tip, custom
}
