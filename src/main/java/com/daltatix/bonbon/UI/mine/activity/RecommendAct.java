/*
 * Shows a recommendation poster with the user's avatar, nickname, invitation code and a QR code
 * for the app's download link. The poster can be saved as a JPEG, or saved and then shared. Both
 * buttons first request storage access through PermissionUtils. getLinearLayoutBitmap then draws
 * llRecommend into a bitmap, and saveImg writes it via saveImageToGallery. The outcome picks a
 * share dialog, a saved toast or a failure toast. qrCodeFile links the steps: saveImageToGallery
 * sets it and the share branch reads it.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;
import com.daltatix.bonbon.View.dialog.LoadDialog;
import com.daltatix.bonbon.Zxing.encoding.EncodingUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @类说明：推荐
 */
public class RecommendAct extends SimpleActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.iv_head)
    RoundCornerImageView ivHead;
    @BindView(R.id.iv_head_bg)
    CircleImageView ivHeadBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_app_url_qr)
    ImageView ivAppUrlQr;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_invitation_code)
    TextView tv_invitation_code;
    private String apkUrl;
    private LoadDialog mLoadDialog;
    /**
     * Points at the file written by the latest save; it is unset until a save has run.
     */
    private File qrCodeFile;
    /**
     * Fixed folder under the external storage root, created with mkdir, which makes no missing
     * parent folders.
     */
    private String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "poster";
    /**
     * QR side in dp, converted to pixels for both width and height, so the code is square.
     */
    private static final int CODE_WIDTH = 54;
    private Bitmap mBitmap;//二维码bitmap
    private String userId;

    @Override
    protected int getLayout() {
        return R.layout.act_recommend;
    }


    @Override
    protected void initEventAndData() {
        StatusUtils.overlayMode(mContext, false, title);
        userId = SPUtil.getUserId();
        apkUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.daltatix.bonbon";
        // Avatar and nickname keep the layout's defaults when nothing is stored.
        if (!TextUtils.isEmpty(SPUtil.getHeadImg())) {
            setImageSrc(SPUtil.getHeadImg(), ivHead, R.mipmap.head_default);
        }
        if (!TextUtils.isEmpty(SPUtil.getNickname())) {
            tvName.setText(SPUtil.getNickname());
        }

        String invitationCode = SPUtil.getString("invitationCode");
        if(!TextUtils.isEmpty(invitationCode)){
            tv_invitation_code.setText(invitationCode);
        }

        setQrCode();
    }

    private void setQrCode() {
        if (!TextUtils.isEmpty(apkUrl.trim())) {
            mBitmap = EncodingUtils.createQRCode(apkUrl, DensityUtil.dip2px(this, CODE_WIDTH),
                    DensityUtil.dip2px(this, CODE_WIDTH), getResources().getColor(R.color.black));
            ivAppUrlQr.setImageBitmap(mBitmap);
        }
    }

    @OnClick({R.id.save_share_tv, R.id.save_poster_code_tv, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.save_share_tv:
                // The capture runs only when access is granted; a refusal does nothing visible
                // here.
                PermissionUtils.getInstance().readAndWrite(getApplicationContext(), b -> {
                    if (b) {
                        getLinearLayoutBitmap(llRecommend, true);
                    }

                });
                break;
            case R.id.save_poster_code_tv:
                PermissionUtils.getInstance().readAndWrite(getApplicationContext(), b -> {
                    if (b) {
                        getLinearLayoutBitmap(llRecommend, false);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void setImageSrc(String url, ImageView imageView, int placeHolderId) {
        // A value without http goes through OSSUtils.getCompressUrl; if that throws, the original
        // value is loaded unchanged.
        if (!(url.contains("http") || url.contains("https"))) {
            try {
                url = OSSUtils.getCompressUrl(url);
            } catch (Exception e) {
            }
        }
        Glide.with(this).load(new MyGlideUrl(url)).placeholder(placeHolderId).into(imageView);
    }

    private void saveImg(Bitmap bitmap, boolean isShare) {
        runOnUiThread(() -> {

            // The name depends only on the user id, so each save overwrites that user's earlier
            // poster.
            boolean saveImage = saveImageToGallery(this, bitmap, "apk_" + userId + ".jpg");
            // The loading dialog opened by getLinearLayoutBitmap closes whatever the outcome.
            if (mLoadDialog != null) mLoadDialog.dismissLoading();
            if (saveImage) {
                if (isShare) {
                    DialogDynamicMore dialogDynamicMore = new DialogDynamicMore(mContext);
                    dialogDynamicMore.setFlag("share");
                    dialogDynamicMore.shareApp(qrCodeFile.getPath());
                    dialogDynamicMore.show();
                } else {
                    ToastUitl.showShort("图片已保存至本地");
                }

            } else {
                ToastUitl.showShort("保存图片失败，请稍后重试");
            }
        });
    }

    public boolean saveImageToGallery(Context context, Bitmap bmp, String name) {
        // 首先保存图片
        boolean isSave = false;
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        qrCodeFile = new File(appDir, name);
        try (FileOutputStream fos = new FileOutputStream(qrCodeFile)) {
            // Quality 80 of 100; compress returning false becomes the method's result.
            isSave = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            //通知系统图库更新
            Uri uri = Uri.fromFile(qrCodeFile);
            // Makes the file visible to gallery apps; the broadcast goes out even when compress
            // returned false.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSave) {
                return true;
            } else {
                return false;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;

    }

     public void getLinearLayoutBitmap(LinearLayout llRecommend, boolean isShare){
      mLoadDialog = new LoadDialog(this);
      mLoadDialog.showLoading();
  new AsyncTask<String, String, String>() {

   @Override
   protected String doInBackground(String... params) {
    // Measuring and drawing touch views, so they run on the UI thread; the background method
    // itself returns at once.
    runOnUiThread(() -> {
    // 获取LinearLayout的高度
    int newheight = 0;
    // Height is the sum of the children's heights, e.g. children of 300, 120 and 80 px give 500
    // px; a width or height of 0 makes createBitmap throw IllegalArgumentException.
    for (int i = 0; i < llRecommend.getChildCount(); i++) {
     View childAt = llRecommend.getChildAt(i);
     // 获取到每一个item布局的高度
     int childHeight = childAt.getHeight();
     newheight += childHeight;
    }

    Bitmap bitmap = Bitmap.createBitmap(llRecommend.getWidth(),
      newheight, Bitmap.Config.ARGB_8888);

    Canvas canvas = new Canvas(bitmap);
    llRecommend.draw(canvas);
    saveImg(bitmap, isShare);
    });
    return null;
   }

   @Override
   protected void onPostExecute(String result) {
    super.onPostExecute(result);
   }
  }.execute();

 }

}
