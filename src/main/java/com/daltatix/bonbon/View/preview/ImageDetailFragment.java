/*
 * Shows one image in a preview screen, using the arguments packed by newInstance to choose one of
 * three paths. A LargeImageView is used when the largeImage flag is set. Otherwise a PhotoView
 * shows either a local file or a remote image. Remote strings that contain neither "http" nor
 * "x-oss-process" are turned into OSS URLs, and the view is loaded with a resized thumbnail first.
 * Download progress reaches a RoundProgressBar through a ProgressInterceptor listener keyed by the
 * original URL, and that listener is removed when the load succeeds or fails. A tap finishes the
 * host Activity, and a long press on a remote image opens a DialogDynamicMore whose actions go to
 * ImageDetailCallBack.
 */
package com.daltatix.bonbon.View.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.bm.library.PhotoView;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.BitmapUtils;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.RoundProgressBar;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;
import com.daltatix.bonbon.View.largeImage.LargeImageView;
import com.daltatix.bonbon.View.largeImage.glide.ProgressInterceptor;
import com.daltatix.bonbon.View.largeImage.glide.ProgressListener;

public class ImageDetailFragment extends Fragment {
    private RoundProgressBar roundProgressBar;
    private DialogDynamicMore dialogDynamicMore;//图片长按弹框
    private LargeImageView item_large_image_view;// 超大图显示View
    private PhotoView item_photo_view;// 普通图显示View

    private static final String IMAGE_URL = "imageUrl";
    private static final String OSS_PATH = "ossPath";
    private static final String LARGE_IMAGE = "largeImage";//是否显示为超大图
    private static final String LOCATION = "location";//是否是本地选的图片

    private boolean isNewCreate = false;// 是否已创建完成

    private boolean isVisible = false;  //是否可见

    String imageUrl;
    private String ossPath;
    private boolean isLargeImage;
    private boolean isLocation;

    public ImageDetailFragment() {
    }

    /**
     * The argument bundle is the only input this fragment reads, and onCreate unpacks it. A
     * fragment built through the bare constructor has no arguments, so onCreate would throw.
     */
    public static ImageDetailFragment newInstance(String imageUrl, String ossPath, boolean isLargeImage, boolean isLocation) {
        final ImageDetailFragment f = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        args.putString(OSS_PATH, ossPath);
        args.putBoolean(LARGE_IMAGE, isLargeImage);
        args.putBoolean(LOCATION, isLocation);
        f.setArguments(args);
        return f;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are filled here, before onCreateView runs, because initData reads all four of
        // them.
        imageUrl = getArguments().getString(IMAGE_URL);
        ossPath = getArguments().getString(OSS_PATH);
        isLargeImage = getArguments().getBoolean(LARGE_IMAGE);
        isLocation = getArguments().getBoolean(LOCATION);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isNewCreate = true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.item_image_detail, container, false);
        // The order matters. initView finds the views and builds the dialog, initData uses both,
        // and initListener attaches the callback to the dialog that initView created.
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    private void initView(View view) {
        item_large_image_view = view.findViewById(R.id.item_large_image_view);
        item_photo_view = view.findViewById(R.id.item_photo_view);
        roundProgressBar = view.findViewById(R.id.item_rpb);
        // Resets the bar to 0, because the progress listeners below only ever raise it.
        roundProgressBar.setProgress(0);
        dialogDynamicMore = new DialogDynamicMore(getContext());
        // onInit fires while the view is being created, so setOnImageListener must be called
        // before the fragment is shown for this call to happen.
        if (onImageListener != null) {
            onImageListener.onInit();
        }
    }

