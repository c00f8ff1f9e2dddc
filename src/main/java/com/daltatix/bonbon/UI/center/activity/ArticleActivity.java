/*
 * Screen for writing an article with a title and a body. Images picked from the gallery are
 * embedded in the body as `<img src="path"/>` markup, shown as inline bitmaps. On send,
 * sendDynamic splits the body into an ordered list of text and image ArticleBean pieces.
 * ossUploadAndSendDynamic uploads every image piece through OSSUtils and, after all uploads report
 * back, serializes the list to JSON in a Release for the presenter. The reply arrives in
 * showDynamic or showError. mCanHttpLoad is cleared while a send is in progress and set back on
 * every failure path.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.ArticleBean;
import com.daltatix.bonbon.Model.model.Release;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.presenter.ArticlePresenter;
import com.daltatix.bonbon.UI.center.presenter.Contract.ArticleContract;
import com.daltatix.bonbon.Util.BitmapUtils;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ScreenUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 发表文章
 */

public class ArticleActivity extends BaseActivity<ArticlePresenter> implements ArticleContract.View {

    @BindView(R.id.etArticleActivityTitle)
    EditText mEtArticleActivityTitle;
    @BindView(R.id.etArticleActivityContent)
    EditText mEtArticleActivityContent;

    /**
     * Request code that onActivityResult matches to recognize the picker's result.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * insertImg writes these markers and sendDynamic parses them, so changing one breaks how
     * existing body text is split.
     */
    private static final String IMAGE_START = "<img src=\"";
    private static final String IMAGE_LAST = "\"/>";

    /**
     * The index of each piece in this list becomes the upload's imgSort, which is how an upload
     * result finds its piece again.
     */
    private List<ArticleBean> mContentList = new ArrayList<>();
    /**
     * Character offsets of every start and end marker in the body; the i-th start is paired with
     * the i-th end.
     */
    private List<Integer> mContentStart = new ArrayList<>();
    private List<Integer> mContentLast = new ArrayList<>();

