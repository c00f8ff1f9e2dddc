/*
 * Computes a file's MD5 by streaming it in 8192-byte chunks.
 */
package com.daltatix.bonbon.IM.common.util.string;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5 {
    /** Hex MD5 of a file's bytes, or null when it cannot be read. */
    public static String getStreamMD5(String filePath) {
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each of the 16 digest bytes becomes two lowercase hex digits, 32 characters in
                // all; negative bytes print as their unsigned value, so -1 gives ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a missing file or a read error, gives null.
            return null;
        }
    }
}
