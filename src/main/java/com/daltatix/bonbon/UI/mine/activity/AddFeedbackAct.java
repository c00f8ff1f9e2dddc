/*
 * Collects feedback text, a phone number and images, uploads the images to object storage, and
 * then submits everything through the feedback presenter. Picked images go into mImageList, which
 * the grid adapter shows. A first submit uploads them all, stores the sorted upload results as
 * JSON in mImagePath, and calls httpLoad again, which now sends the request because the path is
 * set. A success reply posts event 19, shows a toast and closes the screen.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.FeedbackBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.FeedbackRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.adapter.ReleaseAdapter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.FeedbackContract;
import com.daltatix.bonbon.UI.mine.presenter.FeedbackPresenter;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.LocationUtils;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;
import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

public class AddFeedbackAct extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    /**
     * Request code passed to the image picker and matched again in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;

    @BindView(R.id.img_recycler)
    RecyclerView recycler;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_signature)
    EditText mEtSignature;
    @BindView(R.id.img_num)
    TextView imgNum;
    private ReleaseAdapter mPhotoAdapter;
    private ArrayList<String> mImageList = new ArrayList<>();
    @BindView(R.id.tv_cooperation_hin)
    TextView mTvCooperationHin;
    /**
     * mUpLoadAll counts finished upload callbacks, successful or failed, and is compared with
     * mImageList.size() to tell when a batch is complete.
     */
    private int mUpLoadAll = 0;// 最终上传结果
    private int mUpLoadFail = 0;// 失败数量
    private List<FilePaths.FilePathsBean> mUpLoadList = new ArrayList<>();// 上传集合

    /**
     * Null or empty means the current images are not uploaded yet, and httpLoad uses this to
     * choose between uploading and sending.
     */
    private String mImagePath; // 图片路径 JSON


    @Override
    protected int getLayout() {
        return R.layout.add_feedback;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("新增反馈");
        // 300 is the maximum text length, and the counter reads "n/300".
        showCharNumber(300);
        initAdapter();
    }

    // 反馈文字限制
    private void showCharNumber(int number) {
        mTvCooperationHin.setText("0" + "/" + number);
        mEtSignature.addTextChangedListener(new TextWatcher() {
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvCooperationHin.setText(s.length() + "/" + number);
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mEtSignature.getSelectionStart();
                editEnd = mEtSignature.getSelectionEnd();
                // Above the limit, the character just before the cursor is removed, so typing a
                // 301st character at the end deletes it again and leaves 300.
                if (s.length() > number) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mEtSignature.setText(s);
                    mEtSignature.setSelection(tempSelection);
                }
            }
        });

    }

    @OnClick({R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                httpLoad();
                break;
        }
    }

    // 图片选择
    private void selectImage(int number) {
        // Storage permission is requested first, and camera permission only after it is granted.
        // The picker opens only when both are granted and allows 5 minus the images already
        // chosen, so with 2 picked it allows 3 more.
        PermissionUtils.getInstance().readAndWrite(this, granted -> {
            if (granted) {
                PermissionUtils.getInstance().camera(AddFeedbackAct.this, cameraGranted -> {
                    if (cameraGranted) {
                        ImagePicker.getInstance()
                                .setTitle("相册")
                                .showImage(true)
                                .showVideo(false)
                                .showCamera(true)
                                .setMaxCount(5 - number)
                                .setImageLoader(new GlideLoader())
                                .start(AddFeedbackAct.this, REQUEST_IMAGE);
                    }
                });
            }
        });
    }


    // 适配器点击 跳转详情
    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        recycler.setLayoutManager(layoutManager);
        recycler.setNestedScrollingEnabled(false);
        mPhotoAdapter = new ReleaseAdapter(mContext, mImageList);
        recycler.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setCallBack(new ReleaseAdapter.CallBack() {
            @Override
            public void click(int position, View view) {
                // A position at or past the end of mImageList opens the picker with the current
                // count instead of the preview.
                if (position < mImageList.size()) {// 点击进入图片详情
                    ImageOrVideoDetailActivity.openActivity(
                            mContext,
                            position,
                            mImageList,
                            true,
                            view);
                } else {
                    selectImage(mImageList.size());
                }
            }

            @Override
            public void delete(String ads) {
                mImageList.remove(ads);
                mPhotoAdapter.notifyData();
                imgNum.setText(mImageList.size() + "/4张");
                // Any removal empties the path, so the next submit uploads the remaining images
                // again, or sends an empty path when none remain.
                mImagePath = "";
            }


        });

    }

    // 提交结果
    private void httpLoad() {
        String content = mEtSignature.getText().toString();
        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUitl.showShort("请输入内容哦");
            return;
        }
        mLoadDialog.showLoading();
        // An empty path while images are selected means they are not uploaded yet, so they are
        // uploaded first and the upload callback calls httpLoad again. The phone number is checked
        // only on this sending pass, so images upload even when the number later proves invalid.
        if (TextUtils.isEmpty(mImagePath) && mImageList.size() > 0) {
            ossUploadAndSendDynamic();
        } else
            if(!TextUtils.isEmpty(phone) && StringUtils.isMobile(phone)){
                // If no image was ever picked, mImagePath is still null, and that value goes into
                // the request.
                mPresenter.addFeedback(SPUtil.getToken(), new FeedbackRequest(content, mImagePath,phone));
            }else{
                mLoadDialog.dismissLoading();
                ToastUitl.showShort("请输入正确手机号");
            }
    }

    // oss 图片上传
    private void ossUploadAndSendDynamic() {
        // Counters and results are reset so that a retry after a failed batch starts from zero.
        mUpLoadAll = 0;
        mUpLoadFail = 0;
        mUpLoadList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            // Each upload is tagged with its index i, and the result keeps bean.getImgSort(), so
            // the sort order reaches getImageSort through mUpLoadList.
            FilePaths.FilePathsBean filePathsBean = new FilePaths.FilePathsBean(mImageList.get(i), i);
            OSSUtils.upImage(0, filePathsBean, (path, bean, code, ratio) -> {
                mUpLoadAll++;
                if (!TextUtils.isEmpty(path)) {
                    mUpLoadList.add(new FilePaths.FilePathsBean(path, bean.getImgSort(), code, ratio));
                } else {
                    mUpLoadFail++;
                }

                // The batch is judged only once every callback has arrived. With 3 images and one
                // empty path, mUpLoadAll reaches 3 with mUpLoadFail at 1, and the user sees the
                // network toast without anything being sent.
                if (mUpLoadAll == mImageList.size()) {
                    if (mUpLoadFail > 0) {//失败
                        mLoadDialog.dismissLoading();
                        ToastUitl.showToastImg("", "toast_network");
                    } else {//成功
                        // Nothing is sent if the activity was destroyed while the uploads ran.
                        if (!isDestroyed()) {
                            mImagePath = new Gson().toJson(OSSUtils.getImageSort(mUpLoadList));
                            httpLoad();
                        }
                    }
                }
            });

        }
    }

    @Override
    public void showFeedback(FeedbackBean feedbackBean) {

    }

    @Override
    public void showAddFeedback(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            EventBusUtil.sendEvent(new Event<>(19));
            ToastUitl.showToastImg("反馈成功", "toast_success");

            finish();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }

    }

    @Override
    public void showError(String errMsg) {
        mLoadDialog.dismissLoading();
        // Any other error only closes the loading dialog, with no toast.
        if (errMsg != null && errMsg.contains("timeout")) {    //链接超时
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocationUtils.getInstance(mContext).setOnActivityResult(requestCode, resultCode, data);


        //添加图片返回
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_IMAGE) {
                List<MediaFile> images = (List<MediaFile>) data.getSerializableExtra("selectItems");
                int number = 0;
                for (MediaFile image : images) {
                    // A file is kept only when FileSizeUtil reports under 5 with unit 3. Each
                    // rejected file adds to number, and one tip toast is shown after the loop.
                    if (FileSizeUtil.getFileOrFilesSize(image.getPath(), 3) < 5) {
                        mImageList.add(image.getPath());
                        // Adding an image empties mImagePath, so the next submit uploads the whole
                        // list again, including images already uploaded.
                        mImagePath = "";
                        imgNum.setText(mImageList.size() + "/4张");

                    } else {
                        number++;
                    }
                }
                if (number > 0) {
                    ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                }
                mPhotoAdapter.notifyData();
            }
        }

    }
}
