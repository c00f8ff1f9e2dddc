package com.dn.compress.library.bean;

import java.io.Serializable;

/**
 * A picture to compress: its original path and the path of its compressed copy (null while
 * none was made).
 */
public class Photo implements Serializable {

    private final String originalPath;
    private String compressPath;

    public Photo(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
