/*
 * Recursive helpers that measure and empty a directory tree, plus a formatter that turns a byte
 * count into a short size string.
 */
package com.daltatix.bonbon.Util;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {

    public static long getFolderSize(File file) {
        File[] children = file.listFiles();
        // listFiles() returns null for a plain file or an unreadable path, so the recursion ends
        // there by taking that entry's own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    /** Deletes everything inside the folder, keeping the folder itself. */
    public static void deleteFolderFile(File folder) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before delete(), because a non-empty directory cannot be
            // deleted.
            deleteFolderFile(child);
            child.delete();
        }
    }

    /**
     * 字节数格式化，如 0K、12.50KB、3.20MB
     */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int i = 0;
        // Divides until the value is below 1024 or the unit reaches TB. For example, 3,355,443
        // bytes is 3276.8 KB, then 3.1999 MB, printed as "3.20MB". Anything under 1024 bytes gives
        // "0K".
        while (kb >= 1024 && i < units.length - 1) {
            kb /= 1024;
            i++;
        }
        return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
