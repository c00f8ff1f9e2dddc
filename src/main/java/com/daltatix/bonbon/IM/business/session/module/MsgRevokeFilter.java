/*
 * Answers for each message whether it should be ignored; true means ignore.
 */
package com.daltatix.bonbon.IM.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}
