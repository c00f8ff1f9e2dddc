package com.daltatix.bonbon.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daltatix.bonbon.AppManager.App;
import com.xzh.imagepicker.utils.ImageLoader;

/**
 * 图片选择器用 Glide 加载本地图片与视频帧
 */
public class GlideLoader implements ImageLoader {
    private final RequestOptions mOptions = new RequestOptions().centerCrop().dontAnimate();

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).apply(mOptions).into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(App.getContext()).clearMemory();
    }
}
