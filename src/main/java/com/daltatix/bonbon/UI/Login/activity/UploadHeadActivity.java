/*
 * Lets a signed-in user pick, crop and upload a profile picture before moving on to
 * CreateInfoActivity. On start it asks the presenter for the user's info by saved phone and, if a
 * portrait key exists, shows it through a presigned OSS URL. Tapping the avatar opens a popup
 * whose top item checks storage and camera permissions, then opens a single-image picker. The
 * picked file goes to uCrop, and the cropped file is uploaded to OSS, saved to the profile through
 * the presenter, and also sent to NIM's file service to set the chat avatar. mHeadUrl holds the
 * stored image key and gates the Next button.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.UserUpdateHelper;
import com.daltatix.bonbon.IM.common.ToastHelper;
import com.daltatix.bonbon.IM.common.util.log.LogUtil;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.model.UseData;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.presenter.Contract.UplodHeadContract;
import com.daltatix.bonbon.UI.Login.presenter.UplodHeadPresenter;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.MinePopWindow;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.util.FileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Implements the contract's view callbacks, which the injected presenter calls when getUseInfo or
 * UpdateUserData finishes.
 */
public class UploadHeadActivity extends BaseActivity<UplodHeadPresenter> implements UplodHeadContract.View{


    @BindView(R.id.btn_next)
    ImageView mBtnNext;
    @BindView(R.id.main)
    LinearLayout mMain;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.mine_civ)
    CircleImageView mMineCiv;
    /**
     * Avatar source chooser, created once in initView and reused on every avatar tap.
     */
    private MinePopWindow mPop;
    /**
     * Request code for the image picker; crop results come back under UCrop.REQUEST_CROP instead.
     */
    private final static int REQUEST_IMAGE = 2;
    /**
     * Object key of the avatar in the bucket, not a displayable URL, so each display presigns it
     * first. Empty until a portrait loads or an upload succeeds, and while empty Next is blocked.
     */
    private String mHeadUrl;
    /**
     * Holds the NIM upload started after a successful OSS upload so its callback can be attached.
     */
    private AbortableFuture<String> uploadAvatarFuture;

    @Override
    protected int getLayout() {
        return R.layout.activity_upload_head;
    }

    @Override
    protected void initInject() {
     // Supplies mPresenter, which initView and the callbacks below use.
     getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mPop = new MinePopWindow(mContext, "拍照或从相册中选择", "", "取消",false);

        // The loading dialog stays up until showUserInfo or showError dismisses it.
        mLoadDialog.showLoading();
        mPresenter.getUseInfo(SPUtil.getPhone());
    }


    @OnClick({R.id.mine_civ, R.id.back,R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_civ:
                // Shows the chooser anchored to the bottom of the root layout. The listener is set
                // again on each tap, and only its top item does anything.
                mPop.showAtLocation(mMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mPop.setOnItemClickListener(new MinePopWindow.OnItemClickListener() {
                    @Override
                    public void setOnTopItemClick(View view) {
                        selectImage();
                    }

                    @Override
                    public void setOnCenterItemClick(View view) {

                    }

                    @Override
                    public void setOnBottomItemClick(View view) {

                    }
                });
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
               // Next proceeds only once mHeadUrl holds a key, either from an existing portrait or
               // from a finished upload.
               if(TextUtils.isEmpty(mHeadUrl)){
                   ToastUitl.showShort("请选择头像");
                   return;
               }
                Intent i=new Intent(mContext,CreateInfoActivity.class);
                startActivity(i);
                break;
        }

    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        mLoadDialog.dismissLoading();
        // Only a 200 code with a non-empty portrait changes the view. Otherwise the default avatar
        // stays and mHeadUrl stays empty.
        if (userInfo.getCode()==200){
            if(userInfo.getData()!=null&&userInfo.getData().getPortrait()!=null&&!userInfo.getData().getPortrait().isEmpty()){
                // These sizes are in pixels, so the size on screen depends on display density.
                mMineCiv.getLayoutParams().width = 408;
                mMineCiv.getLayoutParams().height = 408;
                mHeadUrl=userInfo.getData().getPortrait() ;
                try {
                    // Presigns the key for bucket index 0 with expiry Constants.bucket_name_TIME,
                    // and MyGlideUrl wraps the result for Glide. A ClientException only prints the
                    // stack trace, so the view keeps its current image.
                    String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mHeadUrl, Constants.bucket_name_TIME);
                    Glide.with(mContext).load(new MyGlideUrl(url))
                            .placeholder(R.mipmap.head_default).into(mMineCiv);
                }catch (ClientException e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showUpdateUserData(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        // On success this enlarges the avatar, switches Next to its checked image and shows the
        // key that onActivityResult just stored. Other codes toast the server message.
        if(smsCode.getCode()==200){
            mMineCiv.getLayoutParams().width = 408;
            mMineCiv.getLayoutParams().height = 408;
            mBtnNext.setImageDrawable(getResources().getDrawable(R.mipmap.loginmain_check));
            try {
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mHeadUrl, Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(url))
                        .placeholder(R.mipmap.head_default).into(mMineCiv);
            }catch (ClientException e){
                e.printStackTrace();
            }
        }else{
            ToastUitl.showShort(smsCode.getMsg());
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only messages containing "timeout" get a toast; other errors just close the loading
        // dialog.
        if (msg!=null&&msg.contains("timeout")){
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    private void selectImage() {
        // Storage permission is asked first, and camera only after storage is granted. A denial at
        // either step does nothing further here.
        PermissionUtils.getInstance().readAndWrite(mContext, granted -> {
            if (granted) {
                PermissionUtils.getInstance().camera(mContext, cameraGranted -> {
                    if (cameraGranted) {
                        // Single selection with a camera option; the result returns to
                        // onActivityResult under REQUEST_IMAGE.
                        MultiImageSelector.create().showCamera(true).single().start(UploadHeadActivity.this, REQUEST_IMAGE);
                    }

                });
            }
        });

    }

    private void startCrop(Uri path) {
        UCrop.Options options = new UCrop.Options();
        // Every crop writes to the same uCrop.jpg in the external cache, so each crop replaces the
        // last.
        UCrop uCrop = UCrop.of(path, Uri.fromFile(new File(getExternalCacheDir(), "uCrop.jpg")));
        options.setToolbarColor(Color.parseColor("#1D1D1D"));
        options.setStatusBarColor(Color.parseColor("#1D1D1D"));
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        // Free-style cropping lets the user resize the crop frame, while withAspectRatio(1, 1)
        // sets a square starting ratio.
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);
        // The cropped result returns to onActivityResult under UCrop.REQUEST_CROP.
        uCrop.start(mContext);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so the PermissionUtils callbacks in selectImage run.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks or crops are ignored. A finished pick leads to a crop, and a finished
        // crop leads to the upload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                // The picker returns its paths under "select_result"; with single() only the first
                // path is used.
                List<String> mSelectPath = data.getStringArrayListExtra("select_result");
                startCrop(Uri.fromFile(new File(mSelectPath.get(0))));
            } else if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                String path0 = FileUtils.getPath(mContext, resultUri);
                // Size of the cropped file as reported for unit argument 3. Above 20 the upload is
                // refused before any loading dialog is shown.
                double size = FileSizeUtil.getFileOrFilesSize(path0, 3);
                if (size > 20) {
                    ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                    return;
                }
                mLoadDialog.showLoading();
                // Uploads the cropped file. The callback receives the stored object key, or an
                // empty value on failure.
                OSSUtils.upImage(1, new FilePaths.FilePathsBean(path0,1), (oss, filePathsBeanList) -> {
                    if (!TextUtils.isEmpty(oss)) {
                        // Skips the profile and NIM updates if the activity was destroyed while
                        // the upload ran.
                        if (UploadHeadActivity.this.isDestroyed()) {
                            return;
                        }
                        mHeadUrl=oss;
                        // Saves the key to the profile by accid and phone. The presenter answers
                        // in showUpdateUserData, which closes the loading dialog.
                        mPresenter.UpdateUserData(new UseData(SPUtil.getAccid(), SPUtil.getPhone(), mHeadUrl));
                        //NIM服务器上传头像
                        try {
                            File file = new File(path0);
                            // Uploads the same cropped file to NIM's file service as JPEG. The URL
                            // it returns, not the OSS key, becomes the chat avatar.
                            uploadAvatarFuture = NIMClient.getService(NosService.class).upload(file, "image/jpeg");
                            uploadAvatarFuture.setCallback(new RequestCallbackWrapper<String>() {
                                @Override
                                public void onResult(int code, String result, Throwable exception) {
                                    if (code == 200 && !TextUtils.isEmpty(result)) {
                                        LogUtil.i("olj", "upload avatar success, url =" + result);
                                        // The result of this avatar field update is ignored.
                                        UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, result, new RequestCallbackWrapper<Void>() {
                                            @Override
                                            public void onResult(int code, Void result, Throwable exception) {

                                            }
                                        });
                                    }else{
                                        // A failed NIM upload only shows a toast; the OSS key and
                                        // the profile update still stand.
                                        ToastHelper.showToast(mContext,"设置失败");
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // On OSS failure the loading dialog is closed here, because no presenter
                        // call follows.
                        mLoadDialog.dismissLoading();
                        ToastUitl.showShort(getString(R.string.oss_upload_fail_tips));
                    }

                });

            }

        }
    }

    /**
     * 重写返回监听
     */
    @Override
    public void onBackPressedSupport() {

    }
}
