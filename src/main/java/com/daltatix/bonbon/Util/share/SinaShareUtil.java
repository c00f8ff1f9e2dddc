/*
 * Builds a Weibo SDK WeiboMultiMessage: text goes in a TextObject, a remote image is fetched as a
 * Bitmap with Glide and attached as an ImageObject, and a local file is attached as a one-item
 * MultiImageObject. Every message is passed to BaseActivity.shareHandler.shareMessage together
 * with the isWbClient flag, so that handler must be registered first, as ShareUtil does before
 * calling here.
 */
package com.daltatix.bonbon.Util.share;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.utils.Utility;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Util.MyGlideUrl;

import java.io.File;
import java.util.ArrayList;

/**
 * 微博分享工具类
 */
public class SinaShareUtil {

    public static final int SHARE_CLIENT = 1;
    public static final int SHARE_ALL_IN_ONE = 2;

    /**
     * 分享文本
     *
     * @param text
     * @param isWbClient
     */
    public static void shareText(String text, boolean isWbClient) {
        // Empty or null text produces a message with no text object at all.
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        if (!TextUtils.isEmpty(text)) {
            TextObject textObject = getTextObj(text);
            weiboMessage.textObject = textObject;
        }

        // 发送请求消息到微博，唤起微博分享界面
        BaseActivity.shareHandler.shareMessage(weiboMessage, isWbClient);
    }

    /**
     * 分享文本+图片
     *
     * @param text
     * @param imagePath
     * @param isWbClient
     */
    public static void shareTextImage(String text, String imagePath, boolean isWbClient) {
        // Branches on imagePath. Empty means text only, a value containing "http" means a remote
        // image, and anything else is treated as a local file path.
        if (TextUtils.isEmpty(imagePath)) {
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

            if (!TextUtils.isEmpty(text)) {
                TextObject textObject = getTextObj(text);
                weiboMessage.textObject = textObject;
            }

            BaseActivity.shareHandler.shareMessage(weiboMessage, isWbClient);
        } else if (imagePath.contains("http") || imagePath.contains("https")) {
            // The Glide load is asynchronous, so this method returns before the share happens. The
            // message is sent only from onResourceReady, so a failed load sends nothing. The load
            // is tied to App.getContext(), so it follows the application lifecycle rather than a
            // screen's.
            Glide.with(App.getContext()).asBitmap().load(new MyGlideUrl(imagePath, true)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

                    if (!TextUtils.isEmpty(text)) {
                        TextObject textObject = getTextObj(text);
                        weiboMessage.textObject = textObject;
                    }

                    ImageObject imageObject = getImageObj(resource);
                    weiboMessage.imageObject = imageObject;

                    BaseActivity.shareHandler.shareMessage(weiboMessage, isWbClient);
                }
            });
        } else {
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

            if (!TextUtils.isEmpty(text)) {
                TextObject textObject = getTextObj(text);
                weiboMessage.textObject = textObject;
            }

            // The local path becomes a file Uri through Uri.fromFile, and the file's existence is
            // not checked here.
            ArrayList<Uri> imageUris = new ArrayList<Uri>();
            // 新建文件
            File file = new File(imagePath);
            Uri uri = Uri.fromFile(file);
            imageUris.add(uri);
            MultiImageObject multiImageObject = getMultiImageObject(imageUris);
            weiboMessage.multiImageObject = multiImageObject;

            BaseActivity.shareHandler.shareMessage(weiboMessage, isWbClient);
        }
    }


    /**
     * 文本分享内容
     */
    private static TextObject getTextObj(String text) {
        TextObject textObject = new TextObject();
        textObject.text = text;
        return textObject;
    }

    /**
     * 获取分享图片
     */
    private static ImageObject getImageObj(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * 获取图文分享内容
     */
    private static WebpageObject getWebpageObj(String videoTitle, String shareContent, String shareUrl, Bitmap bitmap) {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = videoTitle;
        mediaObject.description = shareContent;

        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = shareUrl;
        mediaObject.defaultText = "Webpage 默认文案";
        return mediaObject;
    }

    /**
     * 获取多图对象
     *
     * @param imageUris
     * @return MultiImageObject
     */
    private static MultiImageObject getMultiImageObject(ArrayList<Uri> imageUris) {

        // Wraps the given Uri list unchanged; shareTextImage always passes a list holding exactly
        // one local image.
        MultiImageObject multiImageObject = new MultiImageObject();
        multiImageObject.setImageList(imageUris);
        return multiImageObject;
    }

    /**
     * 获取视频对象
     *
     * @param videoPath
     * @return VideoSourceObject
     */
    private static VideoSourceObject getVideoObject(String videoPath) {

        VideoSourceObject videoSourceObject = new VideoSourceObject();
        videoSourceObject.videoPath = Uri.fromFile(new File(videoPath));
        return videoSourceObject;
    }
}
