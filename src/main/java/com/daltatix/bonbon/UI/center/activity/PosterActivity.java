/*
 * Renders a post as a poster and saves or shares it as an image. startActivity packs eight values
 * into Intent extras; initView reads them back, and initData fills in the author, circle, text,
 * picture or video frame, today's date and a QR code of the post link. Both bottom buttons ask for
 * read/write permission. getLinearLayoutBitmap then draws ll_poster into a bitmap, and saveImg
 * writes it as a JPEG under storePath, ending in a toast or a share dialog. setQrCode may extend
 * dynamicUrl and saveImageToGallery sets qrCodeFile; saveImg passes both to the share dialog.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.PixelCopy;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.presenter.Contract.PosterContract;
import com.daltatix.bonbon.UI.center.presenter.PosterPresenter;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.TimeUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;
import com.daltatix.bonbon.View.dialog.LoadDialog;
import com.daltatix.bonbon.Zxing.encoding.EncodingUtils;
import com.daltatix.bonbon.weight.ResizableImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class PosterActivity extends BaseActivity<PosterPresenter> implements PosterContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.iv_head_dynamic)
    RoundCornerImageView iv_head_dynamic;
    @BindView(R.id.tv_name_dynamic)
    TextView tv_name_dynamic;
    @BindView(R.id.ll_circle_layout)
    LinearLayout ll_circle_layout;
    @BindView(R.id.tv_circle_name)
    TextView tv_circle_name;
    @BindView(R.id.tv_content_dynamic)
    TextView tv_content_dynamic;
    @BindView(R.id.iv_picture_dynamic)
    ResizableImageView iv_picture_dynamic;
    @BindView(R.id.tv_time_year)
    TextView tv_time_year;
    @BindView(R.id.tv_time_month)
    TextView tv_time_month;
    @BindView(R.id.tv_time_day)
    TextView tv_time_day;
    @BindView(R.id.iv_dynamic_url_qr)
    ImageView iv_dynamic_url_qr;
    @BindView(R.id.save_share_tv)
    TextView save_share_tv;
    @BindView(R.id.save_poster_code_tv)
    TextView save_poster_code_tv;
    @BindView(R.id.ll_poster)
    LinearLayout ll_poster;
    @BindView(R.id.rl_picture_dynamic)
    RelativeLayout rl_picture_dynamic;
    /**
     * Post id, appended to the QR link as ?id= and used to name the saved file.
     */
    private String dynamicId;
    private String headPath;
    private String name;
    private String circleName;
    /**
     * Link encoded in the QR code. setQrCode may append the id, and the extended value is what the
     * share dialog later gets.
     */
    private String dynamicUrl;
    private String contentDynamic;
    private String imagePath;
    /**
     * 1 shows the play icon and treats imagePath as a video; 0 and any other value hide the icon.
     * Defaults to 0 when the extra is absent.
     */
    private int dynamicType;
    private Bitmap mBitmap;
    /**
     * Set by saveImageToGallery to the JPEG it writes, even when the write fails; saveImg shares
     * this path.
     */
    private File qrCodeFile;
    /**
     * Folder named poster at the external storage root, created on the first save; the path is
     * computed once per activity instance.
     */
    private String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "poster";
    /**
     * Side of the square QR code in dp, converted to pixels with DensityUtil.dip2px.
     */
    private static final int CODE_WIDTH = 150;
    /**
     * Replaced on every capture and dismissed by saveImg once the file is written or the write
     * fails.
     */
    private LoadDialog mLoadDialog;
    private int videoWidth, videoHeight;

    /**
     * Extra keys must match the ones initView reads; dynamicType is read back with a default of 0.
     */
    public static void startActivity(Context mContext, String dynamicId, String headPath, String name, String circleName
            , String contentDynamic, String imagePath, String dynamicUrl, int dynamicType) {
        Intent intent = new Intent();
        intent.putExtra("dynamicId", dynamicId);
        intent.putExtra("headPath", headPath);
        intent.putExtra("name", name);
        intent.putExtra("circleName", circleName);
        intent.putExtra("contentDynamic", contentDynamic);
        intent.putExtra("imagePath", imagePath);
        intent.putExtra("dynamicUrl", dynamicUrl);
        intent.putExtra("dynamicType", dynamicType);
        intent.setClass(mContext, PosterActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_poster;
    }

    @Override
    protected void initView() {
        StatusUtils.overlayMode(mContext, true, title);
        dynamicId = getIntent().getStringExtra("dynamicId");
        headPath = getIntent().getStringExtra("headPath");
        name = getIntent().getStringExtra("name");
        circleName = getIntent().getStringExtra("circleName");
        contentDynamic = getIntent().getStringExtra("contentDynamic");
        imagePath = getIntent().getStringExtra("imagePath");
        dynamicUrl = getIntent().getStringExtra("dynamicUrl");
        dynamicType = getIntent().getIntExtra("dynamicType", 0);
        // Screen width less 36, with a 16:9 height: App.width 1080 gives 1044, and 1044 * 9 / 16 =
        // 587.25, truncated to 587.
        videoWidth = App.width - 36;

        videoHeight = (int) (videoWidth * 9f / 16);
    }

    @Override
    protected void initData() {
        // Each field is filled only when present, so an absent head path or name leaves the
        // layout's defaults in place.
        if (!TextUtils.isEmpty(headPath)) {
            setImageSrc(headPath, iv_head_dynamic, R.mipmap.head_default);
        }
        if (!TextUtils.isEmpty(name)) {
            tv_name_dynamic.setText(name);
        }
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
        // there is no circle.
        if (!TextUtils.isEmpty(circleName)) {
            ll_circle_layout.setVisibility(View.VISIBLE);
            tv_circle_name.setText("来自 " + circleName);
        } else {
            ll_circle_layout.setVisibility(View.INVISIBLE);
        }
        // Four cases. Text and image cap the text at 7 lines to leave room for the picture. Text
        // alone hides the picture and allows 15 lines. Image alone shows the fixed caption 分享图片
        // with the picture. Neither leaves both views untouched.
        if (!TextUtils.isEmpty(contentDynamic)) {
            if (!TextUtils.isEmpty(imagePath)) {
                tv_content_dynamic.setMaxLines(7);
                setImageSrc(imagePath, iv_picture_dynamic, R.drawable.picture_default);
            } else {
                iv_picture_dynamic.setVisibility(View.GONE);
                tv_content_dynamic.setMaxLines(15);
            }
            tv_content_dynamic.setText(contentDynamic);
        } else {
            if (!TextUtils.isEmpty(imagePath)) {
                tv_content_dynamic.setText("分享图片");
                setImageSrc(imagePath, iv_picture_dynamic, R.drawable.picture_default);
            }
        }
        // The poster shows the device's current date, not the post's. Calendar.MONTH counts from
        // 0, so March gives 2 and the +1 makes it 3.
        Calendar c = Calendar.getInstance();//可以对每个时间域单独修改
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DATE);
        tv_time_year.setText(String.valueOf(year));
        tv_time_month.setText(TimeUtil.monthToChina(month));
        tv_time_day.setText(TimeUtil.dayToDay(date));
        // Built last, because it needs dynamicUrl and dynamicId from initView.
        setQrCode();
    }

    /**
     * Appends "?id=<dynamicId>" to dynamicUrl unless it carries it already (the share sheet adds
     * it) and encodes the result. The extended URL is also what the share dialog receives.
     */
    private void setQrCode() {
        if (!TextUtils.isEmpty(dynamicUrl.trim())) {
            // With dynamicUrl x/d and id 42 the link becomes x/d?id=42; a second call sees the
            // suffix and leaves it unchanged.
            if (!dynamicUrl.endsWith("?id=" + dynamicId)) dynamicUrl = dynamicUrl + "?id=" + dynamicId;
            // Width and height are the same pixel count. For example, 150 dp at density 2 gives a
            // 300 by 300 px code drawn in black.
            mBitmap = EncodingUtils.createQRCode(dynamicUrl,
                    DensityUtil.dip2px(this, CODE_WIDTH),
                    DensityUtil.dip2px(this, CODE_WIDTH),
                    getResources().getColor(R.color.black));
            iv_dynamic_url_qr.setImageBitmap(mBitmap);
        }
    }

    /**
     * Both save buttons take the same route and differ only in the isShare flag. Nothing happens
     * unless the permission callback reports granted.
     */
    @OnClick({R.id.back, R.id.save_share_tv, R.id.save_poster_code_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save_share_tv:
                PermissionUtils.getInstance().readAndWrite(getApplicationContext(), (granted) -> {
                    if (granted) {
                        getLinearLayoutBitmap(ll_poster, true);
                    }
                });
                break;
            case R.id.save_poster_code_tv:
                PermissionUtils.getInstance().readAndWrite(getApplicationContext(), (granted) -> {
                    if (granted) {
                        getLinearLayoutBitmap(ll_poster, false);
                    }
                });
                break;
        }
    }

    /**
     * Chooses the final URL and the play icon, then loads the image into iv with Glide. The
     * play-icon and iv_picture_dynamic updates run on every call, the header image included, and
     * use the activity-wide dynamicType.
     */
    private void setImageSrc(String imagePath, ImageView iv, int defaultRes) {
        // Any path containing http counts as remote and is loaded as given. In the other branch
        // the path has no http, so only a file:/ prefix keeps it unchanged; other paths are turned
        // into URLs through OSSUtils.
        if (imagePath.contains("http") || imagePath.contains("https")) {
            if (dynamicType == 0) {
                iv_play.setVisibility(View.INVISIBLE);
            } else if (dynamicType == 1) {
                iv_picture_dynamic.setDynamicType(dynamicType);
                iv_play.setVisibility(View.VISIBLE);
            } else {
                iv_play.setVisibility(View.INVISIBLE);
            }
            iv.setVisibility(View.VISIBLE);
        } else {
            // If OSSUtils throws, the exception is dropped and the unchanged path is loaded.
            try {
                if (dynamicType == 0) {
                    if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://") && !imagePath.startsWith("file:/")) {
                        // Pictures go through OSSUtils.getCompressUrl.
                        imagePath = OSSUtils.getCompressUrl(imagePath);
                    }
                    iv_play.setVisibility(View.INVISIBLE);
                } else if (dynamicType == 1) {
                    if (!imagePath.startsWith("http://") && !imagePath.startsWith("https://") && !imagePath.startsWith("file:/")) {
                        // Videos get a still image from OSSUtils.getVideoPicture with a fixed
                        // processing string, so the poster shows a frame rather than the video.
                        imagePath = OSSUtils.getVideoPicture(imagePath, "video/snapshot,m_fast,f_jpg");
                    }
                    iv_picture_dynamic.setDynamicType(dynamicType);
                    iv_play.setVisibility(View.VISIBLE);
                } else {
                    iv_play.setVisibility(View.INVISIBLE);
                }
            } catch (Exception ex) {

            }
        }
        iv.setVisibility(View.VISIBLE);
        // MyGlideUrl wraps the final path for Glide; defaultRes shows until the load ends.
        Glide.with(this).load(new MyGlideUrl(imagePath)).placeholder(defaultRes).into(iv);
    }

    /**
     * Runs the write and the follow-up on the UI thread. The file name comes from dynamicId: id 42
     * gives dynamic_42.jpg, so saving the same post again replaces the earlier file.
     */
    private void saveImg(Bitmap bmp, boolean isShare) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String fileName = "dynamic_" + dynamicId + ".jpg";
                boolean saveSha = saveImageToGallery(PosterActivity.this, bmp, fileName);
                // Null only if saveImg runs before any capture has created the dialog.
                if (mLoadDialog != null) {
                    mLoadDialog.dismissLoading();
                }
                if (saveSha) {
                    if (isShare) {
                        // The dialog receives the saved file's path, the author name, the QR link
                        // and the type.
                        DialogDynamicMore dynamicMore = new DialogDynamicMore(mContext);
                        dynamicMore.setFlag("share");
                        dynamicMore.sharePoster(qrCodeFile.getPath(), name, dynamicUrl, dynamicType);
                        dynamicMore.show();
                    } else {
                        ToastUitl.showShort("图片已保存至本地");
                    }
                } else {
                    ToastUitl.showShort("保存图片失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Writes bmp as a JPEG at quality 80 to storePath/fileName and returns what compress reported;
     * an IOException returns false. The media-scan broadcast asks the system to index the file so
     * gallery apps can find it.
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp, String fileName) {
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            // Only the poster folder itself is created; mkdir makes no missing parent folders.
            appDir.mkdir();
        }
        qrCodeFile = new File(appDir, fileName);
        boolean isSuccess = false;
        try (FileOutputStream fos = new FileOutputStream(qrCodeFile)) {
            isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(qrCodeFile);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The result is compress's return value; a write that threw never reaches this point.
        if (isSuccess) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Captures a view according to API level: below 26 through the drawing cache, from 26 through
     * a PixelCopy of the view's rectangle in the window. PixelCopy reports on the main looper, and
     * only a successful copy is saved.
     */
    public void getBitmapFromView(View scrollView, boolean isShare) {
        mLoadDialog = new LoadDialog(this);
        mLoadDialog.showLoading();
        if (Build.VERSION.SDK_INT < 26) {
            scrollView.setDrawingCacheEnabled(true);
            scrollView.buildDrawingCache();
            Bitmap bitmap = scrollView.getDrawingCache();
            saveImg(bitmap, isShare);
            scrollView.destroyDrawingCache();
        } else {
            Bitmap bitmapCache = Bitmap.createBitmap(scrollView.getWidth(), scrollView.getHeight(), Bitmap.Config.ARGB_8888);
            // 获取需要截图部分的在屏幕上的坐标(view的左上角坐标）
            int[] locations = new int[2];
            scrollView.getLocationInWindow(locations);
            // A view at (0, 200) sized 1080 by 1500 gives Rect(0, 200, 1080, 1700).
            Rect rect = new Rect(locations[0], locations[1], locations[0] + scrollView.getWidth(), locations[1] + scrollView.getHeight());
            //Android 8.0的接口同PixelCopy
            PixelCopy.request(getWindow(), rect, bitmapCache, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    if (copyResult == PixelCopy.SUCCESS) {
                        saveImg(bitmapCache, isShare);
                    }
                }
            }, new Handler(Looper.getMainLooper()));
        }
    }

    /**
     * Used by both buttons. The bitmap is as wide as the layout and as tall as the sum of its
     * direct children's heights: children of 300, 900 and 200 px give 1400, and margins and
     * padding are not added. Measuring, drawing and saving run on the UI thread through
     * runOnUiThread, where views are read.
     */
    public void getLinearLayoutBitmap(LinearLayout linearLayout, boolean isShare) {
        mLoadDialog = new LoadDialog(this);
        mLoadDialog.showLoading();
        new AsyncTask<String, String, String>() {
            @Override
            protected String doInBackground(String... params) {
                runOnUiThread(() -> {
                    int h = 0;
                    // 获取LinearLayout子视图的总高度
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        h += linearLayout.getChildAt(i).getHeight();
                    }
                    // 创建对应大小的bitmap
                    Bitmap bitmap = Bitmap.createBitmap(linearLayout.getWidth(), h,
                            Bitmap.Config.ARGB_8888);
                    final Canvas canvas = new Canvas(bitmap);
                    // draw paints the layout and its children as they are now, so images still
                    // loading appear as their placeholders.
                    linearLayout.draw(canvas);
                    saveImg(bitmap, isShare);
                });
                // The result is unused; onPostExecute only calls super.
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
            }
        }.execute();
    }

    /**
     * Presenter errors are ignored on this screen.
     */
    @Override
    public void showError(String errorStr) {

    }
}
