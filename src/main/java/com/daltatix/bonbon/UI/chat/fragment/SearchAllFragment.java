/*
 * Shows a message list for one chat session, built from the account, session type and
 * customization passed through newInstance. onCreateView inflates the layout, and initData then
 * reads the arguments and wraps them, with this fragment as the ModuleProxy, in a Container. It
 * installs a revoke filter on NimUIKit and creates or reloads the MessageListPanelRecordEx on the
 * inflated view. The proxy callbacks send nothing and report long click as disabled, so the list
 * is only viewed here.
 */
package com.daltatix.bonbon.UI.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.AppManager.DemoCache;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.api.model.session.SessionCustomization;
import com.daltatix.bonbon.IM.business.session.actions.ImageVedioAction;
import com.daltatix.bonbon.IM.business.session.actions.ShotImageAction;
import com.daltatix.bonbon.IM.business.session.module.Container;
import com.daltatix.bonbon.IM.business.session.module.ModuleProxy;
import com.daltatix.bonbon.IM.business.session.module.MsgRevokeFilter;
import com.daltatix.bonbon.IM.business.session.module.list.MessageListPanelRecordEx;
import com.daltatix.bonbon.IM.common.fragment.TFragment;
import com.daltatix.bonbon.IM.session.extension.RTSAttachment;
import com.daltatix.bonbon.IM.session.extension.RedPacketAttachment;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.presenter.Contract.SearchImageContract;

/**
 * 查看更多聊天记录
 */
public  class SearchAllFragment extends TFragment implements SearchImageContract.View,ModuleProxy {

    private String account;// 聊天对象帐号
    private SessionTypeEnum sessionTypeEnum;

    /**
     * Kept across view creations: the first initData builds it, and later calls reload it with a
     * fresh Container instead of building a new panel.
     */
    protected MessageListPanelRecordEx messageListPanel; // 消息列表面板

    private SessionCustomization customization;

    protected ImageVedioAction mImageVedioAction;
    protected ShotImageAction mShotImageAction;

    private View rootView;

    /**
     * Arguments are the only way data reaches this fragment, and initData calls getArguments()
     * without a null check, so instances must be created through this method.
     */
    public static SearchAllFragment newInstance(String account, SessionTypeEnum sessionType,
                                             SessionCustomization customization) {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account", account);
        bundle.putSerializable("type", sessionType);
        bundle.putSerializable("customization", customization);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before initData runs, because initData hands it to the message list
        // panel.
        rootView = inflater.inflate(R.layout.fragment_search_text,container,false);
        initView();
        initData();
        return rootView;
    }

    protected void initData() {
        // Falls back to an empty string when the account argument is missing.
        account = getArguments().getString("account", "");
        sessionTypeEnum = (SessionTypeEnum) getArguments().getSerializable("type");

        customization = (SessionCustomization) getArguments().getSerializable("customization");

        // The panel and both actions get this same Container, which ties the activity, the session
        // and this proxy together.
        Container container = new Container(getActivity(), account, sessionTypeEnum, this);

        registerMsgRevokeFilter();

        if (messageListPanel == null) {
            messageListPanel = new MessageListPanelRecordEx(getContext(), container, rootView,null,
                    false, true);
        } else {
            messageListPanel.reload(container, null);
        }

        mImageVedioAction = new ImageVedioAction();
        mShotImageAction = new ShotImageAction();
        mImageVedioAction.setImageContainer(container);
        mShotImageAction.setImageContainer(container);

        // Without a customization the panel keeps whatever background it already has.
        if (customization != null) {
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
        }
    }

    private void registerMsgRevokeFilter() {
        // shouldIgnore returns true, so the revoke is ignored, for messages carrying an
        // AVChatAttachment, RTSAttachment or RedPacketAttachment, and for messages whose session
        // id is the logged-in account.
        NimUIKit.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Example: a red packet message returns true here before the session check runs,
                // while a plain text message in another session falls through and returns false.
                if (message.getAttachment() != null && (message.getAttachment() instanceof AVChatAttachment
                        || message.getAttachment() instanceof RTSAttachment
                        || message.getAttachment() instanceof RedPacketAttachment)) {
                    return true;
                }
                // 会话对象为当前账号的消息同样忽略
                if (DemoCache.getAccount().equals(message.getSessionId())) {
                    return true;
                }
                return false;
            }
        });
    }

    private void initView() {

    }

    /*********************
     * module proxy
     *************************************************/

    @Override
    public boolean sendMessage(IMMessage message) {
        return false;
    }

    @Override
    public void onInputPanelExpand() {

    }

    @Override
    public void shouldCollapseInputPanel() {

    }

    @Override
    public boolean isLongClickEnabled() {
        return false;
    }

    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    @Override
    public void showError(String error) {

    }
}
