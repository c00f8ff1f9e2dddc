// Stand-in for the NIM SDK class AVChatManager: calls are placed, rung in, answered and hung up in the in-memory service (NimCloud);
// no camera, microphone, video or media server; only the mute state the code sets.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.cloud.Call;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private boolean audioMuted;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** Rings account; fails with 403 when this device is not logged in, 404 for an unknown account. */
    public void call2(String account, AVChatType callType, AVChatNotifyOption notifyOption, AVChatCallback<AVChatData> callback) {
        new Call<>(() -> new AVChatData(NimCloud.get().call(account, callType.getValue()), account, callType)).setCallback(callback);
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        NimCloud.get().observe(NimCloud.INCOMING_CALL, observer, register);
    }

    /** The callee's answers to calls this device placed (NimCloud.CALLEE_ACK). */
    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        NimCloud.get().observe(NimCloud.CALLEE_ACK, observer, register);
    }

    public void accept2(long chatId, AVChatCallback<Void> callback) {
        new Call<Void>(() -> {
            NimCloud.get().accept(chatId);
            return null;
        }).setCallback(callback);
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        new Call<Void>(() -> {
            NimCloud.get().hangUp(chatId);
            return null;
        }).setCallback(callback);
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    public boolean isLocalAudioMuted() {
        return audioMuted;
    }

    public boolean isMicrophoneMute() {
        return audioMuted;
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
    }

    public void setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
    }
}
