/*
 * Shows a bottom reply dialog that takes text, emoji, up to IMAGE_SELECT_NUM picked image and an
 * optional forward toggle. The host activity must pass its onActivityResult and
 * onRequestPermissionsResult calls to this dialog, because the image picker and permission
 * requests are started on that activity. Every edit goes through a watcher that turns typed keys
 * into emoticons and trims the text to the configured maximum. The emoji and keyboard buttons swap
 * panels, and panelState records the current one. Text-only replies go straight to the listener,
 * while replies with images are sent only after every upload has reported back without a failure.
 */
package com.daltatix.bonbon.View.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.daltatix.bonbon.IM.business.ait.AitTextChangeListener;
import com.daltatix.bonbon.IM.business.session.emoji.EmoticonPickerView;
import com.daltatix.bonbon.IM.business.session.emoji.IEmoticonSelectedListener;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.string.StringUtil;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.CXKeyHelper;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.TEditText;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.adapter.CommentBottomDialogAdapter;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AitTextChangeListener, so outside code can insert or delete text through onTextAdd
 * and onTextDelete, which first switch back to keyboard mode.
 */
public class CommentBottomDialog extends AlertDialog implements AitTextChangeListener {

    /**
     * Starts true; HideKeyword clears it, and ShowKeyword uses it to move the caret to the end
     * only on the first show after a hide.
     */
    private boolean isKeyboardShowed = true;
    /**
     * Request code handed to ImagePicker.start and checked again in onActivityResult, so both
     * places must use the same value.
     */
    private static final int REQUEST_IMAGE = 222;
    /**
     * Image cap; the picker's max count is this minus the images already chosen, e.g. 1 - 0 = 1.
     */
    private static final int IMAGE_SELECT_NUM = 1;
    private TEditText mEtCommentPop;
    private View mView;
    private Activity mActivity;
    private LinearLayout mLlCommentPopPicture;
    private RecyclerView mRvCommentPop;
    private ImageView mImgKeyword;
    /**
     * 0 before any switch, 1 while the emoji picker is open, 2 in keyboard mode; only the
     * keyboard-close callback reads it.
     */
    private int panelState = 0;
    private ImageView imgEmoji;
    private ImageView ivCommentPopContentSelect;
    private TextView commentForward;
    private CommentBottomDialogAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private EmoticonPickerView mEmoticonPickerView;
    /**
     * A null or empty value hides the forward toggle in initView.
     */
    private String flag;
    /**
     * Flipped by the forward toggle and passed unchanged to send.
     */
    private boolean isForward;
    private RelativeLayout comment_pop;
    private CXKeyHelper keyHelper;
    /**
     * Views are created only in onCreate, on first show, so setters that touch views do nothing
     * before then.
     */
    public CommentBottomDialog(Activity activity, String flag) {
        super(activity, R.style.commentBottomDialog_animStyle);
        mActivity = activity;
        this.flag=flag;
    }


    public void setEditTextHintContent(String hint){
        if(mEtCommentPop != null){
            mEtCommentPop.setHint(hint);
        }
    }

    /**
     * Optional; shown while images upload and dismissed if any upload fails.
     */
    public LoadDialog mLoadDialog;
    public void setLoadDialog(LoadDialog loadDialog) {
        mLoadDialog = loadDialog;
    }


