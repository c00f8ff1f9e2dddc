/*
 * Lets the user replace the profile avatar. After a permission check, a single-image picker opens,
 * the chosen image goes through a square crop, and the cropped file is size-checked and uploaded
 * to OSS. The returned object key is then sent to the presenter. When the presenter reports
 * success, the same local file is uploaded to the NIM file service and set as the IM avatar, the
 * key is saved, the picture is reloaded through a presigned URL, and event 17 broadcasts the key.
 * mOssUrl and mPath carry the key and the file between these asynchronous steps.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.UserUpdateHelper;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditHeadBgRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.BigHeadPresenter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.BigHeadContract;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.CameraPoppwindow;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 上传头像
 */

public class ChangeHeadAct extends BaseActivity<BigHeadPresenter> implements BigHeadContract.View,
        CameraPoppwindow.OnItemClickListener {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.mine_civ)
    ImageView mMineCiv;
    /**
     * Request code for the picker, matched in onActivityResult. It must stay different from
     * UCrop.REQUEST_CROP, since both results arrive through the same method.
     */
    private static final int REQUEST_IMAGE = 22;
    /**
     * Object key returned by the OSS upload. It is set in the upload callback before updateInfo is
     * called and read again in showUpdateInfo.
     */
    private String mOssUrl;
    /**
     * Local path of the cropped image. showUpdateInfo uploads this same file to the NIM service
     * after the server accepts the new key.
     */
    private String mPath;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // If no key is stored, nothing is loaded and the image view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(SPUtil.getHeadImg())) {
            try {
                // The stored value is an object key, not a fetchable URL, so a time-limited signed
                // URL is built for bucket index 0 before Glide loads it. A ClientException only
                // gets logged.
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), SPUtil.getHeadImg(), Constants.bucket_name_TIME);
                Glide.with(mContext)
                        .load(new MyGlideUrl(url))
                        .placeholder(R.drawable.picture_default)
                        .into(mMineCiv);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.back, R.id.change_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change_tv:
                selectImage();
                break;
        }
    }

    private void selectImage(){
        // The picker opens only once read and write permission is granted. A denial leaves the
        // screen as it is.
        PermissionUtils.getInstance().readAndWrite(mContext, granted -> {
            if (granted) {
                MultiImageSelector.create()
                        .showCamera(true)      // 是否显示拍摄图片
                        .single()//单选
                        .start(ChangeHeadAct.this, REQUEST_IMAGE);        // 请求码
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.act_change_head;
    }

    @Override
    public void setOnItemClick(View v) {
    }

    @Override
    public void showError(String message) {

    }

    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        // The output always goes to the same uCrop.jpg in the external cache, so each crop
        // overwrites the previous one.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalCacheDir(), "uCrop.jpg")));
        options.setToolbarColor(Color.parseColor("#ffffff"));
        options.setStatusBarColor(Color.parseColor("#1D1D1D"));
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);

        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        // Asks for a 1:1 crop. The result comes back to onActivityResult with UCrop.REQUEST_CROP.
        uCrop.withAspectRatio(1, 1);
        uCrop.start(ChangeHeadAct.this);
    }

    @Override
    public void showUpdateInfo(SmsCode bean) {
        // Closes the loading dialog that was opened before the OSS upload, whether the update
        // succeeded or not.
        mLoadDialog.dismissLoading();
        if (bean.getCode() == 200) {
            /**
             * 同步头像到网易云信
             */
            NIMClient.getService(NosService.class).upload(new File(mPath),
                    "image/jpeg").setCallback(new RequestCallbackWrapper<String>() {
                @Override
                public void onResult(int i, String s, Throwable throwable) {
                    // The IM avatar changes only for a 200 code with a non-empty returned value.
                    // Failures of the upload or of the profile update are ignored.
                    if (i == 200) {
                        if (!TextUtils.isEmpty(s)) {
                            UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, s,
                                    new RequestCallbackWrapper<Void>() {
                                @Override
                                public void onResult(int i, Void aVoid, Throwable throwable) {

                                }
                            });
                        }
                    }
                }
            });

            try {
                // The view is reloaded from the new key in mOssUrl, while the IM sync above works
                // from the local file in mPath.
                String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mOssUrl, Constants.bucket_name_TIME);
                Glide.with(mContext)
                        .load(new MyGlideUrl(url))
                        .placeholder(R.mipmap.head_default)
                        .into(mMineCiv);
            } catch (ClientException e) {
                e.printStackTrace();
            }
            // Saving the key lets initView show the new avatar next time. Event 17 carries the
            // same key to other subscribers.
            SPUtil.setHeadImg(mOssUrl);
            EventBusUtil.sendEvent(new Event(17,mOssUrl));
        } else {
            ToastUitl.showToastImg(bean.getMsg(),"toast_failed");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are checked only under RESULT_OK, so cancelling the picker or the
        // crop does nothing.
        if (resultCode==RESULT_OK){
            if (requestCode == REQUEST_IMAGE) {
                // 获取返回的图片列表
                List<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                // single() mode returns one path, and only the first entry is cropped.
                startCrop(Uri.fromFile(new File(paths.get(0))));
            }
            if (requestCode==UCrop.REQUEST_CROP){
                Uri resultUri = UCrop.getOutput(data);
                mPath = FileUtils.getPath(mContext, resultUri);
                /** 上传的图片的大小不能超过5M*/
                if (FileSizeUtil.getFileOrFilesSize(mPath, 3)>5){
                    ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                    return;
                }
                mLoadDialog.showLoading();
                // The upload runs asynchronously. The lambda's first parameter shadows the field
                // of the same name, which is why the assignment below uses this.mOssUrl.
                OSSUtils.upImage(1, new FilePaths.FilePathsBean(mPath,1),
                        (mOssUrl, bean) -> {
                            if (!TextUtils.isEmpty(mOssUrl)) {
                                this.mOssUrl = mOssUrl;
                                // The key is stored first. If the activity was destroyed while
                                // uploading, no request goes to the presenter.
                                if (isDestroyed()) return;
                                mPresenter.updateInfo(SPUtil.getToken(),
                                        new EditHeadBgRequest(null, this.mOssUrl, null));
                            } else {
                                // An empty key means the upload failed. No presenter callback will
                                // follow, so the dialog is closed here.
                                mLoadDialog.dismissLoading();
                                ToastUitl.showToastImg("","toast_network");
                            }
                        });
            }
        }

    }
}
