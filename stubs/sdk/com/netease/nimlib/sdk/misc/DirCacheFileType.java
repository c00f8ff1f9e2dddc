// Stand-in for the NIM SDK class DirCacheFileType.
package com.netease.nimlib.sdk.misc;

public enum DirCacheFileType {
    IMAGE, VIDEO, THUMB, AUDIO, LOG, OTHER
}
