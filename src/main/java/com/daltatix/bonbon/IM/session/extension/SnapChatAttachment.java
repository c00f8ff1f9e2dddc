/*
 * Attachment of fixed type 2 carrying a path string and a long size; on receipt a missing "size"
 * key leaves 0 and a missing "path" leaves null.
 */
package com.daltatix.bonbon.IM.session.extension;

public class SnapChatAttachment extends CustomAttachment {
    private String path;
    private long size;

    public SnapChatAttachment() {
        super(2);
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
