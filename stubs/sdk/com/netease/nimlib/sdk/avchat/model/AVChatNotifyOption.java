// Stand-in for the NIM SDK class AVChatNotifyOption: push settings of a call; no push service here.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
}
