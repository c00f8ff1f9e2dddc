package com.daltatix.bonbon.IM.business.contact.core.util;

import com.daltatix.bonbon.IM.business.contact.core.model.IContact;
import com.daltatix.bonbon.IM.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

public class ContactHelper {
    /** The chat of a search hit: a user or a team, named as in the chat title. */
    public static IContact makeContactFromMsgIndexRecord(MsgIndexRecord record) {
        String id = record.getSessionId();
        String name = UserInfoHelper.getUserTitleName(id, record.getSessionType());
        return new IContact() {
            @Override
            public String getContactId() {
                return id;
            }

            @Override
            public String getDisplayName() {
                return name;
            }
        };
    }
}
