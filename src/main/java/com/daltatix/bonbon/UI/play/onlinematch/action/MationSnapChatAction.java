/*
 * Sends a picked image as a custom message carrying a SnapChatAttachment. The base pick action
 * supplies the file, and onPicked wraps its path and byte size in the attachment.
 */
package com.daltatix.bonbon.UI.play.onlinematch.action;

import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.IM.business.session.actions.PickImageAction;
import com.daltatix.bonbon.IM.session.extension.SnapChatAttachment;
import com.daltatix.bonbon.R;

import java.io.File;

public class MationSnapChatAction extends PickImageAction {
    public MationSnapChatAction() {
        super(R.mipmap.match_shape_ic, R.string.input_panel_snapchat, false);
    }

    @Override
    protected void onPicked(File file) {
        SnapChatAttachment snapChatAttachment = new SnapChatAttachment();
        snapChatAttachment.setPath(file.getPath());
        snapChatAttachment.setSize(file.length());

        // 构造消息体
        CustomMessageConfig config = new CustomMessageConfig();
        // History is kept for this message while roaming is turned off.
        config.enableHistory = true;
        config.enableRoaming = false;
        /**
         * 在发送这条消息时，是否需要将消息同步给自己的其他账号在线端。
         */
        config.enableSelfSync = false;

        // The fixed Chinese text is the message's content string; the image itself travels only in
        // the attachment.
        IMMessage message = MessageBuilder.createCustomMessage(getAccount(), getSessionType(),
                "阅后即焚消息", snapChatAttachment, config);

        sendMessage(message);
    }
}
