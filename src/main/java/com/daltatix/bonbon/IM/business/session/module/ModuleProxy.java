/*
 * Calls that the chat panels make into their host: sending, panel expand and collapse, long-click
 * policy and footer taps.
 */
package com.daltatix.bonbon.IM.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    boolean isLongClickEnabled();

    void onItemFooterClick(IMMessage message);
}
