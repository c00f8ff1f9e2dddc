/*
 * Attachment of fixed type 5 with no fields of its own to pack or parse.
 */
package com.daltatix.bonbon.IM.session.extension;

public class RedPacketAttachment extends CustomAttachment {
    public RedPacketAttachment() {
        super(5);
    }
}
