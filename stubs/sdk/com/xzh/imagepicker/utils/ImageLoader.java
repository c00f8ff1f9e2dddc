// Stand-in for the xzh ImagePicker (com.xzh.imagepicker.utils.ImageLoader): how the picker draws its thumbnails, given
// by the app (its GlideLoader).
package com.xzh.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
