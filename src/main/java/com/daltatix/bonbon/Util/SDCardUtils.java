/*
 * Writes a bitmap as full-quality JPEG to dir plus fileName, creating the directory first.
 */
package com.daltatix.bonbon.Util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SDCardUtils {

    /**
     * 以 JPEG 保存到 dir + fileName（dir 以 / 结尾）
     */
    public static void saveMyBitmap(String dir, String fileName, Bitmap bitmap) {
        new File(dir).mkdirs();
        // If the directory could not be made, opening the stream fails and lands in the same
        // catch, where errors are only logged.
        try (FileOutputStream out = new FileOutputStream(dir + fileName)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
