// Stand-in for the xzh ImagePicker (com.xzh.imagepicker.bean.MediaFile): a picked picture or video.
package com.xzh.imagepicker.bean;

import java.io.Serializable;

public class MediaFile implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
