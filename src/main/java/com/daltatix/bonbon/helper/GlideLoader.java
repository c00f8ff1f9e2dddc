/*
 * Loads images for the image picker. Each picture is loaded with Glide, centre-cropped and without
 * animation, and the application context is kept so the memory cache can be cleared later.
 */
package com.daltatix.bonbon.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xzh.imagepicker.utils.ImageLoader;

/**
 * 图片选择器用 Glide 加载本地图片与视频帧
 */
public class GlideLoader implements ImageLoader {
    private final RequestOptions mOptions = new RequestOptions().centerCrop().dontAnimate();
    /**
     * Set from the most recent loadImage call. It holds the application context, so no view or
     * activity is kept.
     */
    private Context mContext;

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        mContext = imageView.getContext().getApplicationContext();
        Glide.with(imageView.getContext()).load(imagePath).apply(mOptions).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Before any image has been loaded the context is null, and clearing does nothing.
        if (mContext != null) {
            Glide.get(mContext).clearMemory();
        }
    }
}
