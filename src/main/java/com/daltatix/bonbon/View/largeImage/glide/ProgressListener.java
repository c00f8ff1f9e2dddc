/*
 * Callback interface that receives load progress as an int.
 */
package com.daltatix.bonbon.View.largeImage.glide;

/**
 * 进度监听的接口
 */

public interface ProgressListener {
    void onProgress(int progress);
}
