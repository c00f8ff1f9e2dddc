/*
 * Collects a profile picture and a nickname during sign-up, then moves on to the label screen. The
 * picture goes through three steps, all driven by onActivityResult: a single-image pick (camera
 * allowed), a square crop, and an upload. The key the upload returns becomes mHeadUrl and is
 * displayed through a presigned URL. The next button checks that mHeadUrl and the nickname are set
 * and acceptable, then asks the presenter to verify the nickname. Both showVerifyNickname and
 * showError reopen the mCanHttpLoad gate. On success, the phone, inviter id, name, head key and
 * local image path gathered here are passed to the next screen.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.AllLabelNewAct;
import com.daltatix.bonbon.UI.mine.presenter.ChangeNamePresenter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ChangeNameContract;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.event.Event;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.util.FileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeadNickAct extends BaseActivity<ChangeNamePresenter> implements ChangeNameContract.View {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.upload)
    TextView upload;
    @BindView(R.id.mine_civ)
    CircleImageView mMineCiv;
    @BindView(R.id.change_head)
    TextView changeHead;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_cooperation_hin)
    TextView mTvCooperationHin;

    /**
     * Request code that lets onActivityResult tell the image selector's result apart from
     * UCrop.REQUEST_CROP.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * Read from the "flag" extra in initView and forwarded to the next screen under "phone".
     */
    private String phone;
    /**
     * Read from the "id" extra and forwarded under "inviterId".
     */
    private String inviterId;
    /**
     * Object key returned by a successful upload; btn_next refuses to continue while it is empty.
     */
    private String mHeadUrl;
    /**
     * Local path of the cropped file; it is set before the size check, so it keeps the path even
     * of an image rejected as too large.
     */
    private String image_path;

    /**
     * Prevents duplicate nickname checks: cleared when a request is sent and set again by
     * showVerifyNickname or showError, so taps in between do nothing.
     */
    private boolean mCanHttpLoad = true;

    @Override
    protected int getLayout() {
        return R.layout.act_head_nick;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        StatusUtils.overlayMode(this, true);
        phone = getIntent().getStringExtra("flag");
        inviterId = getIntent().getStringExtra("id");
        // Before any upload the upload prompt is shown and the change-head label is hidden; the
        // upload callback swaps them.
        upload.setVisibility(View.VISIBLE);
        changeHead.setVisibility(View.GONE);
        // Caps the nickname at 20 units as measured by StringUtils.getStringGBKLength.
        showCharNumber(20);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Attaches a watcher that shows the running length as "n/num" and trims input past num; length
     * comes from getStringGBKLength, not String.length, so the counted units can differ from
     * characters.
     */
    private void showCharNumber(int num) {
        mEtName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // For example, text measuring 7 with num 20 shows "7/20".
                    mTvCooperationHin.setText(StringUtils.getStringGBKLength(s.toString()) + "/" + num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The caret is read after the edit, so the character just before it is treated as
                // the one just typed.
                editStart = mEtName.getSelectionStart();
                editEnd = mEtName.getSelectionEnd();
                try {
                    if (StringUtils.getStringGBKLength(s.toString()) > num) {
                        // With no selection start and end are equal, so this removes one
                        // character; a caret at 21 deletes the range 20 to 21.
                        s.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        // setText runs this watcher again on the shortened text; afterwards the
                        // caret is placed at the saved editStart.
                        mEtName.setText(s);
                        mEtName.setSelection(tempSelection);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Presenter callback with the nickname check result; it always dismisses the loading dialog
     * and reopens mCanHttpLoad. Code 200 opens AllLabelNewAct in "register" mode with the
     * collected data; any other code shows the server message.
     */
    @Override
    public void showVerifyNickname(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (smsCode.getCode() == 200) {
            Intent intent = new Intent(mContext, AllLabelNewAct.class);
            intent.putExtra("flag", "register");
            intent.putExtra("phone", phone);
            intent.putExtra("name", mEtName.getText().toString());
            intent.putExtra("head", mHeadUrl);
            intent.putExtra("image_path", image_path);
            intent.putExtra("inviterId", inviterId);
            startActivity(intent);
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showUpdateInfo(SmsCode updateInvite) {

    }

    /**
     * Requests storage access and then camera access, the second request nested in the first one's
     * callback; the single-image selector opens only when both are granted, and a refusal does
     * nothing.
     */
    private void selectImage() {
        PermissionUtils.getInstance().readAndWrite(mContext, granted -> {
            if (granted) {
                PermissionUtils.getInstance().camera(mContext,graned1 -> {
                    if (graned1){
                        MultiImageSelector.create()
                                .showCamera(true)
                                .single()
                                .start(HeadNickAct.this, REQUEST_IMAGE);
                    }
                });

            }
        });

    }

    /**
     * 设置裁剪的uri
     */
    private void startCrop(Uri uri) {
        // Output always goes to the same file, uCrop.jpg in the external cache dir, so each crop
        // overwrites the previous one.
        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalCacheDir(), "uCrop.jpg")));

        options.setToolbarColor(Color.parseColor("#ffffff"));
        options.setStatusBarColor(Color.parseColor("#1D1D1D"));
        //设置可以和同时进行裁剪和旋转
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        //设置图片是否能自由裁剪
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        // Starts the crop at a 1:1 ratio so the picture suits the circular image view.
        uCrop.withAspectRatio(1, 1);
        uCrop.start(HeadNickAct.this);

    }


    /**
     * A selector result is forwarded to the crop screen, and a crop result is size-checked and
     * uploaded; results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                // The selector runs in single mode, so only the first path is used.
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                File tempFile = new File(path.get(0));
                Uri uritempFile = Uri.fromFile(tempFile);
                startCrop(uritempFile);
            } else if (requestCode == UCrop.REQUEST_CROP) {
                final Uri resultUri = UCrop.getOutput(data);
                String fileName = FileUtils.getPath(mContext, resultUri);
                image_path = fileName;
                // If FileSizeUtil with type 3 reports more than 5, a tip is shown and no upload
                // starts, so mHeadUrl keeps its previous value.
                double fileSize = FileSizeUtil.getFileOrFilesSize(fileName, 3);
                if (fileSize > 5) {
                    ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                    return;
                }
                // An empty url from the upload callback means failure and shows the network toast.
                OSSUtils.upImage(1, new FilePaths.FilePathsBean(fileName,1), (url, bean) -> {
                    if (!TextUtils.isEmpty(url)) {
                        upload.setVisibility(View.GONE);
                        // The upload may finish after the screen is gone, so mHeadUrl and the
                        // image are updated only while the activity is alive.
                        if (!isDestroyed()) {
                            mHeadUrl = url;
                            try {
                                // Glide does not load the stored key directly; it loads a
                                // presigned URL for bucket 0, valid for
                                // Constants.bucket_name_TIME. A ClientException here leaves
                                // mHeadUrl set but the image not shown.
                                String presignConstrainedObjectURL = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mHeadUrl, Constants.bucket_name_TIME);
                                MyGlideUrl myGlideUrl = new MyGlideUrl(presignConstrainedObjectURL);
                                Glide.with(mContext)
                                        .load(myGlideUrl)
                                        .placeholder(R.mipmap.head_default)
                                        .into(mMineCiv);
                                changeHead.setVisibility(View.VISIBLE);
                            } catch (ClientException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        ToastUitl.showToastImg("","toast_network");
                    }
                });

            }

        }
    }

    @OnClick({R.id.back, R.id.head_layout, R.id.clear, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.head_layout:
                selectImage();
                break;
            case R.id.clear:
                mEtName.setText("");
                break;
            case R.id.btn_next: {
                // Checks run in order (picture, non-empty name, then StringUtils.editTextInput),
                // and the first failure shows a toast and stops.
                if (TextUtils.isEmpty(mHeadUrl)) {
                    ToastUitl.showShort("请选择头像");
                    return;
                }
                if (TextUtils.isEmpty(mEtName.getText().toString())) {
                    ToastUitl.showShort("请输入昵称");
                    return;
                }
                if (StringUtils.editTextInput(mEtName.getText().toString())) {
                    ToastUitl.showShort("可能包含<>!等特殊字符，请修改重试");
                    return;
                }
                // Only one verification can be in flight; the first argument to verifyNickname is
                // passed empty.
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    mPresenter.verifyNickname("", mEtName.getText().toString());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Closes the screen when an event with code 24 arrives, handled on the main thread; this works
     * because isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null && event.getCode() == 24) {
            finish();
        }
    }

    /**
     * Failure path of the nickname check; it reopens the gate so the user can try again, and only
     * messages containing "timeout" produce a toast.
     */
    @Override
    public void showError(String message) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (message != null && message.contains("timeout")) ToastUitl.showToastImg("","toast_unknown");
    }
}
