/*
 * Routes a share request to the QQShareUtil, WeChatShareUtil or SinaShareUtil helpers, or to
 * PosterActivity. The target is chosen by a channel label string: QQ, QQ空间, 微博, 微信, 朋友圈 or 生成海报.
 * goShareImage sends a single picture; for QQ, a remote picture is first downloaded to local
 * storage. goShareDynamic turns a post's author, text, circle, image and link into each channel's
 * title, summary and tagged URL. Each channel appends its own shareChannel query parameter, strips
 * one colored font tag from visible text, and shows "[已注销]" when the author name is empty. WeChat
 * sends run on AsyncTask background threads, and the QQ paths cast the Context to Activity, so
 * callers must pass an Activity.
 */
package com.daltatix.bonbon.Util.share;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.UiError;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.UI.center.activity.PosterActivity;
import com.daltatix.bonbon.Util.AppInfoUtils;
import com.daltatix.bonbon.Util.CacheImgUtil;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.ToastUitl;

public class ShareUtil {
    /**
     * 分享图片
     *
     * @param shareType  分享样式(QQ、QQ空间、微博、微信、朋友圈、生成海报)
     * @param context    上下文
     * @param desc       描述 (包含属于谁的内容)
     * @param headUrl    图片地址
     * @param isLocaPath 是否为本地图片
     * @param contentUrl 内容地址
     */
    public static void goShareImage(String shareType, Context context, String desc, String headUrl, boolean isLocaPath, String contentUrl) {
        // A label that matches no case falls through the switch, so the call does nothing.
        switch (shareType) {
            case "QQ":
                // Local paths go straight to QQ. Anything else is treated as a remote address or
                // storage key and must be downloaded first, which needs storage permission.
                if (isLocaPath) {
                    sendToQQImageLocation(context, headUrl, QQShareUtil.QQ_SHARE);
                } else {
                    // The callback receives whether read/write permission was granted. On refusal
                    // nothing is shared and no error is reported to the listener.
                    PermissionUtils.getInstance().readAndWrite(context, it -> {
                        if (it) {
                            // The download target is a fixed path under the public external
                            // storage directory. CacheImgUtil hands back the actual local path on
                            // success.
                            String fileName = Environment.getExternalStoragePublicDirectory("qiliao") + "/qiliao_image";
                            String imageUrl = "";
                            try {
                                // The suffix test is case-insensitive, so "a.GIF" also takes the
                                // GIF route. A null headUrl throws here and is only logged by the
                                // catch below, so nothing is shared.
                                if (headUrl.toLowerCase().endsWith(".gif")) {
                                    imageUrl = getGifUrl(headUrl);
                                } else {
                                    imageUrl = getImageUrl(headUrl);
                                }
                                CacheImgUtil.downImageAsyTask(context, imageUrl, fileName, new CacheImgUtil.CallBack() {
                                    @Override
                                    public void down(boolean success, String localImagePath) {
                                        if (success) {
                                            sendToQQImageLocation(context, localImagePath, QQShareUtil.QQ_SHARE);
                                        } else {
                                            // Download failures reach the shared QQ listener as an
                                            // error with code -10 and empty message and detail,
                                            // the same route the SDK's own errors take.
                                            BaseActivity.qqShareListener.onError(new UiError(-10, "", ""));
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            // Same permission, download and callback flow as the QQ case, ending in a Qzone image
            // post instead of a chat share.
            case "QQ空间":
                if (isLocaPath) {
                    sendToQQImageLocation(context, headUrl, QQShareUtil.QQ_QZONE);
                } else {
                    PermissionUtils.getInstance().readAndWrite(context, it -> {
                        if (it) {
                            String fileName = Environment.getExternalStoragePublicDirectory("qiliao") + "/qiliao_image";
                            String imageUrl = "";
                            try {
                                if (headUrl.toLowerCase().endsWith(".gif")) {
                                    imageUrl = getGifUrl(headUrl);
                                } else {
                                    imageUrl = getImageUrl(headUrl);
                                }
                                CacheImgUtil.downImageAsyTask(context, imageUrl, fileName, new CacheImgUtil.CallBack() {
                                    @Override
                                    public void down(boolean success, String localImagePath) {
                                        if (success) {
                                            sendToQQImageLocation(context, localImagePath, QQShareUtil.QQ_QZONE);
                                        } else {
                                            BaseActivity.qqShareListener.onError(new UiError(-10, "", ""));
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case "微博":
                // The Weibo SDK is installed with the app key, redirect address and permission
                // scope list on every share. shareHandler is registered before the message is
                // built.
                WbSdk.install(context, new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://app.example",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
                BaseActivity.shareHandler.registerApp();
                BaseActivity.shareHandler.setProgressColor(0xff33b5e5);
                // Passing "" instead of a null contentUrl keeps sendToSinaDynamic from writing the
                // word null into the post, because it concatenates the URL directly into the text.
                if (!TextUtils.isEmpty(contentUrl)) {
                    // desc fills the author slot and headUrl the image slot. The other text slots
                    // are empty, so the post text is the author, the fixed sentence, the tagged
                    // URL and the attribution.
                    sendToSinaDynamic(context, "", desc, "", "", "", headUrl, contentUrl);
                } else {
                    sendToSinaDynamic(context, "", desc, "", "", "", headUrl, "");
                }
                break;
            case "微信":
                // "com.tencent.mm" is the WeChat package. Without it the user gets a toast, and
                // the method returns before any share work starts.
                if (!AppInfoUtils.isAvilible(context, "com.tencent.mm")) {
                    ToastUitl.showShort("使用微信分享请先安装微信客户端");
                    return;
                }
                // 0: 微信会话
                if (isLocaPath) {
                    sendToWeChatImageLocation(context, headUrl, SendMessageToWX.Req.WXSceneSession);
                } else {
                    sendToWeChatImageUrl(context, headUrl, SendMessageToWX.Req.WXSceneSession);
                }
                break;
            case "朋友圈":
                if (!AppInfoUtils.isAvilible(context, "com.tencent.mm")) {
                    ToastUitl.showShort("使用朋友圈分享请先安装微信客户端");
                    return;
                }
                // 1: 微信朋友圈
                if (isLocaPath) {
                    sendToWeChatImageLocation(context, headUrl, SendMessageToWX.Req.WXSceneTimeline);
                } else {
                    sendToWeChatImageUrl(context, headUrl, SendMessageToWX.Req.WXSceneTimeline);
                }
                break;
            // Pictures have no poster flow, so the user only sees a toast.
            case "生成海报":
                ToastUitl.showShort("图片无法生成海报");
                break;
        }
    }

    /**
     * 分享动态
     *
     * @param shareType      分享样式(QQ、QQ空间、微博、微信、朋友圈、生成海报)
     * @param context        上下文
     * @param contentUrl     内容地址
     * @param headUrl        头像地址
     * @param name           发布者名称
     * @param content        标题
     * @param circleName     圈子名称
     * @param contentDynamic 动态文字内容
     * @param imagePath      图片地址
     * @param dynamicUrl     动态链接
     * @param cloudVideoType 动态类型(0 网页, 1 视频)
     */
    public static void goShareDynamic(String shareType, Context context, String contentUrl, String headUrl, String name, String content, String circleName, String contentDynamic, String imagePath, String dynamicUrl, int cloudVideoType) {
        // Arguments are forwarded by position and renamed by each helper: name becomes the author
        // slot, content the title, contentDynamic the post text, imagePath the picture and
        // dynamicUrl the link.
        switch (shareType) {
            case "QQ":
                sendToQQDynamic(context, headUrl, name, content, circleName, contentDynamic, imagePath, dynamicUrl, QQShareUtil.QQ_SHARE);
                break;
            case "QQ空间":
                sendToQQDynamic(context, headUrl, name, content, circleName, contentDynamic, imagePath, dynamicUrl, QQShareUtil.QQ_QZONE);
                break;
            case "微博":
                WbSdk.install(context, new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "http://app.example",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
                BaseActivity.shareHandler.registerApp();
                BaseActivity.shareHandler.setProgressColor(0xff33b5e5);
                // For Weibo, non-empty contentDynamic fills the summary slot and takes precedence
                // over content in the post body.
                sendToSinaDynamic(context, headUrl, name, content, circleName, contentDynamic, imagePath, dynamicUrl);
                break;
            case "微信":
                if (!AppInfoUtils.isAvilible(context, "com.tencent.mm")) {
                    ToastUitl.showShort("使用微信分享请先安装微信客户端");
                    return;
                }
                // Session sends to a single chat and Timeline (below) to Moments. cloudVideoType
                // then chooses between a web-page card and a video card.
                sendToWeChatDynamic(context, headUrl, name, content, circleName, contentDynamic, imagePath, dynamicUrl, SendMessageToWX.Req.WXSceneSession, cloudVideoType);
                break;
            case "朋友圈":
                if (!AppInfoUtils.isAvilible(context, "com.tencent.mm")) {
                    ToastUitl.showShort("使用朋友圈分享请先安装微信客户端");
                    return;
                }
                sendToWeChatDynamic(context, headUrl, name, content, circleName, contentDynamic, imagePath, dynamicUrl, SendMessageToWX.Req.WXSceneTimeline, cloudVideoType);
                break;
            case "生成海报":
                // The poster shows content when present and falls back to contentDynamic
                // otherwise.
                if (!TextUtils.isEmpty(content)) {
                    PosterActivity.startActivity(context, contentUrl, headUrl, name, circleName, content, imagePath, dynamicUrl, cloudVideoType);
                } else {
                    PosterActivity.startActivity(context, contentUrl, headUrl, name, circleName, contentDynamic, imagePath, dynamicUrl, cloudVideoType);
                }
                break;
        }
    }

    /**
     * 分享视频动态
     *
     * @param shareType  分享样式(QQ、QQ空间、微博、微信、朋友圈、生成海报)
     * @param context    上下文
     * @param contentUrl 内容地址
     */
    public static void goShareVideo(String shareType, Context context, String contentUrl) {
        switch (shareType) {
            case "QQ":

                break;
            case "QQ空间":

                break;
            case "微博":

                break;
            case "微信":

                break;
            case "朋友圈":

                break;
            case "生成海报":

                break;
        }
    }

    private static void sendToQQDynamic(Context context, String headUrl, String desc, String title, String circleTitle, String content, String imageUrl, String url, int shareType) {
        if (TextUtils.isEmpty(desc)) {
            desc = "[已注销]";
        }
        String loadUrl = url;
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                loadUrl = url + "&shareChannel=QQ";
            } else {
                loadUrl = url + "?shareChannel=QQ";
            }
        }
        // Title choice comes first from the post text, cut to 40 characters (a 55-character text
        // keeps its first 40). Otherwise the given title is used, and if that is also empty, the
        // author name plus "的动态".
        if (!TextUtils.isEmpty(content)) {
            title = content.length() > 40 ? content.substring(0, 40) : content;
        } else if (TextUtils.isEmpty(title)) {
            title = desc + "的动态";
        }

        // The description is the author plus "的动态", with a "来自" line naming the circle when
        // present. Because desc was defaulted above, this text is never empty.
        StringBuffer buffer = new StringBuffer();
        if (!TextUtils.isEmpty(desc)) {
            buffer.append(desc);
            buffer.append("的动态");
            if (!TextUtils.isEmpty(circleTitle)) {
                buffer.append("\n来自 " + circleTitle);
            }
        }

        // The image prefers the post picture, then the avatar, else "", which sendWebUrl leaves
        // out of the Bundle.
        String imgUrl = "";
        if (!TextUtils.isEmpty(imageUrl)) {
            imgUrl = imageUrl;
        } else if (!TextUtils.isEmpty(headUrl)) {
            imgUrl = headUrl;
        }

        // Only the exact opening tag with color #75A7E1 and every closing font tag are removed;
        // other markup stays in the title.
        title = title.replace("<font color=\"#75A7E1\">", "");
        title = title.replace("</font>", "");

        QQShareUtil.sendWebUrl((Activity) context, title, buffer.toString(), loadUrl, imgUrl, shareType);
    }

    /**
     * 分享本地图片到微信
     *
     * @param context
     * @param imageUrl
     * @param scene
     */
    private static void sendToWeChatImageLocation(Context context, String imageUrl, int scene) {
        // Each WeChat send creates an IWXAPI inside the AsyncTask's background work and hands off
        // to WeChatShareUtil. No result comes back to the caller.
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                WeChatShareUtil.sendImageFile(api, imageUrl, scene);
                return null;
            }
        }.execute();
    }

    /**
     * 分享网络图片到微信
     *
     * @param context
     * @param imageUrl
     * @param scene
     */
    private static void sendToWeChatImageUrl(Context context, String imageUrl, int scene) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                WeChatShareUtil.sendImageUrl(api, imageUrl, scene);
                return null;
            }
        }.execute();
    }

    /**
     * @access private
     * @describe 分享视频给微信
     */
    private static void sendToWeChatVideo(Context context, String videoUrl, int shareType) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                return null;
            }
        }.execute();
    }

    private static void sendToWeChatDynamic(Context context, String headUrl, String soucershow, String content, String circleName, String summary, String image, String url, int scene, int cloudVideoType) {
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... strings) {
                String wxDesc;
                if (TextUtils.isEmpty(soucershow)) {
                    wxDesc = "[已注销]";
                } else {
                    wxDesc = soucershow;
                }

                // 分享
                String wxUrl = "";
                // Unlike the QQ and Weibo builders, an empty url leaves wxUrl as "" rather than
                // passing null on.
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("?")) {
                        wxUrl = url + "&shareChannel=wechat";
                    } else {
                        wxUrl = url + "?shareChannel=wechat";
                    }
                }
                String wxSummary = "";
                if (!TextUtils.isEmpty(summary)) {
                    // The summary is the post text cut to 40 characters. The equality test uses
                    // the uncut text: if it is exactly one of the three fixed phrases, the author
                    // is prefixed, so author "Ann" with "分享了图片" gives "Ann分享了图片".
                    wxSummary = summary.length() > 40 ? summary.substring(0, 40) : summary;
                    // 固定文案前加上用户名
                    if (summary.equals("分享了视频") || summary.equals("分享了图片") || summary.equals("发表了动态")) {
                        wxSummary = wxDesc + summary;
                    }
                } else if (!TextUtils.isEmpty(content)) {
                    wxSummary = content;
                } else {
                    wxSummary = wxDesc + "的动态";
                }
                StringBuffer strBuild = new StringBuffer();
                if (!TextUtils.isEmpty(wxDesc)) {
                    strBuild.append(wxDesc);
                    strBuild.append("的动态");
                    if (!TextUtils.isEmpty(circleName)) {
                        strBuild.append("\n来自 " + circleName);
                    }
                }
                String imgUrl = "";
                if (!TextUtils.isEmpty(image)) {
                    imgUrl = image;
                } else if (!TextUtils.isEmpty(headUrl)) {
                    imgUrl = headUrl;
                }

                wxSummary = wxSummary.replace("<font color=\"#75A7E1\">", "");
                wxSummary = wxSummary.replace("</font>", "");

                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                // 0 sends a web-page card and 1 a video card. Any other value builds all the
                // fields but sends nothing.
                if (cloudVideoType == 0) {
                    WeChatShareUtil.sendWebUrl(api, wxUrl, wxSummary, strBuild.toString(), imgUrl, scene);
                } else if (cloudVideoType == 1) {
                    WeChatShareUtil.sendVideoUrl(api, wxUrl, wxSummary, strBuild.toString(), imgUrl, scene);
                }
                return null;
            }
        }.execute();
    }

    private static void sendToQQVideo(Context context, String videoUrl, int shareType) {

    }

    /**
     * 新浪微博
     */
    private static void sendToSinaDynamic(Context context, String headUrl, String soucershow, String content, String desc, String summary, String image, String url) {
        String sinaDesc;
        if (TextUtils.isEmpty(soucershow)) {
            sinaDesc = "[已注销]";
        } else {
            sinaDesc = soucershow;
        }

        // 分享
        String sinaUrl = url;
        // Tagged with "sina" the same way as the QQ link. A null url stays null, and its text is
        // then concatenated into the post.
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                sinaUrl = url + "&shareChannel=sina";
            } else {
                sinaUrl = url + "?shareChannel=sina";
            }
        }
        String sinaSummary = "";
        // With post text, the first 40 characters lead and the fixed sentence says the author
        // reposted. Without it, content (or "") leads and the sentence says the author published.
        // Both forms end with the tagged URL and a fixed attribution suffix.
        if (!TextUtils.isEmpty(summary)) {
            sinaSummary = summary.length() > 40 ? summary.substring(0, 40) : summary;
            sinaSummary = sinaSummary + sinaDesc + "在期聊App转发了有趣的内容，期友们快来围观！" + sinaUrl + " (分享自 @期聊App)";
        } else {
            content = TextUtils.isEmpty(content) ? "" : content;
            sinaSummary = content + sinaDesc + "在期聊App发布了有趣的内容，期友们快来围观！" + sinaUrl + " (分享自 @期聊App)";
        }

        sinaSummary = sinaSummary.replace("<font color=\"#75A7E1\">", "");
        sinaSummary = sinaSummary.replace("</font>", "");

        // The image may be a remote URL, a local path or empty. The last argument tells
        // shareHandler whether the Weibo client "com.sina.weibo" is installed.
        SinaShareUtil.shareTextImage(sinaSummary, image, AppInfoUtils.isAvilible(context, "com.sina.weibo"));
    }

    /**
     * 图片 QQ
     * QQ_SHARE
     * QQ_QZONE
     */
    private static void sendToQQImageLocation(Context context, String imgUrl, int shareType) {

        // The context must be an Activity, otherwise this cast throws ClassCastException.
        QQShareUtil.sendImageLocation((Activity) context, imgUrl, shareType);
    }

    /**
     * A value containing neither "x-oss-process" nor "http" is treated as an OSS object key and
     * turned into a presigned URL for bucket OSSUtils.getBuckName(0), with expiration
     * Constants.bucket_name_TIME. Any other value is returned as is, and any exception yields "".
     */
    private static String getGifUrl(String urls) {
        String url = "";
        try {
            if (!urls.contains("x-oss-process") && !urls.contains("http") && !urls.contains("https")) {
                String objectName = urls;
                String bucket = OSSUtils.getBuckName(0);
                final long expiration = Constants.bucket_name_TIME;
                url = App.oss.presignConstrainedObjectURL(bucket, objectName, expiration);
            } else {
                url = urls;
            }
        } catch (Exception e) {
            url = "";
        }
        return url;
    }

    /**
     * Object keys here go through OSSUtils.getCompressUrl instead of presigning. Full URLs pass
     * through unchanged, and an exception yields "".
     */
    private static String getImageUrl(String urls) {
        String url = "";
        try {
            if (!urls.contains("x-oss-process") && !urls.contains("http") && !urls.contains("https")) {
                String objectName = urls;
                url = OSSUtils.getCompressUrl(objectName);
            } else {
                url = urls;
            }
        } catch (Exception e) {
            url = "";
        }
        return url;
    }
}
