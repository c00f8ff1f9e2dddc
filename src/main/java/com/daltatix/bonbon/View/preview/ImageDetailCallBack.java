/*
 * Handles the actions of the long-press dialog for a fragment that shows one image. Only savePhoto
 * has a body. It asks for storage read/write permission, then downloads the image into a public
 * external storage folder. The download URL is chosen by the fragment's own helpers, which is why
 * imageUrl, getGifUrl and getImageUrl are package-visible there.
 */
package com.daltatix.bonbon.View.preview;

import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltatix.bonbon.Util.CacheImgUtil;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;

/**
 * Holds the fragment so that the save action can read its current imageUrl and context when the
 * dialog fires, not when the callback is built.
 */
class ImageDetailCallBack implements DialogDynamicMore.CallBack {
    final ImageDetailFragment fragment;

    ImageDetailCallBack(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void report(String reason) {

    }

    @Override
    public void delete() {

    }

    @Override
    public void edit() {

    }

    @Override
    public void savePhoto() {
        // Nothing happens when permission is denied. No message is shown and no download starts.
        PermissionUtils.getInstance().readAndWrite(fragment.getContext(), granted -> {
            if (granted) {
                String path = Environment.getExternalStoragePublicDirectory("qiliao")
                        + "/qiliao_image";

                try {
                    // Uses the same choice as the fragment's original-image path: a ".gif" ending
                    // (any letter case) goes through presigning, and anything else goes through
                    // the compressed-URL helper. Both helpers return "" when resolution throws.
                    String url = fragment.imageUrl.toLowerCase().endsWith(".gif") ? fragment.getGifUrl(fragment.imageUrl) : fragment.getImageUrl(fragment.imageUrl);
                    CacheImgUtil.downImage(fragment.getContext(), url, path, "com.daltatix.bonbon",
                            (success, filePath) -> {
                                // Only success gives feedback. A failed download is silent.
                                if (success) {
                                    ToastUitl.showShort("保存成功");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void collection(TextView tv, ImageView iv) {

    }
}
