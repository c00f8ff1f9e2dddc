package com.daltatix.bonbon.IM.common.util.file;

public class FileUtil {
    /** "a/b.mp4" gives "mp4"; a name without a dot gives "". */
    public static String getExtensionName(String filename) {
        if (filename == null) {
            return "";
        }
        int dot = filename.lastIndexOf('.');
        return dot >= 0 && dot > filename.lastIndexOf('/') ? filename.substring(dot + 1) : "";
    }
}
