/*
 * Builds WeChat share requests for images, web pages and videos. Each public method first gets a
 * bitmap, either from a file or by downloading a URL. It then hands the media object to send,
 * which adds the title, description and a thumbnail and posts the request through the given
 * IWXAPI.
 */
package com.daltatix.bonbon.Util.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.InputStream;
import java.net.URL;

/**
 * 微信分享；网络图片在调用线程下载，须在子线程调用。scene 为 SendMessageToWX.Req.WXSceneSession/Timeline
 */
public class WeChatShareUtil {
    /**
     * Thumbnails are scaled to this square size in pixels whatever the source's shape, so
     * non-square images are stretched.
     */
    private static final int THUMB_SIZE = 150;

    public static void sendImageFile(IWXAPI api, String path, int scene) {
        // decodeFile returns null for a missing or unreadable file, and sendImage then sends
        // nothing.
        sendImage(api, BitmapFactory.decodeFile(path), scene);
    }

    public static void sendImageUrl(IWXAPI api, String url, int scene) {
        sendImage(api, loadBitmap(url), scene);
    }

    public static void sendWebUrl(IWXAPI api, String url, String description, String title, String imgUrl, int scene) {
        send(api, new WXWebpageObject(url), title, description, loadBitmap(imgUrl), "webpage", scene);
    }

    public static void sendVideoUrl(IWXAPI api, String url, String description, String title, String imgUrl, int scene) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        send(api, video, title, description, loadBitmap(imgUrl), "video", scene);
    }

    private static void sendImage(IWXAPI api, Bitmap bitmap, int scene) {
        // A null bitmap, from a failed decode or download, ends the share silently with no
        // request.
        if (bitmap != null) {
            send(api, new WXImageObject(bitmap), null, null, bitmap, "img", scene);
        }
    }

    private static void send(IWXAPI api, WXMediaMessage.IMediaObject object, String title, String description, Bitmap thumb, String type, int scene) {
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type tag followed by the current time in milliseconds, such as
        // "img" plus that number, so each request carries a distinct tag.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private static Bitmap loadBitmap(String url) {
        // An empty or null URL gives no thumbnail, and web and video shares still go out without
        // one.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try (InputStream in = new URL(url).openStream()) {
            // Any failure, including NetworkOnMainThreadException when called on the main thread,
            // is caught here and gives null.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
