/*
 * File helpers: the recursive size of a file or folder scaled to a unit, recursive delete, an MD5
 * hex digest of file contents, and a video's duration via MediaMetadataRetriever. Both tree walks
 * treat a null listFiles() result as a leaf.
 */
package com.daltatix.bonbon.Util;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileSizeUtil {
    public static final int SIZETYPE_MB = 3;

    /**
     * 文件或文件夹的大小；sizeType 1 B、2 KB、3 MB、4 GB
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        // Divides by 1024 raised to sizeType - 1. For example, 5,242,880 bytes with SIZETYPE_MB
        // (3) gives 5,242,880 / 1,048,576 = 5.0.
        return getSize(new File(filePath)) / Math.pow(1024, sizeType - 1);
    }

    private static long getSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getSize(child);
        }
        return size;
    }

    /**
     * 删除文件，或文件夹及其中所有文件
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // Runs after the children are removed, so a folder is already empty when it is deleted.
        file.delete();
    }

    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Streams the file in 8 KB chunks, so it is never loaded into memory whole.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // %032x pads with zeros, so a digest whose leading bytes are zero still gives 32 hex
            // digits. Any failure, such as a missing file, returns null.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 视频时长（毫秒），读不出时为 0
     */
    public static long getVideoTime(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // extractMetadata can return null, which makes parseLong throw; the catch turns that
            // into 0.
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                // release() is guarded separately so that a failure there cannot replace the value
                // being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
