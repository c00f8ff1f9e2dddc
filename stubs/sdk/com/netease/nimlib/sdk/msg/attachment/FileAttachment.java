// Stand-in for the NIM SDK class FileAttachment.
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.Gson;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String url;
    protected long size;
    protected String extension;
    protected String displayName;

    public FileAttachment() {
    }

    public FileAttachment(File file, String displayName) {
        path = file.getPath();
        size = file.length();
        int dot = path.lastIndexOf('.');
        extension = dot < 0 ? "" : path.substring(dot + 1);
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The thumbnail is the file itself here. */
    public String getThumbPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
