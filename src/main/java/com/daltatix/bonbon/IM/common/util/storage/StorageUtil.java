package com.daltatix.bonbon.IM.common.util.storage;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/** Files of the IM kit live under the app cache dir set in UIKitOptions. */
public class StorageUtil {
    private static String root;

    public static void init(Context context, String rootDir) {
        root = TextUtils.isEmpty(rootDir) ? context.getCacheDir().getAbsolutePath() + "/app" : rootDir;
    }

    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(root, type.path);
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}