    /**
     * initView must run first, because the adapter, the watcher and the listeners all use the
     * views it finds; initAdapter also creates mAdapter, which onActivityResult refreshes later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView = View.inflate(mActivity, R.layout.view_comment_pop_layout, null);
        setContentView(mView);
        initView();
        initAdapter();
        setEditNumber(mEtCommentPop);
        initListener();
    }

    private void initView() {
        comment_pop = (RelativeLayout) mView.findViewById(R.id.comment_pop);
        mEtCommentPop = (TEditText) mView.findViewById(R.id.etCommentPop);
        mLlCommentPopPicture = (LinearLayout) mView.findViewById(R.id.llCommentPopPicture);
        ivCommentPopContentSelect = (ImageView) mView.findViewById(R.id.ivCommentPopContentSelect);
        imgEmoji = (ImageView) mView.findViewById(R.id.imgEmoji);
        mImgKeyword = (ImageView) mView.findViewById(R.id.img_keyword);
        commentForward = (TextView) mView.findViewById(R.id.comment_forward);
        mEmoticonPickerView = (EmoticonPickerView) mView.findViewById(R.id.emoticon_picker_view);
        mRvCommentPop = (RecyclerView) mView.findViewById(R.id.rvCommentPop);
        Window window = getWindow();
        if (window != null) {
            // Filling the screen lets the empty area above llPop receive the taps that dismiss the
            // dialog; clearing FLAG_ALT_FOCUSABLE_IM lets this AlertDialog window hold
            // input-method focus so the keyboard can show.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT
                    , WindowManager.LayoutParams.MATCH_PARENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            window.setWindowAnimations(R.style.commentBottomDialog_animStyle);
        }

        if (TextUtils.isEmpty(flag)) {
            commentForward.setVisibility(View.GONE);
        }
        keyHelper = new CXKeyHelper(mActivity);
        keyHelper.pre();
        keyHelper.init(comment_pop);
        // While the emoji picker is open (panelState 1), hiding the keyboard must not hide the
        // picker, since the picker took its place.
        keyHelper.setCloseRun(()->{
            if(panelState!=1)  {
                mEmoticonPickerView.setVisibility(View.GONE);
            }
        });
        // Whenever the keyboard opens, the picker is hidden and the emoji icon comes back,
        // whatever panelState holds.
        keyHelper.setOpenRun(()->{
            mEmoticonPickerView.setVisibility(View.GONE);
            imgEmoji.setVisibility(View.VISIBLE);
            mImgKeyword.setVisibility(View.GONE);
        });
    }

    /**
     * Adds a watcher that converts emoticons and keeps the counted length within NimUIKitImpl's
     * maxInputTextLength.
     */
    private void setEditNumber(TEditText textView) {
        textView.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records where the new text starts and its length, so afterTextChanged converts
                // only the newly typed span.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MoonUtil.replaceEmoticons(mActivity, editable, start, count);

                int editStart = textView.getSelectionEnd();
                // The watcher is detached while characters are deleted so that those edits do not
                // call it again.
                textView.removeTextChangedListener(this);
                // Removes one character before the caret per pass and stops when the count is
                // within the limit or the caret reaches 0; e.g. with a limit of 10, 12 characters
                // and the caret at the end, two passes remove the last two.
                while (StringUtil.counterChars(editable.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && editStart > 0) {
                    editable.delete(editStart - 1, editStart);
                    editStart--;
                }
                textView.setSelection(editStart);
                textView.addTextChangedListener(this);
            }
        });
    }

    private void initAdapter() {
        // Horizontal list built on mImageList, which the adapter shares, so changing the list and
        // then calling notifyDataSetChanged updates the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvCommentPop.setLayoutManager(layoutManager);
        mRvCommentPop.setNestedScrollingEnabled(false);
        mAdapter = new CommentBottomDialogAdapter(mActivity, mImageList);
        mRvCommentPop.setAdapter(mAdapter);
        mAdapter.setCallBack(new CommentBottomDialogAdapter.CallBack() {
            @Override
            public void click(int position, View view) {
                // Positions below the list size are images and open the preview; any other
                // position is the add cell and opens the picker.
                if (position < mImageList.size()) {
                    ImageOrVideoDetailActivity.openActivity(mActivity
                            , position
                            , mImageList
                            , true
                            , view);
                } else {
                    selectImage(mImageList.size());
                }
            }

            @Override
            public void delete(String image) {
                // Removes the first entry equal to the path, then hides the picture row once the
                // list is empty.
                mImageList.remove(image);
                if (mImageList.size() > 0) {
                    mLlCommentPopPicture.setVisibility(View.VISIBLE);
                } else {
                    mLlCommentPopPicture.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initListener() {
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An ACTION_UP above llPop's top closes the dialog; returning true consumes every
                // touch on the root so none passes through.
                int top = mView.findViewById(R.id.llPop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        ivCommentPopContentSelect.setOnClickListener((View)->{
            // With a cap of 1, the picker opens only while no image is chosen.
            if (mImageList.size() < IMAGE_SELECT_NUM){
                selectImage(mImageList.size());
            }else {
                ToastUitl.showShort("最多可选择" + IMAGE_SELECT_NUM + "张图片哦");
            }
        });

        imgEmoji.setOnClickListener((View)->{
            // The keyboard is hidden before panelState becomes 1; the close callback then sees
            // state 1 and leaves the picker visible.
            HideKeyword();
            panelState = 1;
            mEmoticonPickerView.setVisibility(View.VISIBLE);
            mEmoticonPickerView.show(iEmoticonSelectedListener);
            imgEmoji.setVisibility(View.GONE);
            mImgKeyword.setVisibility(View.VISIBLE);
        });

        mImgKeyword.setOnClickListener((View)->{
            panelState = 2;
            mEmoticonPickerView.setVisibility(View.GONE);
            imgEmoji.setVisibility(View.VISIBLE);
            mImgKeyword.setVisibility(View.GONE);
            ShowKeyword();
        });

        commentForward.setOnClickListener((View)->{
            Drawable drawable;
            if(isForward) {
                drawable = ContextCompat.getDrawable(mActivity, R.mipmap.circle_agree);
                isForward = false;
            }else {
                drawable = ContextCompat.getDrawable(mActivity, R.mipmap.circle_agreeed);
                isForward = true;
            }
            // setCompoundDrawables draws only within bounds that are already set, so the
            // drawable's intrinsic size is applied first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),   drawable.getIntrinsicHeight());
            commentForward.setCompoundDrawables(drawable,null,null,null);
        });

        mView.findViewById(R.id.tvCommentPopSend).setOnClickListener((View) -> {
            // Rejects the reply only when the text is empty and no image is chosen;
            // whitespace-only text still passes.
            if (TextUtils.isEmpty(mEtCommentPop.getText().toString()) && mImageList.isEmpty()) {
                ToastUitl.showShort("回复内容不能为空");
                return;
            }
            // With no listener set, the tap does nothing; when images are chosen, the dialog stays
            // open until the uploads finish.
            if (mOnItemClickListener != null) {
                if(!mImageList.isEmpty()){
                    if(mLoadDialog!=null){
                        mLoadDialog.showLoading();
                    }
                    ossUploadAndReturn();
                }else {
                    // A text-only reply passes an empty string as the image argument.
                    mOnItemClickListener.send(mEtCommentPop.getText().toString(), "" ,isForward);
                    dismiss();
                }
            }
        });
    }

    IEmoticonSelectedListener iEmoticonSelectedListener = new IEmoticonSelectedListener() {
        @Override
        public void onEmojiSelected(String key) {
            Editable editable = mEtCommentPop.getText();
            // "/DEL" is sent as a delete key event so the edit text handles the deletion itself;
            // any other key replaces the current selection with its text, and the watcher then
            // converts it.
            if (key.equals("/DEL")) {
                mEtCommentPop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            } else {
                int start = mEtCommentPop.getSelectionStart();
                int end = mEtCommentPop.getSelectionEnd();
                // A negative selection start, meaning there is no cursor, is clamped to 0.
                start = (start < 0 ? 0 : start);
                end = (start < 0 ? 0 : end);
                editable.replace(start, end, key);
            }

        }

        @Override
        public void onStickerSelected(String categoryName, String stickerName, String text) {
        }

        @Override
        public void onStickerLongSelected(String categoryName, String stickerName, String text) {
        }
    };


    @Override
    public void onTextAdd(String text, int start, int length) {
        if (mEtCommentPop.getVisibility() != View.VISIBLE || (mEmoticonPickerView != null && mEmoticonPickerView.getVisibility() == View.VISIBLE)) {
            switchToTextLayout(true);
        } else {
            ShowKeyword();
        }
        // After the switch to keyboard mode, the text is inserted at the given offset.
        mEtCommentPop.getEditableText().insert(start, text);
    }

    @Override
    public void onTextDelete(int start, int length) {
        if (mEtCommentPop.getVisibility() != View.VISIBLE) {
            switchToTextLayout(true);
        } else {
            ShowKeyword();
        }
        // E.g. start 3 and length 4 give end 6, so characters 3 to 5 are replaced with nothing.
        int end = start + length - 1;
        mEtCommentPop.getEditableText().replace(start, end, "");
    }

    private void switchToTextLayout(boolean needFocus) {
        if (needFocus) {
            ShowKeyword();
        } else {
            HideKeyword();
        }
    }

    /**
     * Always marks keyboard mode and focuses the edit text; the caret moves to the end only when
     * coming back from a hidden keyboard.
     */
    private void ShowKeyword() {
        panelState = 2;
        mEtCommentPop.requestFocus();
        if (!isKeyboardShowed) {
            mEtCommentPop.setSelection(mEtCommentPop.getText().length());
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtCommentPop, 0);
    }

    private void HideKeyword() {
        isKeyboardShowed = false;
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtCommentPop.getWindowToken(), 0);
        mEtCommentPop.clearFocus();
    }


    private void selectImage(int imageNumber) {
        // Storage permission is asked first and then camera permission; the picker opens only when
        // both are granted, and its result reaches onActivityResult through the host activity.
        PermissionUtils.getInstance().readAndWrite(mActivity, (granted) -> {
            if (granted) {
                PermissionUtils.getInstance().camera(mActivity, (cameragranted) -> {
                    if (cameragranted) {
                        ImagePicker.getInstance()
                                .setTitle("相册")
                                .showImage(true)
                                .showVideo(false)
                                .showCamera(true)
                                .setMaxCount(IMAGE_SELECT_NUM - imageNumber)
                                .setImageLoader(new GlideLoader())
                                .start(mActivity, REQUEST_IMAGE);
                    }
                });
            }
        });
    }

/************************************* 评论--oss上传相关************************************************/

    private ArrayList<String> mImageList = new ArrayList<>();
    /**
     * mUpLoadAll counts every finished upload, successful or not, and is compared with the image
     * count to find the last one; mUpLoadFail counts the failures.
     */
    private int mUpLoadAll = 0, mUpLoadFail = 0;
    private List<FilePaths.FilePathsBean> mUpLoadList = new ArrayList<>();
    /**
     * Starts one upload per image and passes its index i as the sort key, so OSSUtils.getImageSort
     * can restore the picked order before Gson turns the list into JSON. The counters and results
     * are reset first, so sending again after a failure starts fresh.
     */
    private void ossUploadAndReturn() {
        mUpLoadAll = 0;
        mUpLoadFail = 0;
        mUpLoadList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            OSSUtils.upImage(0, new FilePaths.FilePathsBean(mImageList.get(i), i), (url, filePathsBean, index, uplodType) -> {
                mUpLoadAll += 1;
                //完成
                if (!TextUtils.isEmpty(url)) {
                    mUpLoadList.add(new FilePaths.FilePathsBean(url, filePathsBean.getImgSort(), index));
                } else {
                    //上传失败
                    mUpLoadFail++;
                }
                //发送
                if (mUpLoadAll == mImageList.size()) {
                    if (mUpLoadFail > 0) {
                        if(mLoadDialog!=null){
                            mLoadDialog.dismissLoading();
                        }
                        ToastUitl.showToastImg("","toast_network");
                    } else {
                        // If the activity is gone, the result is dropped and nothing is sent.
                        if (mActivity == null || mActivity.isDestroyed()) {
                            return;
                        }
                        mOnItemClickListener.send(mEtCommentPop.getText().toString(), new Gson().toJson(OSSUtils.getImageSort(mUpLoadList)),isForward);
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
        mEtCommentPop.setFocusable(true);
        mEtCommentPop.setFocusableInTouchMode(true);
        mEtCommentPop.requestFocus();
        // The picture row follows mImageList; after a dismiss the list is empty, so the row starts
        // hidden.
        if (mImageList.size() > 0) {
            mLlCommentPopPicture.setVisibility(View.VISIBLE);
        } else {
            mLlCommentPopPicture.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // Every dismissal, including an outside tap, returns to keyboard mode and clears the
        // chosen images and the text, so no draft carries over to the next show.
        panelState = 2;
        mEmoticonPickerView.setVisibility(View.GONE);
        imgEmoji.setVisibility(View.VISIBLE);
        mImgKeyword.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
        mImageList.clear();
        mEtCommentPop.setText("");
        super.dismiss();
    }

    /**
     * The host activity must forward its permission results here so PermissionUtils can finish the
     * requests started in selectImage.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public interface OnItemClickListener {
        /**
         * img is an empty string for text-only replies; otherwise it is the JSON of the sorted
         * upload results.
         */
        void send(String content, String img, boolean isForward);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Files whose size from FileSizeUtil is 5 or more are dropped and only counted for one
        // toast.
        if (resultCode == Activity.RESULT_OK && null != data && requestCode == REQUEST_IMAGE) {
            // Runs only for REQUEST_IMAGE with RESULT_OK; accepted paths are appended to
            // mImageList, the picture row is shown, and the adapter is refreshed.
            List<MediaFile> selectContentTmp = (List<MediaFile>) data.getSerializableExtra("selectItems");
            int ptSizeCount = 0;
            for (MediaFile mediaFile : selectContentTmp) {
                if (FileSizeUtil.getFileOrFilesSize(mediaFile.getPath(), FileSizeUtil.SIZETYPE_MB) < 5) {
                    mImageList.add(mediaFile.getPath());
                } else {
                    ptSizeCount++;
                }
            }
            if (ptSizeCount > 0) {
                ToastUitl.showShort(mActivity.getString(R.string.upload_image_max_tips));
            }


            if (mImageList.size() > 0) {
                mLlCommentPopPicture.setVisibility(View.VISIBLE);
            } else {
                mLlCommentPopPicture.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
