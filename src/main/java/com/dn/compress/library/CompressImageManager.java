/*
 * Runs CompressImageUtil over a photo list one by one, with each next photo started from the
 * previous one's success callback. A result path that differs from the original is stored as the
 * photo's compress path. A photo kept as it is leaves its compress path unchanged. The listener
 * gets the same list instance back, either on success or on the first failure. After a failure,
 * the photos that follow are not tried.
 */
package com.dn.compress.library;

import android.content.Context;

import com.dn.compress.library.bean.Photo;
import com.dn.compress.library.config.CompressConfig;
import com.dn.compress.library.listener.CompressImage;
import com.dn.compress.library.listener.CompressResultListener;
import com.dn.compress.library.utils.CompressImageUtil;

import java.util.ArrayList;

/**
 * Compresses a list of photos one after another and reports the whole list once: success when every photo went
 * through, failure at the first one that did not.
 */
public class CompressImageManager implements CompressImage {

    private final CompressImageUtil util;
    private final ArrayList<Photo> images;
    private final CompressImage.CompressListener listener;

    private CompressImageManager(Context context, CompressConfig config, ArrayList<Photo> images, CompressListener listener) {
        util = new CompressImageUtil(context, config);
        this.images = images;
        this.listener = listener;
    }

    public static CompressImage build(Context context, CompressConfig config, ArrayList<Photo> images, CompressListener listener) {
        return new CompressImageManager(context, config, images, listener);
    }

    @Override
    public void compress() {
        // A null or empty list is reported as a failure, not as a success with nothing done.
        if (images == null || images.isEmpty()) {
            listener.onCompressFailed(images, "No photos to compress");
            return;
        }
        compress(0);
    }

    private void compress(int index) {
        Photo photo = images.get(index);
        util.compress(photo.getOriginalPath(), new CompressResultListener() {
            @Override
            public void onCompressSuccess(String file) {
                if (!file.equals(photo.getOriginalPath())) photo.setCompressPath(file);
                if (index + 1 < images.size()) compress(index + 1);
                else listener.onCompressSuccess(images);
            }

            @Override
            public void onCompressFailed(String file, String error) {
                listener.onCompressFailed(images, error);
            }
        });
    }
}
