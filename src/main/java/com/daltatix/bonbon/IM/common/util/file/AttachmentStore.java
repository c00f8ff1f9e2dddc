/*
 * Copies a file byte for byte, creating the destination's folders first.
 */
package com.daltatix.bonbon.IM.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AttachmentStore {
    /** Copies a file; returns the copied size, or -1 when it fails. */
    public static long copy(String srcPath, String dstPath) {
        File dst = new File(dstPath);
        // Folders are made before the output stream opens, since FileOutputStream fails when the
        // parent folder is missing.
        dst.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            long size = 0;
            // size grows by n only after each chunk is written. A 20000-byte file is read as 8192,
            // 8192 and 3616 bytes and returns 20000; an empty file returns 0.
            for (int n; (n = in.read(buffer)) > 0; size += n) {
                out.write(buffer, 0, n);
            }
            return size;
        } catch (IOException e) {
            // A failure partway through can leave a partial file at dstPath.
            return -1;
        }
    }
}
