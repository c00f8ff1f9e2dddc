/*
 * Builds the parameter Bundle for a QQ chat or Qzone share and hands it to the Tencent SDK object
 * in BaseActivity.mTencent. sendWebUrl fills a link card and sendImageLocation fills an image
 * post. Each then passes the Bundle and the same shareType to shareType, which picks shareToQQ or
 * shareToQzone. The Qzone path branches again on the "req_type" already stored in the Bundle.
 * Every call reports back through the shared BaseActivity.qqShareListener, so mTencent and that
 * listener must be set before any method here runs.
 */
package com.daltatix.bonbon.Util.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.R;

import java.util.ArrayList;

public class QQShareUtil {

    /**
     * Target selector: 1 sends to a QQ chat and 2 to Qzone. The same value picks both the Bundle
     * layout and the SDK call, so any other value builds an empty Bundle that shareType never
     * sends.
     */
    public static final int QQ_SHARE = 1;
    public static final int QQ_QZONE = 2;

    /**
     * Empty or null text arguments are left out of the Bundle instead of being stored as empty
     * strings. The activity supplies the app-name resource and is the Activity the SDK is started
     * from.
     */
    public static void sendWebUrl(Activity activity, String title, String desc, String url, String imgUrl, int shareType) {

        final Bundle params = new Bundle();

        switch (shareType) {
            case QQ_SHARE:
                // 分享类型(默认图文)
                params.putInt("req_type", 1);

                if (!TextUtils.isEmpty(title)) {
                    // 分享,显示标题
                    params.putString("title", title);
                }
                if (!TextUtils.isEmpty(desc)) {
                    // 分享摘要
                    params.putString("summary", desc);
                }
                if (!TextUtils.isEmpty(url)) {
                    // 这条分享消息被好友点击后的跳转URL
                    params.putString("targetUrl", url);
                }
                // Chat shares carry the picture as one URL string, while the Qzone branch below
                // stores a one-element string list under the same "imageUrl" key.
                if (!TextUtils.isEmpty(imgUrl)) {
                    // 分享图片
                    params.putString("imageUrl", imgUrl);
                }

                // 手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
                params.putString("appName", activity.getResources().getString(R.string.app_name));

                break;
            case QQ_QZONE:

                if (!TextUtils.isEmpty(title)) {
                    // 标题
                    params.putString("title", title);
                }
                if (!TextUtils.isEmpty(desc)) {
                    // 摘要
                    params.putString("summary", desc);
                }
                if (!TextUtils.isEmpty(url)) {
                    // 内容地址
                    params.putString("targetUrl", url);
                }

                // 类型
                params.putInt("req_type", 1);
                if (!TextUtils.isEmpty(imgUrl)) {
                    // 图片链接
                    ArrayList<String> imageUrls = new ArrayList<>();
                    //图片地址
                    imageUrls.add(imgUrl);
                    params.putStringArrayList("imageUrl", imageUrls);
                }

                // 手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
                params.putString("appName", activity.getResources().getString(R.string.app_name));

                params.putInt("req_type", 1);
                break;
        }

        shareType(activity, params, shareType);
    }

    /**
     * 图片
     *
     * @param activity
     * @param imgUrl
     * @param shareType
     */
    public static void sendImageLocation(Activity activity, String imgUrl, int shareType) {

        // For a chat, only "imageLocalUrl" is set with req_type 5. For Qzone, req_type 3 is used
        // and the same path goes in both as "imageLocalUrl" and as a one-element "imageUrl" list.
        final Bundle params = new Bundle();

        switch (shareType) {
            case QQ_SHARE:
                if (!TextUtils.isEmpty(imgUrl)) {
                    params.putString("imageLocalUrl", imgUrl);
                }
                // 手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
                params.putString("appName", activity.getResources().getString(R.string.app_name));
                // 纯图片分享
                params.putInt("req_type", 5);
                break;
            case QQ_QZONE:
                // 发说说
                params.putInt("req_type", 3);

                if (!TextUtils.isEmpty(imgUrl)) {
                    params.putString("imageLocalUrl", imgUrl);
                    ArrayList<String> imageUrls = new ArrayList<>();
                    //图片地址
                    imageUrls.add(imgUrl);
                    params.putStringArrayList("imageUrl", imageUrls);
                }

                // 手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
                params.putString("appName", activity.getResources().getString(R.string.app_name));
                break;
        }

        shareType(activity, params, shareType);
    }

    /**
     * Routes only by the caller's shareType. An unknown value matches neither case, so nothing is
     * sent and the listener is not called.
     */
    private static void shareType(Activity activity, Bundle params, int shareType) {
        switch (shareType) {
            case QQ_SHARE:
                shareToQQ(activity, params);
                break;
            case QQ_QZONE:
                shareToQzone(activity, params);
                break;
        }
    }

    private static void shareToQQ(Activity activity, Bundle params) {
        BaseActivity.mTencent.shareToQQ(activity, params, BaseActivity.qqShareListener);
    }

    /**
     * 到Qzone
     *
     * @param activity
     * @param params
     */
    private static void shareToQzone(Activity activity, Bundle params) {
        // A Bundle without "req_type" yields 0 and takes the default branch. Only 3 switches to
        // publishToQzone, so the web card (1) and any other value both go through shareToQzone.
        int req_type = params.getInt("req_type");
        switch (req_type) {
            case 1:
                // 图文
                BaseActivity.mTencent.shareToQzone(activity, params, BaseActivity.qqShareListener);
                break;
            case 3:
                // 发说说
                BaseActivity.mTencent.publishToQzone(activity, params, BaseActivity.qqShareListener);
                break;

            default:
                BaseActivity.mTencent.shareToQzone(activity, params, BaseActivity.qqShareListener);
                break;
        }
    }
}
