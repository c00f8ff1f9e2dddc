package com.daltatix.bonbon.IM.common.util.media;

import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapDecoder {
    /** Width and height of an image file, or null when it is not a readable image. */
    public static int[] decodeBound(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth > 0 && options.outHeight > 0 ? new int[]{options.outWidth, options.outHeight} : null;
    }
}
