// Stand-in for the NIM SDK class AVChatManager: no camera, microphone, video or media server; only the mute state the code sets.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private boolean audioMuted;

    public static AVChatManager getInstance() {
        return INSTANCE;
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
