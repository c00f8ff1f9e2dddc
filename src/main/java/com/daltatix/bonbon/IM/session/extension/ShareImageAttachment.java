/*
 * Attachment of fixed type 11 carrying two strings, ossPath and imagePath, which travel in "data"
 * under those same names and stay null when absent on receipt.
 */
package com.daltatix.bonbon.IM.session.extension;

public class ShareImageAttachment extends CustomAttachment {
    private String ossPath;
    private String imagePath;

    public ShareImageAttachment() {
        super(11);
    }

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
