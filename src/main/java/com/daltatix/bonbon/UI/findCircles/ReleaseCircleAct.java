/*
 * Screen for creating a circle. The user picks one image, crops it square and uploads it, types a
 * name and description, turns on the agreement toggle and submits. The image path goes from the
 * selector result in onActivityResult to startCrop, then back through the UCrop result to an
 * upload whose callback stores the remote URL in ossUrlPath. Submitting in onClick needs isAgree
 * set, a non-empty ossUrlPath and a non-empty name; it then builds an AddCircleRequest for the
 * presenter. The presenter's reply arrives in saveCycle, which either opens ReleaseCircleReviewAct
 * or shows the server message. Both text fields get watchers that cap their length and convert
 * emoticon text.
 */
package com.daltatix.bonbon.UI.findCircles;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.string.StringUtil;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.model.AddCircleRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.activity.WebViewActivity;
import com.daltatix.bonbon.UI.findCircles.presenter.CircleDetailContract;
import com.daltatix.bonbon.UI.findCircles.presenter.CircleDetailPresenter;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.TEditText;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class ReleaseCircleAct extends BaseActivity<CircleDetailPresenter> implements CircleDetailContract.View {
    /**
     * Request code for the image selector. It must differ from UCrop.REQUEST_CROP, because
     * onActivityResult tells the two results apart by this code alone.
     */
    private static final int REQUEST_IMAGE = 2;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.circle_txt)
    TextView circle_txt;
    @BindView(R.id.circle_image)
    RoundCornerImageView circle_img;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_release)
    TEditText et_release;
    @BindView(R.id.content_num)
    TextView content_num;
    /**
     * Only the agree view changes this. It gates submission and decides whether the submit button
     * looks grey or highlighted.
     */
    private boolean isAgree = false;
    /**
     * ossUrlPath holds the uploaded image URL and is non-null only after the latest crop finished
     * uploading. cropPath is the local file of the latest crop.
     */
    private String ossUrlPath,cropPath;

    @Override
    protected void initInject() {
        // Fills mPresenter through ReleaseCircleAct_MembersInjector; this has to run before any
        // click reaches mPresenter.saveCycle.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        StatusUtils.setStatusBarColor(this, Color.WHITE);
        title.setText("创建圈子");
        tv_right.setText("提交");
        tv_right.setPadding(30,10,30,10);
        // Submit starts in the grey style to match isAgree being false; the agree branch of
        // onClick switches both styles.
        tv_right.setTextColor(getResources().getColor(R.color.c_999999));
        tv_right.setBackgroundResource(R.drawable.boader_grey_e);
        // The name field has no counter view, so only its 20-character cap applies. The
        // description shows a counter in content_num and caps at 40.
        setEditNumber(et_title,null,20);
        setCircleDes(et_release,content_num,40);
        //设置下划线
        agreement.setText(Html.fromHtml("<font color=\"#5783A6\"><u>圈主手册</u><font/>"));
    }

    /**
     * Attaches a watcher that keeps an optional "n/max" counter current and trims input past
     * maxNumber. It then converts emoticon text in the changed range and deletes characters while
     * StringUtil.counterChars exceeds the UI kit's maxInputTextLength.
     */
    private void setEditNumber(EditText editText, TextView textViewNum, int maxNumber) {
        if (textViewNum != null) {
            textViewNum.setText("0/" + maxNumber);
        }
        editText.addTextChangedListener(new TextWatcher() {

            private int editStart;
            private int editEnd;

            // start and count keep the range changed in onTextChanged, so afterTextChanged
            // converts emoticons only in that range.
            private int count;

            private int start;
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;

                if (textViewNum != null) {
                    // Shows the raw length, so 7 characters with a maximum of 20 read "7/20".
                    textViewNum.setText(s.length() + "/" + maxNumber);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();
                // Over the cap, the character just before the cursor is deleted; typing a 21st
                // character with the cursor at 21 deletes the range 20 to 21.
                if (editable.length() > maxNumber) {
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    editText.setText(editable);
                    editText.setSelection(tempSelection);
                }
                MoonUtil.replaceEmoticons(mContext, editable, start,
                        count);
                int selEndIndex = editText.getSelectionEnd();
                // The watcher detaches itself while trimming so its own deletions and setSelection
                // calls do not re-enter afterTextChanged, then reattaches.
                editText.removeTextChangedListener(this);
                // Each pass deletes one character before selEndIndex until the count fits. The
                // selEndIndex > 0 guard ends the loop at the start of the text.
                while (StringUtil.counterChars(editable.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && selEndIndex > 0) {
                    editable.delete(selEndIndex - 1, selEndIndex);
                    selEndIndex--;
                }
                editText.setSelection(selEndIndex);
                editText.addTextChangedListener(this);
            }
        });
    }

    /**
     * Same watcher as setEditNumber, except that the over-limit test reads the length of temp, the
     * sequence captured in beforeTextChanged.
     */
    private void setCircleDes(EditText editText, TextView textViewNum, int maxNumber) {
        if (textViewNum != null) {
            textViewNum.setText("0/" + maxNumber);
        }
        editText.addTextChangedListener(new TextWatcher() {

            private int editStart;
            private int editEnd;

            private int count;

            private int start;
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                int number = s.toString().length();
                if (textViewNum != null) {
                    textViewNum.setText(number + "/" + maxNumber);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();
                if (temp.toString().length() > maxNumber) {
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    editText.setText(editable);
                    editText.setSelection(tempSelection);
                }
                MoonUtil.replaceEmoticons(mContext, editable, start,
                        count);
                int selEndIndex = editText.getSelectionEnd();
                editText.removeTextChangedListener(this);
                while (StringUtil.counterChars(editable.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && selEndIndex > 0) {
                    editable.delete(selEndIndex - 1, selEndIndex);
                    selEndIndex--;
                }
                editText.setSelection(selEndIndex);
                editText.addTextChangedListener(this);
            }
        });
    }

    /**
     * Handles back, submit, the agreement toggle, the agreement link and the image area.
     */
    @OnClick({R.id.agree, R.id.agreement, R.id.tv_right, R.id.iv_left,R.id.circle_image_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                onBackPressedSupport();
                break;
            case R.id.tv_right:
                if (isAgree) {
                    // ossUrlPath is null while an upload is running or after one failed, so
                    // submitting then stops here with a toast.
                    if (TextUtils.isEmpty(ossUrlPath) || TextUtils.isEmpty(et_title.getText().toString())){
                        ToastUitl.showShort("请选择图片或输入名称");
                        return;
                    }
                    AddCircleRequest request=new AddCircleRequest();
                    request.portraitImage=ossUrlPath;
                    request.name=et_title.getText().toString();
                    // The description is optional and goes out as typed, possibly empty.
                    request.notes=et_release.getText().toString();
                    // The reply comes back through saveCycle(BaseModel) below.
                    mPresenter.saveCycle(SPUtil.getToken(),request);
                } else {
                    ToastUitl.showShort("请先阅读圈主手册");
                }
                break;
            case R.id.agree:
                // The toggle icon and the submit style change together, so the button looks
                // enabled exactly when isAgree allows a submit.
                if (!isAgree) {
                    isAgree = true;
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.circle_agreeed);
                    // setCompoundDrawables draws with the bounds already set on the drawable, so
                    // setBounds must come first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    agree.setCompoundDrawables(drawable, null, null, null);
                    tv_right.setTextColor(getResources().getColor(R.color.c_1D1D1D));
                    tv_right.setBackgroundResource(R.drawable.boader_yellow13);
                }else{
                    isAgree = false;
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.circle_agree);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    agree.setCompoundDrawables(drawable, null, null, null);
                    tv_right.setTextColor(getResources().getColor(R.color.c_999999));
                    tv_right.setBackgroundResource(R.drawable.boader_grey_e);
                }
                break;
            case R.id.agreement:
                // Opens the circle owner handbook page in WebViewActivity through the base class
                // helper.
                getIntent(WebViewActivity.class, "http://admin.vendor.example/cycle.html");
                break;
            case R.id.circle_image_layout:
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                //阻止输入法弹起
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                selectImage();
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.act_release_circle;
    }

    /**
     * Required by CircleDetailContract.View and empty here, like the two callbacks that follow.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void showCircleDetail(BaseModel<CircleInfoBean> mBaseModel) {

    }

    @Override
    public void attentionCycle(BaseModel mBaseModel) {

    }

    @Override
    public void saveCycle(BaseModel baseModel) {
        // Code 200 closes this screen and opens ReleaseCircleReviewAct with an empty string
        // argument. Any other code shows baseModel.msg in a failure toast.
        if (baseModel.code== 200){
            finish();
            getIntent(ReleaseCircleReviewAct.class, "");
        }else{
            ToastUitl.showToastImg(baseModel.msg,"toast_failed");
        }
    }

    /**
     * Asks for storage read/write permission first. Only when it is granted does the selector open
     * in single-pick mode with a camera option, returning under REQUEST_IMAGE; if it is refused,
     * nothing happens.
     */
    private void selectImage() {
        PermissionUtils.getInstance().readAndWrite(mContext, flag -> {
            if (flag) {
                MultiImageSelector selector = MultiImageSelector.create();
                selector.showCamera(true);
                selector.single();
                selector.start(ReleaseCircleAct.this, REQUEST_IMAGE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so any earlier image and URL stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    // Single-pick mode leaves one path, at index 0. Its crop result returns here
                    // as UCrop.REQUEST_CROP.
                    ArrayList<String> picList = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    Uri uri = Uri.fromFile(new File(picList.get(0)));
                    startCrop(uri);
                    break;
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);//已经是Uri类型
                    cropPath = FileUtils.getPath(mContext, resultUri);
                    // Cleared before the new upload so that a submit cannot send the previous
                    // image's URL.
                    ossUrlPath = null;
                    // Every crop writes the same file name, so with caching on, Glide could key
                    // the new crop like the old one and show the previous image.
                    RequestOptions options = new RequestOptions()
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.mipmap.head_default);
                    Glide.with(mContext).load(cropPath).apply(options).into(circle_img);
                    /*上传头像时判断头像的大小*/
                    if (FileSizeUtil.getFileOrFilesSize(cropPath, 3) > 5.0) {
                        // The preview is kept, but ossUrlPath stays null, so submit is refused
                        // until a smaller image is uploaded.
                        ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                        return;
                    }
                    mLoadDialog.showLoading();
                    // The callback hands back (url, path). An empty url counts as failure and
                    // shows the network toast.
                    OSSUtils.upImage(1, new FilePaths.FilePathsBean(cropPath,1), (url, path) -> {
                        if (!TextUtils.isEmpty(url)) {
                            mLoadDialog.dismissLoading();
                            // If the activity is already destroyed, the URL is dropped instead of
                            // stored.
                            if (isDestroyed()) {
                                return;
                            } else {
                                ossUrlPath = url;
                            }
                        } else {
                            mLoadDialog.dismissLoading();
                            ToastUitl.showToastImg("", "toast_network");
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Crops into uCrop.jpg in the external cache dir, so each crop overwrites the last one. The
     * frame starts at 1:1 with free-style resizing enabled, and the result returns to
     * onActivityResult as UCrop.REQUEST_CROP.
     */
    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getExternalCacheDir(), "uCrop.jpg")));
        //主页面背景
        options.setToolbarColor(Color.parseColor("#ffffff"));
        options.setStatusBarColor(Color.parseColor("#1D1D1D"));
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(1, 1);//比例大小裁剪
        uCrop.start(ReleaseCircleAct.this);
    }
}
