// Stand-in for the NIM SDK class AVChatData.
package com.netease.nimlib.sdk.avchat.model;

import java.io.Serializable;

public class AVChatData implements Serializable {
}
