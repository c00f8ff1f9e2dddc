/*
 * Builds one page per image for a ViewPager from either FilePathsBean entries or plain path
 * strings, depending on the constructor used. Bean entries carrying one specific OSS compression
 * rule become LargeImageViews, loaded as the full image with the compressed version as a
 * thumbnail. All other entries become PhotoViews. Bean paths and remote string paths are turned
 * into OSS URLs, while local strings are loaded as given. Load start and finish, and long presses,
 * go to the single onLongPressListener, and a tap finishes the hosting Activity.
 */
package com.daltatix.bonbon.View.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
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
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.View.largeImage.LargeImageView;
import com.daltatix.bonbon.View.largeImage.glide.ProgressInterceptor;
import com.daltatix.bonbon.View.largeImage.glide.ProgressListener;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class ImageDetailAdapter extends PagerAdapter {

    /**
     * The constructor used decides which of pathList and pathListFile is assigned. The methods
     * test pathListFile first.
     */
    private List<String> pathList;
    private List<FilePaths.FilePathsBean> pathListFile;
    /**
     * May be null; every callback checks it before use.
     */
    private onLongPressListener longPressListener;
    private Context mContext;
    /**
     * Only the string constructor can make this true. When true, each path goes straight to Glide
     * with no presigned URL.
     */
    private boolean isLocation;

    public ImageDetailAdapter(Context context, List<FilePaths.FilePathsBean> list) {
        mContext = context;
        pathListFile = list;
        isLocation = false;
    }
    public ImageDetailAdapter(Context context, List<String> list,boolean isLocation) {
        mContext = context;
        pathList = list;
        this.isLocation = isLocation;
    }

    /**
     * Returns the bean list size, else the string list size, else 0, so a null list gives an empty
     * pager.
     */
    @Override
    public int getCount() {
        int size = 0;
        if (pathListFile != null) {
            return pathListFile.size();
        }
        if (pathList != null) {
            return pathList.size();
        }
        return size;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Only bean entries whose compression rule equals this exact string take the large-image
        // path. A null rule or any other value falls through to PhotoView.
        if (pathListFile != null && pathListFile.get(position).getOssCompressRule() != null && pathListFile.get(position).getOssCompressRule().equals("image/quality,q_20/watermark,image_d2F0ZXJtYXJrL2ppeWFuLnBuZz94LW9zcy1wcm9jZXNzPWltYWdlL3Jlc2l6ZSxQXzEwCg,t_100,g_se,x_10,y_10")) {
            view = new LargeImageView(mContext);
            try {

                // The thumbnail uses the entry's own compression rule, while originUrl below omits
                // it, so Glide can show the compressed image until the full one arrives.
                String thumbnailUrl = OSSUtils.getCompressUrl(pathListFile.get(position).getImgPath(),pathListFile.get(position).getOssCompressRule());
                RequestBuilder<Drawable> thumbnailRequest = Glide
                        .with(mContext)
                        .load(new MyGlideUrl(thumbnailUrl, true));
                String originUrl = OSSUtils.getCompressUrl(pathListFile.get(position).getImgPath());

                // The progress listener is keyed by originUrl. The ready, failed and cleared
                // callbacks below each remove it again.
                ProgressInterceptor.addListener(originUrl, new ProgressListener() {

                    @Override
                    public void onProgress(int progress) {
                        Log.i("yang","====================progress："+progress);
                    }
                });

                Glide.with(mContext)
                        .load(new MyGlideUrl(originUrl))
                        .thumbnail(thumbnailRequest)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                                if (longPressListener != null){
                                    longPressListener.loadStart();
                                }
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @io.reactivex.annotations.Nullable Transition<? super Drawable> transition) {
                                if (longPressListener != null){
                                    longPressListener.loadFinish();
                                }
                                ((LargeImageView)view).setImage(resource);
                                ProgressInterceptor.removeListener(originUrl);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                if (longPressListener != null){
                                    longPressListener.loadFinish();
                                }
                                ProgressInterceptor.removeListener(originUrl);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                super.onLoadCleared(placeholder);
                                ProgressInterceptor.removeListener(originUrl);
                            }
                        });
            } catch (ClientException e) {
                e.printStackTrace();
            }
        } else {
            view = new PhotoView(mContext);
            PhotoView photoView = (PhotoView) view;
            photoView.enable();
            if (pathListFile != null) {
                try {
                    final String url;
                    // GIF paths are matched case-insensitively and fetched through a presigned URL
                    // that expires after Constants.bucket_name_TIME, instead of the compressed
                    // URL. Other images use CENTER_INSIDE.
                    if (pathListFile.get(position).getImgPath().toLowerCase().endsWith(".gif")) {
                        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        // 获取图片URL
                        url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), pathListFile.get(position).getImgPath(), Constants.bucket_name_TIME);
                    } else {
                        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        url = OSSUtils.getCompressUrl(pathListFile.get(position).getImgPath());
                    }
                    String thumbnailUrl = OSSUtils.getCompressUrl(pathListFile.get(position).getImgPath(),pathListFile.get(position).getOssCompressRule());
                    RequestBuilder<Drawable> thumbnailRequest = Glide
                            .with(mContext)
                            .load(new MyGlideUrl(thumbnailUrl, true));
                    // Here loadStart fires before the request is made, not from a target callback.
                    // The RequestListener reports loadFinish on both success and failure.
                    if (longPressListener != null){
                        longPressListener.loadStart();
                    }
                    Glide.with(mContext).load(new MyGlideUrl(url))
                            .thumbnail(thumbnailRequest)
                            .listener(new RequestListener() {
                                @Override
                                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                    if (longPressListener != null){
                                        longPressListener.loadFinish();
                                    }
                                    // Returning false leaves the result unhandled, so Glide still
                                    // puts the image into photoView.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@io.reactivex.annotations.Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                    if (longPressListener != null){
                                        longPressListener.loadFinish();
                                    }
                                    return false;
                                }
                            })
                            .into(photoView);
                } catch (ClientException e) {
                    e.printStackTrace();
                }

            } else {
                // String paths get the same GIF-based scale choice, but they have no compression
                // rule to build a thumbnail from.
                if (pathList.get(position).toLowerCase().endsWith(".gif")) {
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                String url = pathList.get(position);
                // Local paths load as given. Remote ones are presigned first and use a thumbnail
                // at a tenth of the full size.
                if (isLocation) {
                    Glide.with(mContext).load(url).into(photoView);
                }else {
                    try {
                        url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), url, Constants.bucket_name_TIME);
                        Glide.with(mContext).load(new MyGlideUrl(url)).thumbnail(0.1f).into(photoView);

                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        // Tapping any page closes the viewer, so mContext has to be an Activity for this cast.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
        // 长按保存
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longPressListener != null) {
                    longPressListener.longPress(position);
                    // The press is consumed only when a listener exists; otherwise it is left
                    // unhandled.
                    return true;
                }
                return false;
            }
        });
        // 将图片控件添加到ViewPager中
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are built fresh in instantiateItem and never reused, so a destroyed page is only
        // removed from the container.
        container.removeView((View) object);
    }

    /**
     * Carries both long-press and loading callbacks. ImageDetail uses loadStart and loadFinish to
     * show and hide its progress bar.
     */
    public interface onLongPressListener {
        void longPress(int position);
        void loadStart();
        void loadFinish();
    }

    /**
     * Replaces any earlier listener, since only one is held. Callbacks read the field when they
     * fire, so setting it after setAdapter still reaches later loads.
     */
    public void setOnLongPressListener(onLongPressListener onLongPressListener) {
        longPressListener = onLongPressListener;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is the view itself, so an identity comparison is enough.
        return view == o;
    }
}