    private void initData() {
        //判断是否显示大图
        if (isLargeImage) {
            try {
                item_large_image_view.setVisibility(View.VISIBLE);
                item_photo_view.setVisibility(View.INVISIBLE);
                // The ".gif" test ignores case, so "A.GIF" also takes the presign path.
                String originalUrl = imageUrl.toLowerCase().endsWith(".gif") ? getGifUrl(imageUrl) : getImageUrl(imageUrl);//原图地址
                // The thumbnail for a GIF is built from ossPath, while other images use imageUrl
                // plus resize parameters derived from ossPath.
                String thumbnailUrl = imageUrl.toLowerCase().endsWith(".gif") ? getGifUrl(ossPath) : getImageUrl(imageUrl, ossPath);//缩略图地址
                RequestBuilder<Drawable> thumbnail = Glide.with(getContext()).load(new MyGlideUrl(thumbnailUrl, true));
                // The listener is registered under originalUrl, the same string loaded below, so
                // the interceptor can find it. Each exit path of the load removes it again.
                ProgressInterceptor.addListener(originalUrl, new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        int oldProgress = roundProgressBar.getProgress();
                        // Only increases are applied, so a lower or repeated report never moves
                        // the bar backwards.
                        if (progress > oldProgress) roundProgressBar.setProgress(progress);
                    }
                });
                // A SimpleTarget is used instead of into(view) because LargeImageView takes the
                // decoded Drawable through setImage, not through Glide's view binding.
                Glide.with(getContext()).load(new MyGlideUrl(originalUrl)).thumbnail(thumbnail)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                                roundProgressBar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                ProgressInterceptor.removeListener(originalUrl);
                                roundProgressBar.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                ProgressInterceptor.removeListener(originalUrl);
                                roundProgressBar.setVisibility(View.INVISIBLE);
                                item_large_image_view.setImage(resource);//传递的是Glide获取到的加载好的资源,可以直接使用
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 点击退出
            item_large_image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    ((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
                    ActivityCompat.finishAfterTransition(((Activity) getContext()));
                    ((Activity) getContext()).overridePendingTransition(0, R.anim.fade_out);
                }
            });
            item_large_image_view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Local images get no dialog, but the long press is still consumed because
                    // true is returned.
                    if (!isLocation) {
                        // The "photo" flag and shareImage are set before every show. A failure in
                        // shareImage is swallowed so the dialog still opens.
                        dialogDynamicMore.setFlag("photo");
                        try {
                            dialogDynamicMore.shareImage(imageUrl, ossPath);
                        } catch (Exception e) {

                        }

                        dialogDynamicMore.show();
                    }
                    return true;
                }
            });
        } else {
            item_large_image_view.setVisibility(View.INVISIBLE);
            item_photo_view.setVisibility(View.VISIBLE);
            roundProgressBar.setVisibility(View.VISIBLE);
            // Turns on PhotoView's gesture handling, which stays off unless enabled.
            item_photo_view.enable();
            if (isLocation) {//本地图片
                // A local path is loaded as given, with no MyGlideUrl wrapper and no thumbnail.
                // The progress listener is still keyed by that same path.
                ProgressInterceptor.addListener(imageUrl, new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        int oldProgress = roundProgressBar.getProgress();
                        if (progress > oldProgress) roundProgressBar.setProgress(progress);
                    }
                });
                Glide.with(getContext()).load(imageUrl).listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        ProgressInterceptor.removeListener(imageUrl);
                        roundProgressBar.setVisibility(View.INVISIBLE);
                        // Returning false lets Glide go on with its default handling, so the
                        // resource or error is still applied to item_photo_view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        ProgressInterceptor.removeListener(imageUrl);
                        roundProgressBar.setVisibility(View.INVISIBLE);
                        return false;
                    }
                }).into(item_photo_view);
            } else {
                try {
                    String originalUrl;
                    if (imageUrl.toLowerCase().endsWith(".gif")) {
                        // GIFs are fitted to the view, while other images use CENTER_INSIDE, which
                        // never scales a small image up.
                        item_photo_view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        originalUrl = getGifUrl(imageUrl);
                    } else {
                        item_photo_view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        originalUrl = getImageUrl(imageUrl);//原图地址
                    }
                    // Same thumbnail rule as the large-image path.
                    String thumbnailUrl = imageUrl.toLowerCase().endsWith(".gif") ? getGifUrl(ossPath) : getImageUrl(imageUrl, ossPath);//缩略图地址
                    RequestBuilder<Drawable> thumbnail = Glide.with(getContext()).load(new MyGlideUrl(thumbnailUrl, true));
                    ProgressInterceptor.addListener(originalUrl, new ProgressListener() {
                        @Override
                        public void onProgress(int progress) {
                            int oldProgress = roundProgressBar.getProgress();
                            if (progress > oldProgress) roundProgressBar.setProgress(progress);
                        }
                    });
                    // Unlike the large-image path, this loads straight into the PhotoView. The
                    // RequestListener only cleans up the progress listener and hides the bar.
                    Glide.with(getContext()).load(new MyGlideUrl(originalUrl)).thumbnail(thumbnail).listener(new RequestListener() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                            ProgressInterceptor.removeListener(originalUrl);
                            roundProgressBar.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            ProgressInterceptor.removeListener(originalUrl);
                            roundProgressBar.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    }).into(item_photo_view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 点击退出
            item_photo_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    ((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
                    ActivityCompat.finishAfterTransition(((Activity) getContext()));
                    ((Activity) getContext()).overridePendingTransition(0, R.anim.fade_out);
                }
            });
            item_photo_view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!isLocation) {
                        dialogDynamicMore.setFlag("photo");
                        try {
                            dialogDynamicMore.shareImage(imageUrl, ossPath);
                        } catch (Exception e) {
                        }

                        dialogDynamicMore.show();
                    }
                    return true;
                }
            });
        }
    }

    private void initListener() {
        // Passing this lets the dialog's save action read the fragment's image URL and URL
        // helpers.
        dialogDynamicMore.setOnCallBack(new ImageDetailCallBack(this));
    }

    private OnImageListener onImageListener;

    public void setOnImageListener(OnImageListener onImageListener) {
        this.onImageListener = onImageListener;
    }

    /**
     * 初始化回调
     */
    public interface OnImageListener {
        void onInit();
    }

    /**
     * Turns a bare OSS object key into a presigned URL through App.oss, using the bucket returned
     * by OSSUtils.getBuckName(0). Strings that contain "http" or "x-oss-process" are returned
     * unchanged. Any exception, including a null url, yields "".
     */
    final String getGifUrl(String url) {
        try {
            if (!url.contains("x-oss-process") && !url.contains("http") && !url.contains("https")) {
                url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0),
                        url, Constants.bucket_name_TIME);
            }
        } catch (Exception e) {
            url = "";
        }
        return url;
    }

    /**
     * Same pass-through rule as getGifUrl, but a bare key goes to OSSUtils.getCompressUrl instead
     * of being presigned. Failures also yield "".
     */
    final String getImageUrl(String url) {
        try {
            if (!url.contains("x-oss-process") && !url.contains("http") && !url.contains("https")) {
                url = OSSUtils.getCompressUrl(url);
            }
        } catch (Exception e) {
            url = "";
        }
        return url;
    }

    /**
     * 拼接oss的地址
     */
    private String getImageUrl(String url, String ossPath) {
        // An empty ossPath, or one whose width or height cannot be read as positive, is passed on
        // unchanged to getCompressUrl. Only a readable size is rewritten into a processing string.
        if (!TextUtils.isEmpty(ossPath)) {
            int oldWidth = BitmapUtils.getUrlWidth(ossPath);
            int oldHeight = BitmapUtils.getUrlHeight(ossPath);
            if (oldWidth > 0 && oldHeight > 0) {
                int[] size = new int[]{oldWidth, oldHeight};
                // Caps the longer side at 3000 and keeps the aspect ratio with integer math. For
                // example, 4000x2000 becomes w 3000 and h 2000*3000/4000 = 1500. A square
                // 5000x5000 takes the else branch and becomes 3000x3000.
                int limitSize = 3000;
                if (oldWidth > limitSize) {
                    if (oldHeight < oldWidth) {
                        size[0] = limitSize;
                        size[1] = oldHeight * limitSize / oldWidth;
                    } else {
                        size[0] = oldWidth * limitSize / oldHeight;
                        size[1] = limitSize;
                    }
                } else if (oldHeight > limitSize) {
                    size[0] = oldWidth * limitSize / oldHeight;
                    size[1] = limitSize;
                }

                // The test uses integer division, so only a quotient of 4 or more counts. For
                // example, 1000x4000 gives 4 > 3 and uses q_20, while 1000x3900 gives 3 and stays
                // at q_50. The resize dimensions come from size, not from the original width and
                // height.
                if ((oldWidth > oldHeight && oldWidth / oldHeight > 3) || (oldHeight > oldWidth && oldHeight / oldWidth > 3)) {
                    ossPath = "image/format,webp/quality,q_20/watermark,image_d2F0ZXJtYXJrL3FpbGlhb3NodWl5aW54MjAwMS5wbmc_eC1vc3MtcHJvY2Vzcz1pbWFnZS9yZXNpemUsUF8xMA==,t_100,g_se,x_10,y_10/resize,m_mfit,h_" + size[1] + ",w_" + size[0];
                } else {
                    ossPath = "image/format,webp/quality,q_50/watermark,image_d2F0ZXJtYXJrL3FpbGlhb3NodWl5aW54MjAwMS5wbmc_eC1vc3MtcHJvY2Vzcz1pbWFnZS9yZXNpemUsUF8xMA==,t_100,g_se,x_10,y_10/resize,m_mfit,h_" + size[1] + ",w_" + size[0];
                }
            }
        }
        try {
            // The possibly rewritten ossPath is passed along with the key. A url that is already a
            // full URL skips processing entirely, so the size limits above have no effect on it.
            if (!url.contains("x-oss-process") && !url.contains("http") && !url.contains("https")) {
                url = OSSUtils.getCompressUrl(url, ossPath);
            }
        } catch (Exception e) {
            url = "";
        }
        return url;
    }
}
