// Stand-in for the NIM SDK enum AVChatEventType: only the callee's answer the code reads.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatEventType {
    CALLEE_ACK_AGREE
}
