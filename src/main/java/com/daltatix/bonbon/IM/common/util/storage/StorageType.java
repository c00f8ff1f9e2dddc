/*
 * Subfolders of the storage root that StorageUtil joins to its root path for each kind of media.
 */
package com.daltatix.bonbon.IM.common.util.storage;

public enum StorageType {
    TYPE_IMAGE("image/"),
    TYPE_VIDEO("video/");

    final String path;

    StorageType(String path) {
        this.path = path;
    }
}
