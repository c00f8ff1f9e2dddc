/*
 * Full-screen pager that previews a list of images and videos, or plays one chat video, opened
 * through the static openActivity overloads with a scale-up animation. Each overload writes its
 * own set of intent extras. initValues reads those extras back, picks one data mode, and builds an
 * ImageOrVideoDetailAdapter for the drag-enabled pager. A "current / total" counter is set once in
 * initValues and then kept up to date by the page listener added in initListener. The pager's
 * click and release callbacks, like the back key, close the screen with RESULT_OK through one of
 * two finish helpers.
 */
package com.daltatix.bonbon.View.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.weight.DragViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Intro：图片预览
 */

public class ImageOrVideoDetailActivity extends AppCompatActivity {

    private ImageOrVideoDetailAdapter imageOrVideoDetailAdapter;
    private DragViewPager photoDetailVp;
    private TextView imgCountRecord;
    /**
     * currItem is the start index taken from the "itemNum" extra; totalCounts is the size of the
     * passed list and stays 0 in video mode.
     */
    private int currItem, mPosition, totalCounts;
    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String STATE_POSITION = "STATE_POSITION";
    private String imgPaths;
    private List<String> pathList;
    private ArrayList<String> list;
    private List<FilePaths.FilePathsBean> pathListFile;
    //视频视频文件
    private IMMessage imMessage;
    /**
     * Both flags come from intent extras and default to false when the extra is absent.
     */
    private boolean isDynamic;
    private boolean isLocal;

    /**
     * Opens the plain string-path preview; isLocal is not set, so initValues reads it as false.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void openActivity(Context context, int itemNum, ArrayList<String> infoList, View sharedView) {
        Intent intent = new Intent(context, ImageOrVideoDetailActivity.class);
        intent.putExtra("itemNum", itemNum);
        intent.putStringArrayListExtra("infoList", infoList);

        // The scale-up grows from the centre of sharedView starting at a 0 by 0 size, so
        // sharedView should already be laid out or its width and height read as 0.
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeScaleUpAnimation(sharedView, sharedView.getWidth() / 2, sharedView.getHeight() / 2, 0, 0).toBundle());
    }

    /**
     * 朋友圈图片预览
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void openActivity(Context context, int itemNum, boolean isDynamic, List<FilePaths.FilePathsBean> filePathList, View sharedView) {
        Intent intent = new Intent(context, ImageOrVideoDetailActivity.class);
        intent.putExtra("itemNum", itemNum);
        intent.putExtra("isDynamic", isDynamic);
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList so it can be stored as a Serializable; initValues
        // reads it back with getSerializable under the same "infoList" key, so the beans must be
        // serializable.
        bundle.putSerializable("infoList", new ArrayList<>(filePathList));
        intent.putExtras(bundle);
        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeScaleUpAnimation(sharedView, sharedView.getWidth() / 2, sharedView.getHeight() / 2, 0, 0).toBundle());
    }

    /**
     * 本地图片预览
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void openActivity(Context context, int itemNum, ArrayList<String> infoList, boolean isLocal, View sharedView) {
        Intent intent = new Intent(context, ImageOrVideoDetailActivity.class);
        intent.putExtra("itemNum", itemNum);
        // With isLocal set, the adapter passes true into every ImageDetailFragment it builds from
        // this list.
        intent.putExtra("isLocal", isLocal);
        intent.putStringArrayListExtra("infoList", infoList);

        ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeScaleUpAnimation(sharedView, sharedView.getWidth() / 2, sharedView.getHeight() / 2, 0, 0).toBundle());
    }

    /**
     * 视频播放
     */
    public static void openActivity(Context context, IMMessage imMessage, View sharedView) {
        // Only a message whose attachment is a VideoAttachment opens the screen; a null message or
        // any other attachment only shows a short toast.
        if (imMessage != null && imMessage.getAttachment() instanceof VideoAttachment) {
            Intent intent = new Intent(context, ImageOrVideoDetailActivity.class);
            // initValues reads this back with getSerializableExtra and repeats the VideoAttachment
            // check.
            intent.putExtra("videoIMMessage", imMessage);

            ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeScaleUpAnimation(sharedView, sharedView.getWidth() / 2, sharedView.getHeight() / 2, 0, 0).toBundle());
        } else {
            ToastUitl.showShort("未发现视频");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The overlay status-bar mode is applied before setContentView.
        StatusUtils.overlayMode(this, true);
        setContentView(R.layout.activity_image_detail);
        // initValues must run first, because initListener uses the photoDetailVp and
        // imgCountRecord views that it looks up.
        initValues();
        initListener();
    }

