package com.daltatix.bonbon.IM.business.contact.core.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.List;

/** Full-text search of the local message history. */
public class MsgDataProvider {
    /** The hits in one chat, one record per message. */
    public static List<MsgIndexRecord> searchSession(String query, SessionTypeEnum sessionType, String sessionId) {
        return NIMClient.getService(MsgService.class).searchSessionBlock(query, sessionType, sessionId);
    }

    /** One record per chat with hits, counting them; -1 means no limit on chats. */
    public static List<MsgIndexRecord> searchAllSession(String query) {
        return NIMClient.getService(MsgService.class).searchAllSessionBlock(query, -1);
    }
}
