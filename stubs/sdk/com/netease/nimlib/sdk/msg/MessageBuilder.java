// Stand-in for the NIM SDK class MessageBuilder.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        IMMessage m = new IMMessage(sessionId, type, MsgTypeEnum.text);
        m.content = text;
        return m;
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum type) {
        return new IMMessage(sessionId, type, MsgTypeEnum.tip);
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum type, File file, String displayName) {
        IMMessage m = new IMMessage(sessionId, type, MsgTypeEnum.image);
        m.attachment = new ImageAttachment(file, displayName);
        return m;
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum type, File file, long duration,
                                               int width, int height, String displayName) {
        IMMessage m = new IMMessage(sessionId, type, MsgTypeEnum.video);
        m.attachment = new VideoAttachment(file, duration, width, height, displayName);
        return m;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        IMMessage m = new IMMessage(sessionId, type, MsgTypeEnum.custom);
        m.content = content;
        m.attachment = attachment;
        m.config = config;
        return m;
    }

    public static IMMessage createForwardMessage(IMMessage message, String sessionId, SessionTypeEnum type) {
        IMMessage m = new IMMessage(sessionId, type, message.msgType);
        m.content = message.content;
        m.attachment = message.attachment;
        m.remoteExtension = message.remoteExtension;
        m.config = message.config;
        return m;
    }

    /** An anchor for history queries: no message has its empty uuid. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        IMMessage m = new IMMessage(sessionId, type, MsgTypeEnum.undef);
        m.uuid = "";
        m.time = time;
        return m;
    }
}