    protected void initValues() {
        photoDetailVp = findViewById(R.id.photodetail_vp);
        imgCountRecord = findViewById(R.id.photodetail_img_count);
        imMessage = (IMMessage) getIntent().getSerializableExtra("videoIMMessage");
        isDynamic = getIntent().getBooleanExtra("isDynamic", false);
        isLocal = getIntent().getBooleanExtra("isLocal", false);
        // The modes are checked in a fixed order: a video message, then the "isDynamic" bean list,
        // then the plain string list. For example, an intent that carries both a video message and
        // isDynamic true is shown as video.
        if (imMessage != null && imMessage.getAttachment() instanceof VideoAttachment) {
            imageOrVideoDetailAdapter = new ImageOrVideoDetailAdapter(getSupportFragmentManager(), this, imMessage,photoDetailVp);
        } else if (isDynamic) {
            // Unchecked cast that relies on the list written by the isDynamic openActivity
            // overload.
            pathListFile = (List<FilePaths.FilePathsBean>) getIntent().getExtras().getSerializable("infoList");
            imageOrVideoDetailAdapter = new ImageOrVideoDetailAdapter(getSupportFragmentManager(), this, pathListFile,photoDetailVp);
            // A missing list leaves totalCounts at 0, which later hides the counter.
            if (null != pathListFile) {
                totalCounts = pathListFile.size();
            }
        } else {
            pathList = getIntent().getStringArrayListExtra("infoList");
            imageOrVideoDetailAdapter = new ImageOrVideoDetailAdapter(getSupportFragmentManager(), this, pathList, isLocal,photoDetailVp);
            if (null != pathList) {
                totalCounts = pathList.size();
            }
        }
        // Keeps every page's fragment alive next to the current one, so pages already seen are not
        // rebuilt while swiping. In video mode totalCounts is 0.
        photoDetailVp.setOffscreenPageLimit(totalCounts);
        // The pager's click callback closes with a fade, and its release callback closes with a
        // slide to the bottom.
        photoDetailVp.setIAnimClose(new DragViewPager.IAnimClose() {
            @Override
            public void onPictureClick() {
                finishActivityFadeOut();
            }

            @Override
            public void onPictureRelease(View view) {
                finishActivityBottomOut();
            }
        });
        photoDetailVp.setAdapter(imageOrVideoDetailAdapter);
        // When the extra is missing, the preview starts on the first page (index 0).
        currItem = getIntent().getIntExtra("itemNum", 0);
        // A total of 0, as in video mode or with a missing list, hides the counter instead of
        // showing "1 / 0".
        if (totalCounts != 0) {
            imgCountRecord.setText("1 / " + totalCounts);
        } else {
            imgCountRecord.setVisibility(View.GONE);
        }
        // The page listener is not attached until initListener runs, so the counter is set here by
        // hand. For example, itemNum 2 with 5 items shows "3 / 5".
        if (currItem != 0) {
            photoDetailVp.setCurrentItem(currItem);
            imgCountRecord.setText((currItem + 1) + " / " + totalCounts);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initListener() {
        photoDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the label adds one: position 0 of 4 reads "1 / 4".
                imgCountRecord.setText((position + 1) + " / " + totalCounts);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the shared PermissionUtils instance so that its pending request
        // callbacks can run.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Downloads the url at full size into Glide's cache and returns the cached file path, or null
     * if the download fails or is interrupted.
     */
    private String getImagePath(String url) {
        String absolutePath = null;
        FutureTarget<File> future = Glide.with(this)
                .load(url)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        try {
            // future.get() blocks the calling thread until the download finishes.
            File cacheFile = future.get();
            absolutePath = cacheFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return absolutePath;
    }

    /**
     * Copies srcPath to destPath through a fixed-size buffer and shows "保存成功" when done. If the
     * source is missing it returns quietly, and any I/O error is printed without rethrowing.
     */
    public void copyFile(String srcPath, String destPath) {
        try {
            File file = new File(srcPath);
            if (file.exists()) {
                int byteSum = 0;
                try (InputStream inStream = new FileInputStream(srcPath);
                     FileOutputStream fs = new FileOutputStream(destPath)) {
                    byte[] buffer = new byte[1444];
                    int byteRead;
                    while ((byteRead = inStream.read(buffer)) != -1) {
                        byteSum += byteRead;
                        System.out.println(byteSum);
                        fs.write(buffer, 0, byteRead);
                    }
                }
            } else {
                return;
            }
            // The toast is posted to the main looper, so copyFile can also be called from a
            // background thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ImageOrVideoDetailActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Presigns a bare object key into a time-limited URL. Strings containing "x-oss-process" or
     * "http" are already URLs and are returned unchanged, and so is the input if signing throws.
     */
    private String getGifUrl(String url) {
        String resultUrl = url;
        try {
            if (!url.contains("x-oss-process") && !url.contains("http") && !url.contains("https")) {
                resultUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), url, Constants.bucket_name_TIME);
            }
        } catch (Exception e) {

        }
        return resultUrl;
    }

    /**
     * Same key test as getGifUrl, but maps a bare key to OSSUtils' compressed-image URL with its
     * default rule.
     */
    private String getImageUrl(String url) {
        String resultUrl = url;
        try {
            if (!url.contains("x-oss-process") && !url.contains("http") && !url.contains("https")) {
                resultUrl = OSSUtils.getCompressUrl(url);
            }
        } catch (Exception e) {

        }
        return resultUrl;
    }

    /**
     * Like getImageUrl(String), but uses the given compressRule for the compressed URL.
     */
    private String getImageUrl(String url, String compressRule) {
        String resultUrl = url;
        try {
            if (!url.contains("x-oss-process") && !url.contains("http") && !url.contains("https")) {
                resultUrl = OSSUtils.getCompressUrl(url, compressRule);
            }
        } catch (Exception e) {

        }
        return resultUrl;
    }

    @Override
    public void onBackPressed() {
        // The back key uses the fade exit instead of the default close.
        finishActivityFadeOut();
    }

    /**
     * Sets RESULT_OK with an empty intent, then finishes through the shared-element transition
     * path.
     */
    private void finishActivityBottomOut() {
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        ActivityCompat.finishAfterTransition(this);
        // Called after finishing: enter animation 0 leaves the screen below unanimated while this
        // one slides out with bottom_out.
        overridePendingTransition(0, R.anim.bottom_out);
    }

    private void finishActivityFadeOut() {
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        ActivityCompat.finishAfterTransition(this);
        // Same as finishActivityBottomOut but exits with fade_out.
        overridePendingTransition(0, R.anim.fade_out);
    }

}
