/*
 * An immutable pair of a chat and a message index record, set once in the constructor and read
 * back through two getters.
 */
package com.daltatix.bonbon.IM.business.contact.core.item;

import com.daltatix.bonbon.IM.business.contact.core.model.IContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

/** A message search hit with the chat it belongs to. */
public class MsgItem {
    private final IContact contact;
    private final MsgIndexRecord record;

    public MsgItem(IContact contact, MsgIndexRecord record, boolean querySession) {
        this.contact = contact;
        this.record = record;
    }

    public IContact getContact() {
        return contact;
    }

    public MsgIndexRecord getRecord() {
        return record;
    }
}
