/*
 * Declares an image compression action and a nested listener that receives the photo list on
 * success, or that list plus an error message on failure.
 */
package com.dn.compress.library.listener;

import com.dn.compress.library.bean.Photo;

import java.util.ArrayList;

public interface CompressImage {

    /**
     * 压缩
     */
    void compress();

    /**
     * 压缩结果回调接口
     */
    interface CompressListener {

        /**
         * 成功
         */
        void onCompressSuccess(ArrayList<Photo> list);

        /**
         * 失败
         */
        void onCompressFailed(ArrayList<Photo> list, String error);

    }

}
