/*
 * Builds a chat from its arguments. A single Container ties the activity, chat id and type to this
 * fragment as the send path, and both panels are built on it. The fragment acts as the ModuleProxy
 * for them: it sends through the messaging SDK and updates the list at once, then again when the
 * send completes. It clears the chat's unread count on resume and on pause, forwards back presses
 * and activity results to the input panel, and releases the list panel when its view is destroyed.
 */
package com.daltatix.bonbon.IM.business.session.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltatix.bonbon.IM.api.model.session.SessionCustomization;
import com.daltatix.bonbon.IM.business.session.module.Container;
import com.daltatix.bonbon.IM.business.session.module.ModuleProxy;
import com.daltatix.bonbon.IM.business.session.module.input.InputPanel;
import com.daltatix.bonbon.IM.business.session.module.list.MessageListPanelRecordEx;
import com.daltatix.bonbon.IM.common.fragment.TFragment;
import com.daltatix.bonbon.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

/** A chat: its message list above, its input panel below. Arguments: account, type, customization, anchor. */
public class MessageFragment extends TFragment implements ModuleProxy {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private MessageListPanelRecordEx messageListPanel;
    private InputPanel inputPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nim_message_fragment, container, false);
        Bundle arguments = getArguments();
        // Arguments are required; without them the fragment fails here with a null pointer.
        sessionId = arguments.getString("account");
        sessionType = (SessionTypeEnum) arguments.getSerializable("type");
        SessionCustomization customization = (SessionCustomization) arguments.getSerializable("customization");
        Container panelContainer = new Container(getActivity(), sessionId, sessionType, this);
        messageListPanel = new MessageListPanelRecordEx(getContext(), panelContainer, view,
                (IMMessage) arguments.getSerializable("anchor"), false, false);
        // No customization, or one with no actions, gives an empty actions panel.
        inputPanel = new InputPanel(panelContainer, view, customization == null || customization.actions == null
                ? new ArrayList<>() : customization.actions);
        // The background applies only with a customization; otherwise the list keeps its default.
        if (customization != null) {
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on resume so that opening the chat zeroes its count, and again on pause so that
        // messages that arrived while it was open are not left unread.
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messageListPanel.onDestroy();
    }

    public boolean onBackPressed() {
        // True when a panel was closed, which keeps the activity from handling back.
        return inputPanel.collapse();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // The false argument is the SDK's resend flag. The callback refreshes the list whatever
        // the result code, so a failed send also shows its new state.
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                messageListPanel.refreshMessageList();
            }
        });
        // The message is added to the list at once, before the server answers.
        messageListPanel.onMsgSend(message);
        // Always reports success, so the input panel clears its text even if the send later fails.
        return true;
    }

    @Override
    public void onInputPanelExpand() {
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse();
    }

    @Override
    public boolean isLongClickEnabled() {
        return true;
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
    }
}
