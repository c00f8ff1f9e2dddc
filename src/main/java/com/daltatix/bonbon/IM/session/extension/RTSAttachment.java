/*
 * Attachment of fixed type 4 with no fields of its own to pack or parse.
 */
package com.daltatix.bonbon.IM.session.extension;

public class RTSAttachment extends CustomAttachment {
    public RTSAttachment() {
        super(4);
    }
}
