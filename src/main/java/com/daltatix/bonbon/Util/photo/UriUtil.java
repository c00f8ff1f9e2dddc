/*
 * Turns a file into a content Uri through FileProvider.
 */
package com.daltatix.bonbon.Util.photo;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class UriUtil {

    /**
     * 供相机等外部应用写入的 content:// 地址（FileProvider，authority 为包名）
     */
    public static Uri getUri(Context context, File file) {
        // Throws IllegalArgumentException when the file lies outside the paths configured for this
        // authority.
        return FileProvider.getUriForFile(context, context.getPackageName(), file);
    }
}