    private int mImageNum = 0;//图片数量
    private int mUpLoadAll = 0;//上传完成数
    private int mUpLoadFail = 0;//失败总数
    /**
     * Successful uploads are added in the order they finish, not in body order, so each keeps its
     * imgSort.
     */
    private List<FilePaths.FilePathsBean> mUpLoadList = new ArrayList<>();
    private boolean mCanHttpLoad = true;//防止重复发表


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_article;
    }

    @Override
    protected void initView() {
        StringUtils.setEditNumber(mEtArticleActivityTitle, null, 50);
    }

    @OnClick({R.id.ivArticleActivityBack, R.id.tvArticleActivitySend, R.id.llArticleActivityPictureSelect, R.id.svArticleActivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivArticleActivityBack:
                onBackPressed();
                break;
            case R.id.tvArticleActivitySend:
                // The flag is cleared before sending; each early return and failure sets it back
                // to true, and on success it stays false because the screen closes.
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    sendDynamic();
                }
                break;
            case R.id.llArticleActivityPictureSelect:
                selectImage();
                break;
            // Tapping the scroll area focuses the body, moves the caret to the end and forces the
            // keyboard open.
            case R.id.svArticleActivity:
                mEtArticleActivityContent.setFocusable(true);
                mEtArticleActivityContent.setFocusableInTouchMode(true);
                mEtArticleActivityContent.requestFocus();
                mEtArticleActivityContent.setSelection(mEtArticleActivityContent.getText().length());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                break;
            default:
        }

    }

    @Override
    public void showDynamic(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        // A 200 code sets an isRefresh result for the opening screen and closes; any other code
        // re-enables sending. In both cases the server message is shown.
        if (smsCode.getCode() == 200) {
            //提交成功 通知关闭
            setResult(RESULT_OK, new Intent().putExtra("isRefresh", true));
            onBackPressed();
        } else {
            mCanHttpLoad = true;
        }
        ToastUitl.showShort(smsCode.getMsg());
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        // Only timeout messages produce a toast; other errors just hide the loading dialog and
        // re-enable sending.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }


    private void sendDynamic() {
        String title = mEtArticleActivityTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            mCanHttpLoad = true;
            ToastUitl.showShort("请输入标题哦！");
            return;
        }
        String content = mEtArticleActivityContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            mCanHttpLoad = true;
            ToastUitl.showShort("请输入内容哦！");
            return;
        }

        // The lists are cleared so that pieces and offsets from an earlier failed attempt are not
        // reused.
        mContentList.clear();
        mContentStart.clear();
        mContentLast.clear();

        int start = content.indexOf(IMAGE_START);
        int last = content.indexOf(IMAGE_LAST);

        while (start != -1) {
            mContentStart.add(start);// 记录第次出现的位置
            // Searching again from start + 1 finds every occurrence, including ones that follow
            // directly after each other.
            start = content.indexOf(IMAGE_START, start + 1);// 从这个索引往后开始第二次查找
        }

        while (last != -1) {
            mContentLast.add(last);// 记录第次出现的位置
            last = content.indexOf(IMAGE_LAST, last + 1);// 从这个索引往后开始第二次查找
        }

        // Both marker kinds must be present to treat the body as containing images; if only one
        // kind appears, the else branch sends the whole body as one text piece.
        if (!(mContentStart.isEmpty() || mContentLast.isEmpty())) {
            // 内容中包含图片时
            if (mContentStart.size() != mContentLast.size()) {
                mCanHttpLoad = true;
                if (mContentStart.size() > mContentLast.size()) {
                    ToastUitl.showShort("请删除内容里的：" + IMAGE_START);
                } else {
                    ToastUitl.showShort("请删除内容里的：" + IMAGE_LAST);
                }
                return;
            }

            //第一次开始
            String firstContent = content.substring(0, mContentStart.get(0));
            // For the leading text only an empty chunk is dropped, while the middle and trailing
            // chunks also drop a lone "\n", which is what insertImg appends after each image.
            if (!firstContent.isEmpty()) {
                mContentList.add(new ArticleBean(title, firstContent, false));
            }

            for (int i = 0; i < mContentStart.size(); i++) {
                //当前图片
                String image = content.substring(mContentStart.get(i) + IMAGE_START.length(), mContentLast.get(i));
                mContentList.add(new ArticleBean(title, image, true));
                //当前结束，下个开始之间
                if (mContentStart.size() > i + 1) {
                    String then = content.substring(mContentLast.get(i) + IMAGE_LAST.length(), mContentStart.get(i + 1));
                    if (!then.isEmpty() && !then.equals("\n")) {
                        mContentList.add(new ArticleBean(title, then, false));
                    }
                }
            }
            //最后一次结束
            String lastContent = content.substring(mContentLast.get(mContentLast.size() - 1) + IMAGE_LAST.length());
            if (!lastContent.isEmpty() && !lastContent.equals("\n")) {
                mContentList.add(new ArticleBean(title, lastContent, false));
            }
        } else {
            mContentList.add(new ArticleBean(title, content, false));
        }

        // The loading dialog is shown here and is hidden in showDynamic, in showError or when an
        // upload fails.
        mLoadDialog.showLoading();
        ossUploadAndSendDynamic();
    }

    private void ossUploadAndSendDynamic() {
        // The counters and the result list are reset on every send so that a retry starts clean.
        mImageNum = 0;//图片数量
        mUpLoadAll = 0;//上传完成数
        mUpLoadFail = 0;//失败总数
        mUpLoadList.clear();
        for (int i = 0; i < mContentList.size(); i++) {
            if (mContentList.get(i).isImage()) {
                mImageNum++;
                // The loop index i is passed as imgSort so the callback can map an upload result
                // back to its piece in mContentList.
                OSSUtils.upImage(0, new FilePaths.FilePathsBean(mContentList.get(i).getContent(), i), (ossUrl, filePathsBean, enTempFileName) -> {
                    mUpLoadAll++;

                    // An empty URL counts as a failed upload, but it still counts toward
                    // completion so the final check can run.
                    if (!TextUtils.isEmpty(ossUrl)) {
                        mUpLoadList.add(new FilePaths.FilePathsBean(ossUrl, filePathsBean.getImgSort(), enTempFileName));
                    } else {
                        mUpLoadFail++;
                    }
                    // Only after every image has reported back does a single failure abort the
                    // whole send and re-enable the button.
                    if (mUpLoadAll == mImageNum) {
                        if (mUpLoadFail > 0) {
                            mLoadDialog.dismissLoading();
                            mCanHttpLoad = true;
                            ToastUitl.showShort(getString(R.string.oss_upload_fail_tips));
                        } else {
                            // The request is skipped if the screen was destroyed while the uploads
                            // were running.
                            if (!isDestroyed()) {
                                for (FilePaths.FilePathsBean filePathsBeanale : mUpLoadList) {
                                    // Each image piece gets its uploaded URL before the list is
                                    // serialized, so the JSON carries both the local path and the
                                    // URL.
                                    mContentList.get(filePathsBeanale.getImgSort()).setImageOssUrl(filePathsBeanale.getImgPath());
                                }
                                // Differs from the text-only request below only in passing ""
                                // where that request passes "[]".
                                Release release = new Release(SPUtil.getUserId(),
                                        new Release.UserBody("", "", "", "", "", "", ""),
                                        "0,1",
                                        "", new Gson().toJson(mContentList), "",
                                        "",
                                        new Release.PermissionBean("0", ""));
                                mPresenter.getAddDynamic(SPUtil.getToken(), release);
                            }
                        }
                    }
                });
            }
        }
        // With no images the request is sent right away; otherwise it is sent from the last upload
        // callback.
        if (mImageNum == 0) {
            Release release = new Release(SPUtil.getUserId(),
                    new Release.UserBody("", "", "", "", "", "", ""),
                    "0,1",
                    "", new Gson().toJson(mContentList), "",
                    "[]",
                    new Release.PermissionBean("0", ""));
            mPresenter.getAddDynamic(SPUtil.getToken(), release);
        }
    }

    private void selectImage() {
        // The picker opens only when the storage permission is granted and then the camera
        // permission is granted; a denial at either step does nothing.
        PermissionUtils.getInstance().readAndWrite(ArticleActivity.this, granted -> {
            if (granted) {
                PermissionUtils.getInstance().camera(ArticleActivity.this, aBoolean -> {
                    if (aBoolean) {
                        ImagePicker
                                .getInstance()
                                .setTitle("相册")//设置标题
                                .showImage(true)//设置是否展示图片
                                .showVideo(false)//设置是否展示视频
                                .showCamera(true)//设置是否展示相机
                                .setMaxCount(1)//设置最大选择图片数目
                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                .start(ArticleActivity.this, REQUEST_IMAGE);
                    }
                });
            }

        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to PermissionUtils as well as to the base class.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_IMAGE) {
                    List<MediaFile> mediaFiles = (List<MediaFile>) data.getSerializableExtra("selectItems");
                    // Only the first item is read, since the picker is limited to one selection.
                    String path = mediaFiles.get(0).getPath();
                    // 文件大小，单位 MB
                    double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(path, 3);
                    // Files of 20 MB or more are rejected with a toast.
                    if (fileOrFilesSize < 20) {
                        insertImg(path);
                    } else {
                        ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                    }
                }
            }
        }
    }

    //插入一张图片
    private void insertImg(String imageUrl) {

        // The markup stores the local file path, which sendDynamic later extracts and uploads.
        String imgHtml = IMAGE_START + imageUrl + IMAGE_LAST;
        // Decoding is used as a readability check; a null bitmap leads to a toast about missing
        // storage permission.
        Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
        if (bitmap != null) {
            insertPhotoToEditText(getBitmapMime(imageUrl, imgHtml));
            // The newline puts the following text on a new line, and sendDynamic discards a chunk
            // that is only this "\n".
            mEtArticleActivityContent.append("\n");
        } else {
            ToastUitl.showShort("插入失败，无读写存储权限，请到权限中心开启");
        }

    }

    //将bitmap生成SpannableString对象并添加到EditText里
    private void insertPhotoToEditText(SpannableString ss) {
        Editable et = mEtArticleActivityContent.getText();
        int start = mEtArticleActivityContent.getSelectionStart();
        // The markup is inserted at the current caret, and the caret is then moved to just after
        // the inserted text.
        et.insert(start, ss);
        mEtArticleActivityContent.setText(et);
        mEtArticleActivityContent.setSelection(start + ss.length());
        mEtArticleActivityContent.setFocusableInTouchMode(true);
        mEtArticleActivityContent.setFocusable(true);
    }

    /**
     * 拿到显示图片的SpannableString对象
     */
    private SpannableString getBitmapMime(String imageUrl, String imgHtml) {
        // The span covers the whole markup, so the user sees the picture while the raw text stays
        // in the Editable for sendDynamic to parse.
        SpannableString ss = new SpannableString(imgHtml);
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        Bitmap bmp = BitmapFactory.decodeFile(imageUrl, new BitmapFactory.Options());
        // The target width is (screenWidth - 32dp) * 0.9, and the height is height / (width /
        // target), which keeps the aspect ratio. For example, with a target of 885.6 a 2000x1000
        // bitmap becomes about 885.6x442.8.
        bmp = BitmapUtils.createZoomBitmap(bmp, (screenWidth - DensityUtil.dp2px(mContext, 32)) * 0.9, bmp.getHeight() / (bmp.getWidth() / ((screenWidth - DensityUtil.dp2px(mContext, 32)) * 0.9)));
        ImageSpan span = new ImageSpan(this, bmp);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the image span.
        ss.setSpan(span, 0, imgHtml.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
