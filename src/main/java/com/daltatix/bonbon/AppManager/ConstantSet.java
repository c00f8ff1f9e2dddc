package com.daltatix.bonbon.AppManager;

import android.os.Environment;

public class ConstantSet {
    /** Folder of edited pictures (ends with a separator). */
    public static final String LOCALFILE = Environment.getExternalStorageDirectory().getPath() + "/bonbon/";
}
