/*
 * Builds presigned OSS URLs through the shared App.oss client and uploads local image or video
 * files. presign() signs a bucket and key with the expiry from Constants, plus an optional process
 * rule. upLoadFile() names the object with a random key, reads image bounds or video metadata to
 * build a rule tagged with the size, uploads asynchronously, and posts the outcome to the main
 * thread. The upImage overloads adapt that callback to narrower interfaces, and the sort helpers
 * order FilePathsBean items by their recorded sort index.
 */
package com.daltatix.bonbon.Util;

import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.FilePaths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * 阿里云OSS：桶名、签名地址、上传
 */
public class OSSUtils {

    /**
     * getBuckName(type) indexes this array, so type must be 0 to 5; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] BUCKETS = {Constants.bucket_name_picture, Constants.bucket_name_video,
            Constants.bucket_name_audio, Constants.bucket_name_photo, Constants.bucket_name_file, Constants.bucket_name_label};
    /**
     * 上传目录：0 动态/评论等带尺寸的文件，1 头像、背景等单张图片
     */
    private static final String[] FOLDERS = {"dynamic/", "head/"};
    /**
     * Upload results are posted through this handler, so callbacks run on the main thread
     * whichever thread the SDK uses.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static String getBuckName(int type) {
        return BUCKETS[type];
    }

    public static String getCompressUrl(String key) throws ClientException {
        return getCompressUrl(key, Constants.OSS_PROCESS_RULE_DEFAULT);
    }

    public static String getCompressUrl(String key, String ossRule) throws ClientException {
        // Compressed images, video frames and video URLs are all signed against bucket index 0.
        // Only label URLs use the label bucket.
        return presign(getBuckName(0), key, ossRule);
    }

    public static String getVideoPicture(String key, String rule) throws ClientException {
        // A null or empty rule falls back to the default video-frame rule.
        return presign(getBuckName(0), key, TextUtils.isEmpty(rule) ? Constants.OSS_PROCESS_RULE_VIDEO : rule);
    }

    public static String getVideoUrl(String key) throws ClientException {
        return presign(getBuckName(0), key, null);
    }

    public static String getLabelUrl(String key) throws ClientException {
        return presign(Constants.bucket_name_label, key, null);
    }

    private static String presign(String bucket, String key, String process) throws ClientException {
        GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(bucket, key, Constants.bucket_name_TIME);
        // Without a process rule, the URL points at the unprocessed object.
        if (!TextUtils.isEmpty(process)) {
            request.setProcess(process);
        }
        return App.oss.presignConstrainedObjectURL(request);
    }

    /**
     * 按上传时记下的顺序排列
     */
    public static List<FilePaths.FilePathsBean> getImageSort(List<FilePaths.FilePathsBean> list) {
        // Sorts a copy, leaving the caller's list untouched. Collections.sort is stable, so items
        // with equal sort values keep their input order.
        List<FilePaths.FilePathsBean> sorted = new ArrayList<>(list);
        Collections.sort(sorted, Comparator.comparingInt(FilePaths.FilePathsBean::getImgSort));
        return sorted;
    }

    /**
     * 按顺序排列后的文件名，以逗号分隔
     */
    public static String getImageSortString(List<FilePaths.FilePathsBean> list) {
        List<String> keys = new ArrayList<>();
        for (FilePaths.FilePathsBean bean : getImageSort(list)) {
            keys.add(bean.getImgPath());
        }
        // For example, beans (sort 2, "b.jpg") and (sort 1, "a.jpg") give "a.jpg,b.jpg".
        return TextUtils.join(",", keys);
    }

    public static void upImage(int type, FilePaths.FilePathsBean bean, UpCallBack callBack) {
        // Adapts the full callback by dropping the rule and the video time.
        upLoadFile(type, bean, (key, item, rule, videoTime) -> callBack.result(key, item));
    }

    public static void upImage(int type, FilePaths.FilePathsBean bean, UpRuleCallBack callBack) {
        // Keeps the rule and drops the video time.
        upLoadFile(type, bean, (key, item, rule, videoTime) -> callBack.result(key, item, rule));
    }

    public static void upImage(int type, FilePaths.FilePathsBean bean, UpFileCallBack callBack) {
        upLoadFile(type, bean, callBack);
    }

    /**
     * 上传本地文件 bean.getImgPath() 到 getBuckName(0)；在主线程回调文件名（失败为 ""）、原 bean、
     * 带宽高的处理规则（图片 h_/w_，视频截帧 w_/h_）和视频时长（毫秒，图片为 0）
     */
    public static void upLoadFile(int type, FilePaths.FilePathsBean bean, UpFileCallBack callBack) {
        String path = bean.getImgPath();
        int dot = path.lastIndexOf('.');
        // type indexes FOLDERS, so only 0 and 1 are valid. The key is folder + 32 hex chars from a
        // UUID + extension, and the dot must come after the last "/". So "/x/a.b/img.png" with
        // type 0 gives "dynamic/<hex>.png", while "/x/a.b/img" gets no extension.
        String key = FOLDERS[type] + UUID.randomUUID().toString().replace("-", "") + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        String rule;
        long videoTime = 0;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated. outWidth stays non-positive
        // when the file is not a decodable image, which sends it to the video branch.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth > 0) {
            // For example, a photo 1080 wide and 1920 tall gets the no-watermark rule followed by
            // ",h_1920,w_1080".
            rule = Constants.OSS_PROCESS_RULE_NO_WATERMARK + ",h_" + options.outHeight + ",w_" + options.outWidth;
        } else {
            int width = 0, height = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // The first missing or unparsable field ends the try block, so the fields after it
                // stay 0. For example, a null width also leaves height and duration at 0.
                retriever.setDataSource(path);
                width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                videoTime = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            // The video rule lists width before height, the reverse order of the image rule.
            rule = Constants.OSS_PROCESS_RULE_VIDEO + ",w_" + width + ",h_" + height;
        }
        // Copied into an effectively final local so the callback lambdas can capture it, since
        // videoTime is reassigned above.
        long time = videoTime;
        // Uploads always go to bucket index 0; type only chooses the folder.
        PutObjectRequest request = new PutObjectRequest(getBuckName(0), key, path);
        App.oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest req, PutObjectResult result) {
                mainHandler.post(() -> callBack.result(key, bean, rule, time));
            }

            @Override
            public void onFailure(PutObjectRequest req, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    serviceException.printStackTrace();
                }
                // On failure the key is "", while bean, rule and time are still passed, so callers
                // tell failure apart by the key.
                mainHandler.post(() -> callBack.result("", bean, rule, time));
            }
        });
    }

    public interface UpCallBack {
        void result(String key, FilePaths.FilePathsBean bean);
    }

    public interface UpRuleCallBack {
        void result(String key, FilePaths.FilePathsBean bean, String ossCompressRule);
    }

    public interface UpFileCallBack {
        void result(String key, FilePaths.FilePathsBean bean, String ossCompressRule, long videoTime);
    }
}
