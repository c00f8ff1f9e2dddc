/*
 * Holds two fixed integer codes and two string pieces for a compression cache location.
 */
package com.dn.compress.library.utils;

import android.os.Environment;

public class Constants {

    public static final int CAMERA_CODE = 1001;
    public static final int ALBUM_CODE = 1002;

    /**
     * Computed once, when the class loads, from the external storage root followed by
     * /Android/data/.
     */
    public static final String BASE_CACHE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/";

    public static final String COMPRESS_CACHE = "compress_cache";

}
