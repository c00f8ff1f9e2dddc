package com.daltatix.bonbon.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapUtils {
    /**
     * Scales an image so its longer side is near 200 px and its encoded JPEG is near 100 KB. It
     * encodes once, optionally re-encodes at quality 50, reads the bounds, decodes with a sample
     * size and then hands the result to compressImage for the quality loop.
     */
    public static Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer KB division, so the quality-50 pass only runs from 1025 KB (1049600 bytes) up; a
        // 1 MB image exactly stays at quality 100.
        if ( baos.toByteArray().length/1024 > 1024) {
            //判断如果图片大于1M, 进行压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);//这里压缩50%, 把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片, 此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
        // outHeight. It consumes the stream, which is why a fresh ByteArrayInputStream is built
        // before the real decode.
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 200f;//这里设置高度为200
        float ww = 200f;//这里设置宽度为200
        //缩放比。由于是固定比例缩放, 只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Uses the longer side over 200 and truncates. Example: 1000x600 gives be = 5; a square
        // image goes by its width. BitmapFactory may round inSampleSize down to a power of two.
        if (w >= h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;//设置缩放比例
        //重新读入图片, 注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        // The real decode is subsampled by inSampleSize. The new bitmap is then re-encoded by
        // compressImage, and the image argument is never recycled here.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        //压缩好比例大小后再进行质量压缩
        return compressImage(bitmap);
    }

    /**
     * Takes any bitmap and returns a new one decoded from a JPEG encoding that fits about 100 KB
     * where quality allows. The argument is left as it was.
     */
    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // The target is 100 KB. Integer division means anything up to 103423 bytes passes. The
        // first pass repeats quality 100 before the quality starts dropping. It stops after
        // quality 0, keeping that encoding even if it is still larger.
        while ( baos.toByteArray().length / 1024>100 && quality >= 0) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * 根据图片的本地路径获取图片的Bitmap，进行压缩，进行防止OOM 的操作
     */
    public static Bitmap DecodLocalFileImage(String path, Context context) {

        // The screen size is the decode bound, so a full-screen view needs no larger bitmap than
        // this.
        int maxwidth = ScreenUtil.getScreenWidth(context);
        int maxhight = ScreenUtil.getScreenHeight(context);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode, so the file is read for its size without allocating pixels.
        BitmapFactory.decodeFile(path, options);

        int hightRatio = 1;
        int wRatio = 1;
        // Ratios are rounded up against the screen size. Example: a 4000x3000 image on a 1080x1920
        // screen gives height ratio 2 and width ratio 4. Whenever the height ratio is above 1 it
        // is used, otherwise the width ratio.
        hightRatio = (int) Math.ceil(options.outHeight / (float) maxhight);
        wRatio = (int) Math.ceil(options.outWidth / (float) maxwidth);

        // Only one axis is used as the sample size, never the larger of the two.
        if (hightRatio > 1) {
            options.inSampleSize = hightRatio;
        } else {
            options.inSampleSize = wRatio;
        }
        options.inJustDecodeBounds = false;
        // The second decode returns the subsampled bitmap, or null if the file cannot be decoded.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 保存bmp图片至指定路径。
     * @return 是否成功保存文件
     */
    public static boolean saveBmpToPath(Bitmap bmp, String fileName){
        // Null arguments return false without touching the file system.
        if(bmp==null || fileName==null)
            return false;
        File picFile = new File(fileName);
        OutputStream ops = null;
        try{
            // FileOutputStream truncates an existing file of that name. A path whose folder is
            // missing throws here and ends in false.
            ops = new FileOutputStream(picFile);
            // The result of compress is the result of the method. The finally block still closes
            // the stream before the value is returned.
            return bmp.compress(Bitmap.CompressFormat.JPEG, 100, ops);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }finally {
            if(ops!=null){
                try {
                    ops.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /***
     * 根据路径旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, String path) {
        // Rotates a bitmap upright by the EXIF orientation of the file at path. When a rotated
        // copy is made, the passed bitmap is recycled, so callers must use only the returned
        // object.
        int degree = getExifOrientation(path);
        if (degree != 0 && bitmap != null) {
            // Setting pre rotate
            Matrix m = new Matrix();
            // The matrix turns about the centre. createBitmap sizes the output to the rotated
            // bounds, so a 400x300 bitmap at 90 degrees comes back 300x400.
            m.setRotate(degree, ((float) bitmap.getWidth()) / 2, ((float) bitmap.getHeight()) / 2);

            try {
                // Rotating Bitmap
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                // The input is recycled only when createBitmap returned a different object.
                // Recycling a returned original would leave the caller with an unusable bitmap.
                if(rotatedBitmap != bitmap) {
                    bitmap.recycle();
                    bitmap = rotatedBitmap;
                }
            } catch (OutOfMemoryError ex) {
                // We have no memory to rotate. Return the original bitmap.
            }
        }

        return bitmap;
    }

    /***
     * 根据路径获取图片的旋转角度
     */
    public static int getExifOrientation(String imagePath) {
        // Maps the EXIF orientation tag to clockwise degrees. Anything not handled below gives 0.
        int degree = 0;

        ExifInterface exif = null;
        try {
            // An unreadable file leaves exif null, so the method returns 0 instead of throwing.
            exif = new ExifInterface(imagePath);
        } catch (IOException ex) {
            // Ignore any error
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
            if (orientation != -1) {
                // Only the three plain rotations are mapped. Normal, mirrored and transposed
                // orientations, and a missing tag (-1), all give 0.
                switch(orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;

                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            }
        }
        return degree;
    }

    /**
     * 加载本地图片
     */
    public static Bitmap getLocalBitmap(String url) {
        // Returns null when the file does not exist. decodeStream also returns null for data it
        // cannot decode, so callers must check for null in both cases.
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加载视频pic
     */
    public static void loadVideoImage(Context context,String url,String picStr,ImageView imageView){
        // pic stays empty if OSSUtils throws, and that empty string is what Glide is then asked to
        // load.
        String pic="";
        // A substring test, not a prefix test: any string containing a scheme is treated as a full
        // address.
        if(!url.contains("http://") && !url.contains("https://")){
            try {
                pic=OSSUtils.getVideoPicture(url,picStr);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }else{
            pic=url;
        }

        if(!TextUtils.isEmpty(picStr)){
            // Both values come from ",w_" and ",h_" in picStr. A missing value reads as 0 and
            // falls into the fixed 16:9 size below.
            int width2 = getUrlWidth(picStr);
            int height2 = getUrlHeight(picStr);

            if(width2 > 0 && height2 > 0){
                // Bounds are fractions of App.width. With 1080 the minimum is 154 and the maximum
                // 462 on both axes.
                int maxW=App.width*3/7;
                int minW=App.width*1/7;

                int maxH=App.width*3/7;
                int minH=App.width*1/7;

                ImageSize imageSize = getImageSizeWrap(width2, height2, minW, maxW, minH, maxH);

                // Only portrait video frames get the fitted size. Square and landscape frames use
                // the same full-width 16:9 box as the fallback branches.
                if(height2>width2){
                    imageView.getLayoutParams().width=imageSize.width;
                    imageView.getLayoutParams().height=imageSize.height;
                    Glide.with(context)
                            .asBitmap()
                            .load(new MyGlideUrl(pic,true))
                            .into(imageView);
                }else{
                    // With App.width 1080 the box is 1048 wide and (int)607.5 = 607 high.
                    imageView.getLayoutParams().width= App.width-32;
                    imageView.getLayoutParams().height= (int) (App.width* 9f / 16f);
                }
            }else{
                imageView.getLayoutParams().width=App.width-32;
                imageView.getLayoutParams().height= (int) (App.width* 9f / 16f);
            }
        }else{
            imageView.getLayoutParams().width=App.width-32;
            imageView.getLayoutParams().height= (int) (App.width* 9f / 16f);
        }

        // This load runs in every branch and shows picture_default until pic arrives.
        Glide
                .with(context)
                .load(new MyGlideUrl(pic))
                .placeholder(R.drawable.picture_default)
                .into(imageView);
    }

    /**
     * glide加载图片
     */
    public static void loadImageView(Context context,String url, String pathUrl,ImageView imageView){
        // Passing 0 for both bounds lets the eight-argument overload fill all four with its
        // App.width defaults.
        loadImageView(context,url,pathUrl,imageView,0,0);
    }

    /**
     * glide加载图片
     */
    public static void loadImageView(Context context,String url, String pathUrl,ImageView imageView,int maxW,int maxH){
        // Minimums are passed as 0, so only maxW and maxH from the caller are kept, and only if
        // they are positive.
        loadImageView(context,url,pathUrl,imageView,0,maxW,0,maxH);
    }

    /**
     * glide加载图片
     */
    public static void loadImageView(Context context,String url, String pathUrl,ImageView imageView,int minW,int maxW,int minH,int maxH){

        // Each bound that is zero or negative is replaced on its own. With App.width 1080, minW =
        // minH = 154 and maxW = maxH = 462.
        if(minW<=0){
            minW=App.width*1/7;
        }
        if(minH<=0){
            minH=App.width*1/7;
        }
        if(maxW<=0){
            maxW=App.width*3/7;
        }
        if(maxH<=0){
            maxH=App.width*3/7;
        }

        // When picStr-style dimensions are known, the view is sized before the request. Otherwise
        // loadImageByGlideSize sizes it from the decoded bitmap.
        if(!TextUtils.isEmpty(pathUrl)){
            int width2 = getUrlWidth(pathUrl);
            int height2 = getUrlHeight(pathUrl);

            if(width2 > 0 && height2 > 0){
                ImageSize imageSize = getImageSizeWrap(width2, height2, minW, maxW, minH, maxH);

                imageView.getLayoutParams().width=imageSize.width;
                imageView.getLayoutParams().height=imageSize.height;
                // The same fixed watermark segment that getWaterMarkStr returns.
                String waterMarkStr="/watermark,image_d2F0ZXJtYXJrL3FpbGlhb3NodWl5aW54MjAwMS5wbmc_eC1vc3MtcHJvY2Vzcz1pbWFnZS9yZXNpemUsUF8xMA==,t_100,g_se,x_10,y_10";
                // The resize segment carries the fitted view size from imageSize. For example, a
                // 1000x500 source with bounds 154 to 462 gives h_231,w_462.
                String processStyle = "image/format,webp/quality,q_50"+waterMarkStr+"/resize,m_mfit,h_"+imageSize.height+",w_"+imageSize.width;

                String pathUrl2;
                if(!url.contains("http://") && !url.contains("https://")){
                    try {
                        pathUrl2 = OSSUtils.getCompressUrl(url,processStyle);
                    } catch (ClientException e) {
                        e.printStackTrace();
                        // On ClientException the empty string is still handed to Glide.
                        pathUrl2="";
                    }
                }else{
                    pathUrl2 = url;
                }

                Glide.with(context)
                        .asBitmap()
                        .load(new MyGlideUrl(pathUrl2,true))
                        .into(imageView);
            }else{
                // Dimensions that are missing or zero fall back to measuring the decoded bitmap.
                loadImageByGlideSize(context,url,pathUrl,imageView,minW,maxW,minH,maxH);
            }
        }else{
            loadImageByGlideSize(context,url,pathUrl,imageView,minW,maxW,minH,maxH);
        }
    }

    /**
     * 加载gif图片
     */
    public static void loadGifImageView(Context context, String pathUrl,String url, ImageView image,RelativeLayout relativeLayout){
        // The placeholder shows at once, since both branches load asynchronously.
        image.setImageResource(R.drawable.picture_default);
        // 获取压缩后宽高
        if(!TextUtils.isEmpty(pathUrl)){
            int width2 = getUrlWidth(pathUrl);
            int height2 = getUrlHeight(pathUrl);

            // Bounds are 180 to 250 dp on each axis. If a dimension is 0, it becomes the 180 dp
            // minimum in getImageSizeWrap.
            ImageSize imageSize = getImageSizeWrap(width2, height2, DensityUtil.dp2px(context, 180), DensityUtil.dp2px(context, 250),
                    DensityUtil.dp2px(context, 180), DensityUtil.dp2px(context, 250));

            image.getLayoutParams().width=imageSize.width;
            image.getLayoutParams().height=imageSize.height;
            //显示图片
            Glide.with(context)
                    .asBitmap()
                    .load(new MyGlideUrl(pathUrl,true))
                    .into(image);
        }else{
            // With no dimensions in pathUrl, url is first fetched as a still bitmap only to
            // measure it.
            Glide.with(context)
                    .asBitmap()
                    .load(new MyGlideUrl(url,true))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // After measuring, the view is resized and url is requested again
                            // without asBitmap, so Glide may decode an animated image. The still
                            // request serves as the thumbnail and picture_default as the
                            // placeholder.
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            ImageSize imageSize = getImageSizeWrap(width, height, DensityUtil.dp2px(context, 180), DensityUtil.dp2px(context, 250),
                                    DensityUtil.dp2px(context, 180), DensityUtil.dp2px(context, 250));

                            image.getLayoutParams().width=imageSize.width;
                            image.getLayoutParams().height=imageSize.height;

                            // 加载gif图
                            Glide.with(context)
                                    .load(new MyGlideUrl(url))
                                    .thumbnail(Glide.with(context).load(new MyGlideUrl(url,true)))
                                    .placeholder(R.drawable.picture_default)
                                    .into(image);
                        }
                    });
        }
    }

    /**
     * 加载gif图片
     */
    public static void loadGifImageView(Context context, String pathUrl, String url, ImageView imageView, RelativeLayout relativeLayout, int maxW, int maxH){
        // Unlike the overload above, pathUrl here is both the second argument to
        // OSSUtils.getCompressUrl and the source of the ",w_" and ",h_" sizes.
        imageView.setImageResource(R.drawable.picture_default);
        // 获取压缩后宽高
        String pathUrl2;
        if(!url.contains("http://") && !url.contains("https://")){
            try {
                // On ClientException pathUrl2 becomes the empty string and is still loaded.
                pathUrl2 = OSSUtils.getCompressUrl(url,pathUrl);
            } catch (ClientException e) {
                e.printStackTrace();
                pathUrl2="";
            }
        }else{
            pathUrl2 = url;
        }
        if(!TextUtils.isEmpty(pathUrl)){
            int width2 = getUrlWidth(pathUrl);
            int height2 = getUrlHeight(pathUrl);

            // The minimum is fixed at 180 dp while the maximums come from the caller. With a maxW
            // below 180 dp, the fitted width can be larger than maxW.
            ImageSize imageSize = getImageSizeWrap(width2, height2, DensityUtil.dp2px(context, 180), maxW,
                    DensityUtil.dp2px(context, 180), maxH);

            imageView.getLayoutParams().width=imageSize.width;
            imageView.getLayoutParams().height=imageSize.height;
            Glide.with(context)
                    .asBitmap()
                    .load(new MyGlideUrl(pathUrl2,true))
                    .into(imageView);
        }else{
            // Without known dimensions, the view is sized from the decoded bitmap and the same
            // bitmap is shown, so there is no second request.
            Glide.with(context)
                    .asBitmap()
                    .load(new MyGlideUrl(pathUrl2,true))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            ImageSize imageSize = getImageSizeWrap(width, height, DensityUtil.dp2px(context, 180), maxW,
                                    DensityUtil.dp2px(context, 180), maxH);

                            imageView.getLayoutParams().width=imageSize.width;
                            imageView.getLayoutParams().height=imageSize.height;
                            // The bitmap from this one request is both measured and displayed.
                            imageView.setImageBitmap(resource);
                        }
                    });
        }
    }

    /**
     * 加载OSS图片
     */
    public static void loadImageView(Context context,String url, ImageView image,RelativeLayout lineages,String picStr,boolean isNightMode) throws ClientException {
        // Unlike its siblings, this overload lets ClientException from OSSUtils reach the caller
        // instead of catching it.
        image.setImageResource(R.drawable.picture_default);

        String pathUrl;
        if(!url.contains("http://") && !url.contains("https://")){
           // This pathUrl, built with picStr, is used only when picStr has no usable size. The
           // sized branch builds its own URL from processStyle.
           pathUrl = OSSUtils.getCompressUrl(url,picStr);
        }else{
            pathUrl = url;
        }

        // 获取压缩后宽高
        if(!TextUtils.isEmpty(picStr)){
            int width2 = getUrlWidth(picStr);
            int height2 = getUrlHeight(picStr);

            if(width2 > 0 && height2 > 0){
                String pathUrl2;
                // Caps the requested size at 3000 px on the longer side while keeping the ratio.
                // 6000x4000 becomes 3000x2000, 4000x5000 becomes 2400x3000, and anything within
                // 3000x3000 is unchanged.
                int max2 = 3000;
                int compressWidth;
                int compressHeight = max2;
                // compressHeight starts at 3000, so the branches that only set compressWidth are
                // those where height is the longer capped side.
                if(width2 > max2){
                    if(height2 < width2){
                        compressHeight = height2*3000/(width2);
                        compressWidth = max2;
                    }else{
                        compressWidth = width2*3000/(height2);
                    }
                }else if(height2 > max2){
                    compressWidth = width2*3000/(height2);
                }else{
                    compressWidth = width2;
                    compressHeight = height2;
                }

                String waterMarkStr="/watermark,image_d2F0ZXJtYXJrL3FpbGlhb3NodWl5aW54MjAwMS5wbmc_eC1vc3MtcHJvY2Vzcz1pbWFnZS9yZXNpemUsUF8xMA==,t_100,g_se,x_10,y_10";
                String processStyle;
                // && binds tighter than ||, so this reads as (landscape and ratio > 3) or
                // (portrait and ratio > 3). The ratio uses integer division: 1000x300 gives 3 and
                // keeps q_50, while 1000x250 gives 4 and drops to q_20.
                if(width2 > height2 && width2/height2>3 || height2 > width2 && height2/width2>3){
                    // 长宽比大于3时降低质量
                    processStyle = "image/format,webp/quality,q_20"+waterMarkStr+"/resize,m_mfit,h_"+compressHeight+",w_"+compressWidth;
                }else{
                    processStyle = "image/format,webp/quality,q_50"+waterMarkStr+"/resize,m_mfit,h_"+compressHeight+",w_"+compressWidth;
                }

                if(!url.contains("http://") && !url.contains("https://")){
                    pathUrl2 = OSSUtils.getCompressUrl(url,processStyle);
                }else{
                    pathUrl2 = url;
                }

                // The view size is fitted to 180 to 250 dp from the source dimensions, separately
                // from the 3000 px request size above.
                ImageSize imageSize = getImageSizeWrap(width2, height2, DensityUtil.dp2px(context, 180), DensityUtil.dp2px(context, 250),
                        DensityUtil.dp2px(context, 180), DensityUtil.dp2px(context, 250));

                image.getLayoutParams().width=imageSize.width;
                image.getLayoutParams().height=imageSize.height;

                // 显示图片
                Glide.with(context)
                        .asBitmap()
                        .load(new MyGlideUrl(pathUrl2,true))
                        .into(image);
            }else{
                //显示图片
                Glide.with(context)
                        .asBitmap()
                        .load(new MyGlideUrl(pathUrl,true))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // picStr is present but has no positive width and height, so the
                                // bitmap is measured once it arrives.
                                int width = resource.getWidth();
                                int height = resource.getHeight();

                                ImageSize imageSize = getImageSizeWrap(width, height, DensityUtil.dp2px(context, 180), DensityUtil.dp2px(context, 250),
                                        DensityUtil.dp2px(context, 180), DensityUtil.dp2px(context, 250));
                                image.getLayoutParams().width=imageSize.width;
                                image.getLayoutParams().height=imageSize.height;
                                image.setImageBitmap(resource);
                            }
                        });
            }
        }else{
            //显示图片
            Glide.with(context)
                    .asBitmap()
                    .load(new MyGlideUrl(pathUrl,true))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // With no picStr, the same measure, size and show callback runs on the
                            // pathUrl request.
                            int width = resource.getWidth();
                            int height = resource.getHeight();

                            ImageSize imageSize = getImageSizeWrap(width, height, DensityUtil.dp2px(context, 180), DensityUtil.dp2px(context, 250),
                                    DensityUtil.dp2px(context, 180), DensityUtil.dp2px(context, 250));
                            image.getLayoutParams().width=imageSize.width;
                            image.getLayoutParams().height=imageSize.height;
                            image.setImageBitmap(resource);
                        }
                    });
        }
    }

    /**
     * 加载OSS图片
     */
    public static void loadImageView(Context context,String url, String picStr,ImageView image,RelativeLayout lineages,int maxW,int maxH,boolean isAddWaterMark){
        // There is no emptiness check here. A picStr without ",w_" or ",h_" gives 0 x 0, which
        // getImageSizeWrap turns into a 180 dp square, provided the maximums are larger.
        image.setImageResource(R.drawable.picture_default);

        int width2 = getUrlWidth(picStr);
        int height2 = getUrlHeight(picStr);

        // Example: dimensions 100x100 with a 180 dp minimum fall below the minimum on both axes.
        // The width is taken as the base, so the view becomes 180 dp square.
        ImageSize imageSize = getImageSizeWrap(width2, height2, DensityUtil.dp2px(context, 180), maxW, DensityUtil.dp2px(context, 180), maxH);

        image.getLayoutParams().width=imageSize.width;
        image.getLayoutParams().height=imageSize.height;

        String pathUrl;
        if(!url.contains("http://") && !url.contains("https://")){
            try {
                // picStr is the second argument to OSSUtils here and also the source of the
                // dimensions, so a picStr without sizes still reaches getCompressUrl.
                pathUrl = OSSUtils.getCompressUrl(url,picStr);
            } catch (ClientException e) {
                e.printStackTrace();
                pathUrl="";
            }
        }else{
            pathUrl = url;
        }

        Glide.with(context)
                .asBitmap()
                .load(new MyGlideUrl(pathUrl,true))
                .into(image);
    }

    /**
     * 加载OSS图片，指定最小和最大宽高
     */
    public static void loadImageView(Context context,String url, String picStr,ImageView image,RelativeLayout lineages,int minW,int maxW,int minH,int maxH,boolean isAddWaterMark){
        // The same as the overload above, but every bound comes from the caller with no defaults.
        // Zero bounds therefore stay zero.
        image.setImageResource(R.drawable.picture_default);

        int width2 = getUrlWidth(picStr);
        int height2 = getUrlHeight(picStr);

        // If a dimension is 0, it is replaced by the caller's minimum, and with a minimum of 0 it
        // stays 0.
        ImageSize imageSize = getImageSizeWrap(width2, height2, minW, maxW, minH, maxH);

        image.getLayoutParams().width=imageSize.width;
        image.getLayoutParams().height=imageSize.height;

        String pathUrl;
        if(!url.contains("http://") && !url.contains("https://")){
            try {
                pathUrl = OSSUtils.getCompressUrl(url,picStr);
            } catch (ClientException e) {
                e.printStackTrace();
                pathUrl="";
            }
        }else{
            pathUrl = url;
        }

        Glide.with(context)
                .asBitmap()
                .load(new MyGlideUrl(pathUrl,true))
                .into(image);
    }

    /***
     * 加载文章内部图片
     */
    public static void loadAtricleImageView(Context context, String url,String defUrl, ImageView image, int maxW, boolean isAddWaterMark) {
        // defUrl is used when url is null or empty. The view is sized only once the bitmap has
        // been decoded.
        image.setImageResource(R.drawable.picture_default);

        // An empty defUrl is not checked and is loaded as given.
        if (url == null || url.isEmpty()) {
            url = defUrl;
        }

        //显示图片
        Glide.with(context)
                .asBitmap()
                .load(new MyGlideUrl(url,true))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        // Min and max width are both maxW, the height bounds are 0 and 99999, so
                        // the width ends up maxW and the height follows the ratio. With maxW 400:
                        // 500x300 gives 400x240, and 200x100 gives 400x200.
                        ImageSize imageSize = getImageSizeWrap(width, height, maxW, maxW, 0, 99999);
                        image.getLayoutParams().width=imageSize.width;
                        image.getLayoutParams().height=imageSize.height;
                        image.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 缩放图片到指定宽高
     *
     * @param origin 原图
     * @param targetWidth  目标宽度，为0时保持原尺寸
     * @param targetHeight 目标高度
     * @return 新的bitmap
     */
    public static Bitmap createZoomBitmap(Bitmap origin, double targetWidth, double targetHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();

        double newWidth = targetWidth;
        double newHeight = targetHeight;

        // A targetWidth of 0 keeps the original size. Otherwise the arguments are target pixel sizes,
        // not scale factors. Example: 400x200 to (100, 50) scales both axes by 0.25. The result is
        // then re-encoded to at most about 100 KB.
        if (targetWidth == 0) {
            newWidth = width;
            newHeight = height;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) (newWidth / width), (float) (newHeight / height));
        Bitmap bmp = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        // The scaled bitmap is passed through the 100 KB quality loop, and the returned object is
        // the re-decoded copy.
        return compressImage(bmp, 100);
    }

    /**
     * 压缩bitmap的大小
     * @param size 目标大小(kb)
     */
    public static Bitmap compressImage(Bitmap image, int size) {

        // Lowers JPEG quality in steps of 10 until the encoding is at most size KB (integer
        // division) or quality reaches 0. Returns a newly decoded bitmap, or null for an empty
        // encoding.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);//质量压缩方法，这里80表示压缩20%
        int quality = 80;

        //循环判断如果压缩后图片是否大于size kb,大于继续压缩
        while (baos.toByteArray().length / 1024 > size) {
            // Quality drops before each re-encode, so the tries run 80, 70, 60 and so on down to
            // 0. 80 is encoded only once.
            quality -= 10;
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // The break comes after the quality-0 encode, so that encoding is kept even when it is
            // still over size.
            if (quality <= 0) {
                break;
            }
        }

        byte[] bitmapData = baos.toByteArray();
        // An encoding with no bytes returns null instead of calling decodeByteArray on an empty
        // array.
        if (bitmapData.length == 0)
            return null;

        return BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
    }

    /**
     * 在图片右下角绘制文字水印
     */
    public static Bitmap createWatermark(Bitmap bitmap) {
        // Draws the source onto a new bitmap of the same size and writes a fixed two-character
        // label near the bottom-right corner. The source is left as it was.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // RGB_565 has no alpha channel, so any transparent areas of the source come out opaque.
        Bitmap watermarked = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(watermarked);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#F6F6F6"));
        paint.setTextSize(30f);
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        Rect rect = new Rect();
        // The text bounds are measured so the label can be placed from the right and bottom edges.
        paint.getTextBounds("\u671f\u804a", 0, "\u671f\u804a".length(), rect);
        // x leaves 20 px to the right: a 1000 px wide image with 60 px of text starts it at 920. y
        // is the baseline, placed one text height above the bottom edge.
        canvas.drawText("\u671f\u804a", width - rect.width() - 20, height - rect.height(), paint);
        canvas.save();
        return watermarked;
    }

    /**
     * 根据最小和最大宽高限制计算图片的显示尺寸
     */
    private static ImageSize getImageSizeWrap(int w, int h, int minW, int maxW, int minH, int maxH) {
        // Fits a w x h picture between the bounds while keeping the ratio where it can. A picture
        // under the maximums but under a minimum is scaled up to the minimum on one axis. A
        // picture at or over a maximum is scaled down to it, and then each result is clamped by
        // the opposite bound.
        int pictureWidth = w;
        int pictureHeight = h;
        int videoStandard = minW;
        int videoStandardH = minH;
        int videoMaxWidth = maxW;
        int videoMaxHeight = maxH;
        ImageSize imageSize = new ImageSize();
        // A 0 dimension is replaced by the matching minimum, so a size missing from the string
        // still gives a box.
        if (pictureWidth == 0) {
            pictureWidth = videoStandard;
        }
        if (pictureHeight == 0) {
            pictureHeight = videoStandardH;
        }
        // The comparison is strict, so a side equal to its maximum goes to the scale-down branch.
        if (pictureWidth < videoMaxWidth && pictureHeight < videoMaxHeight) {//最大的宽高都不超过限制
            if (pictureWidth < videoStandard || pictureHeight < videoStandardH) {//有小于最小的宽高
                // Cross-multiplication compares the picture's ratio with the minimum box. Example
                // with bounds 180 to 250: for 100x50, 180*50 = 9000 < 180*100 = 18000, so height
                // is the base. The width becomes 100*180/50 = 360, which is clamped to 250, giving
                // 250x180.
                if (videoStandard * pictureHeight >= videoStandardH * pictureWidth) {//有小于最小的宽高,并且以宽为基准
                    videoStandardH = videoStandard * pictureHeight / pictureWidth;//以宽为基准
                    if (videoStandardH > videoMaxHeight) {
                        videoStandardH = videoMaxHeight;
                    }
                    imageSize.setWidth(videoStandard);
                    imageSize.setHeight(videoStandardH);
                } else {//有小于最小的宽高，并且以高为基准
                    videoStandard = pictureWidth * videoStandardH / pictureHeight;//以高为基准
                    if (videoStandard > videoMaxWidth) {
                        videoStandard = videoMaxWidth;
                    }
                    imageSize.setWidth(videoStandard);
                    imageSize.setHeight(videoStandardH);
                }
            } else {
                imageSize.setWidth(pictureWidth);
                imageSize.setHeight(pictureHeight);
            }
        } else {//有大于最大的宽高
            // The long casts keep the products from overflowing int. Example with bounds 180 to
            // 250: for 1000x500, 250*1000 > 250*500, so width is the base. The height becomes
            // 250*500/1000 = 125, which is raised to 180, giving 250x180.
            if ((long) videoMaxHeight * pictureWidth <= (long) videoMaxWidth * pictureHeight) {//有大于最大的宽高，并且以高为基准
                videoMaxWidth = videoMaxHeight * pictureWidth / pictureHeight;//以高为基准
                if (videoMaxWidth < videoStandard) {
                    videoMaxWidth = videoStandard;
                }
                imageSize.setWidth(videoMaxWidth);
                imageSize.setHeight(videoMaxHeight);
            } else {//有大于最大的宽高,并且以宽为基准
                videoMaxHeight = videoMaxWidth * pictureHeight / pictureWidth;
                if (videoMaxHeight < videoStandardH) {
                    videoMaxHeight = videoStandardH;
                }
                imageSize.setWidth(videoMaxWidth);
                imageSize.setHeight(videoMaxHeight);
            }
        }
        return imageSize;
    }

    /**
     * 从OSS处理参数中取出高度(h_)
     */
    public static int getUrlHeight(String picStr) {
        // Returns the last number after ",h_" in picStr, or 0. picStr must be non-null, because
        // Pattern.matcher throws on null.
        String heightStr = "";
        // The lookbehind needs a comma before h_, so an "h_" at the very start of the string is
        // not matched. When there are several matches, the loop keeps the last one:
        // "resize,h_100,w_50/crop,h_80" gives 80.
        Matcher matcher = Pattern.compile("(?<=,h_)\\d+").matcher(picStr);
        while (matcher.find()) {
            heightStr = matcher.group();
        }
        int height = 0;
        try {
            // With no match, parseInt gets "" and throws; a value too large for int also throws.
            // Either way the exception is swallowed and 0 is returned.
            height = Integer.parseInt(heightStr);
        } catch (Exception e) {
        }
        return height;
    }

    /**
     * 从OSS处理参数中取出宽度(w_)
     */
    public static int getUrlWidth(String picStr) {
        // The width counterpart of getUrlHeight, with the same last-match and 0-on-failure rules.
        String widthStr = "";
        Matcher matcher = Pattern.compile("(?<=,w_)\\d+").matcher(picStr);
        while (matcher.find()) {
            widthStr = matcher.group();
        }
        int width = 0;
        try {
            width = Integer.parseInt(widthStr);
        } catch (Exception e) {
        }
        return width;
    }

    /**
     * 获取OSS图片水印
     */
    public static String getWaterMarkStr(int minHeight){
        // The same watermark segment that the loadImageView overloads build inline, for callers
        // that assemble their own processing string.
        return "/watermark,image_d2F0ZXJtYXJrL3FpbGlhb3NodWl5aW54MjAwMS5wbmc_eC1vc3MtcHJvY2Vzcz1pbWFnZS9yZXNpemUsUF8xMA==,t_100,g_se,x_10,y_10";
    }

    /**
     * The mutable width and height result of getImageSizeWrap. The outer class reads the fields
     * directly rather than through the getters.
     */
    private static class ImageSize {
        private int width;
        private int height;
        private boolean isNoWrap;

        public boolean isNoWrap() {
            return isNoWrap;
        }

        public void setNoWrap(boolean noWrap) {
            this.isNoWrap = noWrap;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * 加载图片高度不定的
     */
    public static void loadImageByGlideSize(Context context,String url, String pathUrl,ImageView image,int minW,int maxW,int minH,int maxH){

        // For images with unknown size: the URL is resolved as in the other loaders, with pathUrl
        // as the second argument to OSSUtils, and the view is sized only once the bitmap is
        // decoded.
        String pathUrl2;
        if(!url.contains("http://") && !url.contains("https://")){
            try {
                pathUrl2 = OSSUtils.getCompressUrl(url,pathUrl);
            } catch (ClientException e) {
                e.printStackTrace();
                pathUrl2="";
            }
        }else{
            pathUrl2 = url;
        }

        //显示图片
        Glide.with(context)
                .asBitmap()
                .load(new MyGlideUrl(pathUrl2,true))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The measured bitmap size goes through the caller's bounds, then the same
                        // bitmap is displayed, so there is only one network request.
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        ImageSize imageSize = getImageSizeWrap(width, height, minW, maxW, minH, maxH);
                        image.getLayoutParams().width=imageSize.width;
                        image.getLayoutParams().height=imageSize.height;

                        image.setImageBitmap(resource);
                    }
                });
    }
}
