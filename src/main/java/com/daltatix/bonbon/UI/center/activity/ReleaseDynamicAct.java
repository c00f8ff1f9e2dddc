/*
 * Composes and publishes a post made of text with emoji, up to nine images or one video, a
 * visibility mark, an optional circle and an optional address, and saves or restores a draft
 * through SPUtil. Taps go through onClick: the send path validates, then either posts at once or
 * first uploads every media file with OSSUtils and calls sendDynamic again with the uploaded paths
 * as JSON. The request goes to the presenter, which reports back through releaseDynamic or
 * showError. EventBus events on the main thread update the mark, circle and address, and the
 * mCanHttpLoad flag stops a second send while one is running.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.common.recyclerview.decoration.SpacingDecoration;
import com.netease.nim.avchatkit.common.util.ScreenUtil;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.IM.business.ait.AitTextChangeListener;
import com.daltatix.bonbon.IM.business.session.emoji.EmoticonPickerView;
import com.daltatix.bonbon.IM.business.session.emoji.IEmoticonSelectedListener;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.string.StringUtil;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.model.ReleaseRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.adapter.ReleaseAdapter;
import com.daltatix.bonbon.UI.center.presenter.Contract.ReleaseContract;
import com.daltatix.bonbon.UI.center.presenter.ReleasePresenter;
import com.daltatix.bonbon.UI.findCircles.SelectCircleAct;
import com.daltatix.bonbon.Util.CXKeyHelper;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.TEditText;
import com.daltatix.bonbon.Util.TObject;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.EmotionKeyboard;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.DialogGuide;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：发布动态
 */
public class ReleaseDynamicAct extends BaseActivity<ReleasePresenter> implements ReleaseContract.View, View.OnTouchListener, IEmoticonSelectedListener, AitTextChangeListener {

    @BindView(R.id.viewReleaseActivityBottom)
    View mViewReleaseActivityBottom;
    @BindView(R.id.etReleaseActivity)
    TEditText mEtReleaseActivity;
    @BindView(R.id.rvReleaseActivity)
    RecyclerView mRvReleaseActivity;
    @BindView(R.id.tvReleaseActivityContentNum)
    TextView mTvReleaseActivityContentNum;
    /**
     * Grid adapter built in initAdapter from mImageList. Its delete callback edits mImageList, and
     * every change to the list is followed by notifyData.
     */
    private ReleaseAdapter mPhotoAdapter;

    @BindView(R.id.select_where)
    TextView selectWhere;//选择权限

    @BindView(R.id.circle_image)
    RoundCornerImageView circle_image;
    @BindView(R.id.circle_name)
    TextView circle_name;
    @BindView(R.id.rela_release)
    RelativeLayout mRelaRelease;

    /**
     * Local paths of the chosen media, kept to at most nine by the select_img check. Filled from
     * the "imageList" extra in initView, but initAdapter replaces the list object when a stored
     * "imagelist" draft exists, so in that case the extra's items are dropped.
     */
    private ArrayList<String> mImageList = new ArrayList<>();

    /**
     * Only used to launch JurisdictionNewAct with the current permission mark.
     */
    private Intent mIntent;

    /**
     * 权限标示 0：世界 1：好友 -1：仅自己可见
     */
    private int permissionMark = 0;

    /**
     * Value sent as the request's paths. It is restored from the "imagepath" draft key, written
     * back by saveDraft, and reset by each sendDynamic call to the stored path or to the argument.
     */
    private String mImagePath;

    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.select_emoji)
    ImageView selectEmoji;
    @BindView(R.id.tvReleaseActivityAddress)
    TextView mTvReleaseActivityAddress;

    // 上传全部数
    private int mUpLoadAll = 0;//数量

    // 上传失败数
    private int mUpLoadFail = 0;//数量

    private static final int REQUEST_ADDRESS = 2048;
    /**
     * Request code for the ImagePicker launch in selectImage; onActivityResult only handles
     * results carrying this code.
     */
    private static final int REQUEST_IMAGE = 2;

    private List<FilePaths.FilePathsBean> mUpLoadCompressList = new ArrayList<>();

    // 已经上传完成需要发送到服务器的文件
    private List<FilePaths.FilePathsBean> mUpLoadList = new ArrayList<>();
    /**
     * True while no send is running. Cleared just before the loading dialog and request or upload
     * start. Set back to true by releaseDynamic, showError, a failed sendDynamicCondition check
     * and a failed upload, so the user can send again.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Prompt created in initView and shown by saveDraft; its left button discards and its right
     * button saves.
     */
    private DialogCommon mDeleteDynamicDialog;

    /**
     * Starts true. HideKeyword sets it false, so the next ShowKeyword moves the cursor to the end
     * of the text once before showing the keyboard.
     */
    private boolean isKeyboardShowed = true;

    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    @BindView(R.id.emoticon_picker_view)
    EmoticonPickerView mEmoticonPickerView;
    /**
     * 1 while the emoji panel is open, 2 once the keyboard is requested. The close runnable set in
     * initView reads it to avoid hiding the emoji panel that select_emoji has just opened.
     */
    private int count = 0;//标识表情键盘与软键盘显示及关闭逻辑
    private TObject object = new TObject();

    /**
     * Empty means no circle is chosen. Set only by setCricleInfo, and sendDynamic reads it to
     * decide whether to show the circle tip instead of sending.
     */
    private String cycleId = "";
    /**
     * Place picked on the map (event 33), or null when there is no address or only a plain name
     * arrived (event 41). Its state decides how MapAct is opened and what address is sent.
     */
    private PoiItem addressInfo = null;
    @BindView(R.id.img_keyword)
    ImageView mImgKeyword;

    //软键盘管理类
    private EmotionKeyboard mEmotionKeyboard;
    @BindView(R.id.circle_tip)
    ImageView circleTip;
    private DialogGuide dialogGuide;

    /**
     * Static, so it is shared by all instances. sendDynamic reads it when no circle is chosen,
     * shows the tip once and resets it to false.
     */
    public static boolean isShowTip = false;//是否展示圈子提示语
    private CXKeyHelper keyHelper;

    @Override
    protected int getLayout() {
        return R.layout.act_release;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    /**
     * Builds the screen in order. It runs the first-use guide or opens the keyboard, reads the
     * extras, restores the draft list through initAdapter, wires the text counter and the keyboard
     * callbacks, and then restores the draft text and path.
     */
    @Override
    protected void initView() {

        // The stored value works only as a marker. When it is empty the guide is shown once and
        // the marker is written, so later launches take the else branch.
        String permission = SPUtil.getString("release_permission");
        if (TextUtils.isEmpty(permission)) {
            SPUtil.putString("release_permission", "release_permission");
            dialogGuide = new DialogGuide(mContext, "release_permission");
            dialogGuide.show();
            // The permission button stays invisible while the guide covers it and comes back both
            // when the guide's callback fires and when the guide is cancelled.
            selectWhere.setVisibility(View.INVISIBLE);
            dialogGuide.setOnCallBack(view -> selectWhere.setVisibility(View.VISIBLE));
            dialogGuide.setOnCancelListener(dialog -> selectWhere.setVisibility(View.VISIBLE));
        } else {
            mEtReleaseActivity.requestFocus();
            // Waits 500 ms on a Timer before asking for the keyboard, so the request comes after
            // the screen is laid out.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mEtReleaseActivity, 2);
                    inputManager.toggleSoftInput(2, 1);
                }
            }, 500);
        }

        keyHelper = new CXKeyHelper(this);
        keyHelper.pre();

        // Optional extras: "bean" is a CircleInfoBean that preselects a circle, and "imageList"
        // holds media paths to start with.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getSerializable("bean") != null) {
                CircleInfoBean mCircleInfoBean = (CircleInfoBean) bundle.getSerializable("bean");
                setCricleInfo(mCircleInfoBean);
            }
            if (null != bundle.getStringArrayList("imageList")) {
                mImageList.addAll(bundle.getStringArrayList("imageList"));
            }
        }

        // Must run after the extras are read, because initAdapter may replace mImageList with the
        // stored draft list before binding it to the adapter.
        initAdapter();
        mEtReleaseActivity.setOnTouchListener(this);
        // Limits the text to 1500 characters and shows the running count as "n/1500".
        setEditNumber(mEtReleaseActivity, mTvReleaseActivityContentNum, 1500);

        keyHelper.init(mRelaRelease);
        // Leaves the emoji panel visible when count is 1. Without this check, closing the keyboard
        // for select_emoji would hide the panel just opened.
        keyHelper.setCloseRun(() -> {
            if (count != 1) {
                selectWhere.setVisibility(View.VISIBLE);
                mEmoticonPickerView.setVisibility(View.GONE);
            }
        });
        // Resets the bottom bar to its keyboard state: the emoji button shows, the keyboard button
        // hides and the emoji panel closes.
        keyHelper.setOpenRun(() -> {
            bottomLayout.setVisibility(View.VISIBLE);
            mEmoticonPickerView.setVisibility(View.GONE);
            ((View) selectEmoji.getParent()).setVisibility(View.VISIBLE);
            ((View) mImgKeyword.getParent()).setVisibility(View.GONE);
        });
        // Draft restore; the text set here also passes through the watcher from setEditNumber, so
        // the counter updates.
        String content = SPUtil.getString("content");
        if (!TextUtils.isEmpty(content)) {
            mEtReleaseActivity.setText(content);
        }
        String imagePath = SPUtil.getString("imagepath");
        if (!TextUtils.isEmpty(imagePath)) {
            mImagePath = imagePath;
        }
        // Built once here and reused by each saveDraft call.
        mDeleteDynamicDialog = new DialogCommon(mContext,
                "是否保存草稿？", "",
                "不保存", "保存", true, true);
    }

    /**
     * When the edit text has content to scroll, the parent is told not to intercept, so a drag
     * scrolls the text rather than the page; the block is lifted on ACTION_UP. Any ACTION_DOWN
     * also opens the keyboard. Returning false lets the view still handle the touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.etReleaseActivity) {
            if (canVerticalScroll(mEtReleaseActivity)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switchToTextLayout(true);
        }
        return false;
    }

    /**
     * Both branches go through ShowKeyword or HideKeyword, so the count and isKeyboardShowed rules
     * apply.
     */
    private void switchToTextLayout(boolean needFocus) {
        if (needFocus) {
            ShowKeyword();
        } else {
            HideKeyword();
        }
    }

    /**
     * Passes onResume on to keyHelper, which was set up in initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        keyHelper.onResume();
    }

    @OnClick({R.id.ivReleaseActivityTopBack, R.id.select_img, R.id.tvReleaseActivityTopSend, R.id.select_where, R.id.select_aite, R.id.select_emoji, R.id.circle_layout, R.id.img_keyword, R.id.tvReleaseActivityAddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circle_layout://圈子
                getIntent(SelectCircleAct.class);
                break;
            // Switches from the emoji panel back to the keyboard, the reverse of select_emoji.
            case R.id.img_keyword:
                count = 2;
                mEmoticonPickerView.setVisibility(View.GONE);
                ((View) selectEmoji.getParent()).setVisibility(View.VISIBLE);
                ((View) mImgKeyword.getParent()).setVisibility(View.GONE);
                ShowKeyword();
                break;
            // A plain name with no PoiItem (after event 41) is passed as a string. Otherwise the
            // PoiItem is passed, which is null when no place has been picked.
            case R.id.tvReleaseActivityAddress:
                if (!TextUtils.isEmpty(mTvReleaseActivityAddress.getText().toString()) && addressInfo == null) {
                    getIntent(MapAct.class, mTvReleaseActivityAddress.getText().toString());
                } else {
                    getIntentBundle(MapAct.class, addressInfo);
                }
                break;

            // Hides the keyboard first, then sets count to 1, so the close runnable that follows
            // leaves the emoji panel open.
            case R.id.select_emoji:
                HideKeyword();
                count = 1;
                bottomLayout.setVisibility(View.VISIBLE);
                mEmoticonPickerView.setVisibility(View.VISIBLE);
                mEmoticonPickerView.show(this);
                ((View) selectEmoji.getParent()).setVisibility(View.GONE);
                ((View) mImgKeyword.getParent()).setVisibility(View.VISIBLE);
                break;

            case R.id.select_aite:
                ToastUitl.showShort("@用户");
                break;
            // Same rule as onBackPressedSupport: text or media present asks about the draft,
            // otherwise the screen closes.
            case R.id.ivReleaseActivityTopBack:
                HideKeyword();
                if (!TextUtils.isEmpty(mEtReleaseActivity.getText().toString()) || mImageList.size() > 0) {
                    saveDraft();
                } else {
                    finish();
                }
                break;
            // Passes the current count so the picker allows only the remaining slots. With 4
            // items, for example, at most 5 more can be chosen.
            case R.id.select_img:
                HideKeyword();
                if (mImageList.size() < 9) {
                    selectImage(mImageList.size());
                } else {
                    ToastUitl.showShort("最多可选择9张图片哦");
                }
                break;
            // The chosen mark returns as event code 3 in onEvent, not through onActivityResult.
            case R.id.select_where:
                HideKeyword();
                mIntent = new Intent(mContext, JurisdictionNewAct.class);
                mIntent.putExtra("permissionMark", permissionMark);
                startActivity(mIntent);
                break;
            // Clears the stored draft before sending. Clearing "imagepath" here also means the
            // stored-path branch in sendDynamic sees it empty on this send.
            case R.id.tvReleaseActivityTopSend:
                SPUtil.putString("content", "");
                SPUtil.saveList("imagelist", null);
                SPUtil.putString("imagepath", "");
                if (mCanHttpLoad) {
                    sendDynamicFirst();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Discarding clears all three stored fields. Saving writes only the parts that are non-empty,
     * so an empty part leaves whatever was stored before, except an empty image list, which clears
     * the stored list.
     */
    public void saveDraft() {
        // The dialog is shown first and its callback is replaced on each call, so only the latest
        // callback handles the buttons.
        mDeleteDynamicDialog.show();
        mDeleteDynamicDialog.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onLeftClick(View v) {
                SPUtil.putString("content", "");
                SPUtil.saveList("imagelist", null);
                SPUtil.putString("imagepath", "");
                finish();
            }

            @Override
            public void onRightClick(View v) {
                if (!TextUtils.isEmpty(mEtReleaseActivity.getText().toString())) {
                    String content = mEtReleaseActivity.getText().toString();
                    SPUtil.putString("content", content);
                }
                if (null != mImageList && mImageList.size() > 0) {
                    SPUtil.saveList("imagelist", mImageList);
                } else {
                    SPUtil.saveList("imagelist", null);
                }
                if (!TextUtils.isEmpty(mImagePath)) {
                    SPUtil.putString("imagepath", mImagePath);
                }
                finish();
            }
        });
    }

    /**
     * Handles events on the main thread because every case updates views. Each code expects a
     * fixed data type: code 3 an int mark, code 2 a CircleInfoBean, code 33 a PoiItem and code 41
     * a String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event == null) return;
        switch (event.getCode()) {
            case 3:
                permissionMark = (int) event.getData();
                // Marks other than 1, 0 and -1 are stored in permissionMark but leave the button's
                // text and icon unchanged.
                switch (permissionMark) {
                    case 1:
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its size first; with empty bounds no icon would appear.
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.quanxian_haoyou);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        selectWhere.setCompoundDrawables(null, null, drawable, null);
                        selectWhere.setText("(发布到好友)");
                        break;
                    case 0:
                        selectWhere.setText("(发布到世界)");
                        drawable = mContext.getResources().getDrawable(R.mipmap.quanxian_sjq);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        selectWhere.setCompoundDrawables(null, null, drawable, null);
                        break;
                    case -1:
                        drawable = mContext.getResources().getDrawable(R.mipmap.quanxian_simi);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        selectWhere.setCompoundDrawables(null, null, drawable, null);
                        selectWhere.setText("(仅自己可见)");
                        break;
                }
                break;
            // A null bean here only resets the icon in setCricleInfo; cycleId and the name keep
            // their old values.
            case 2:
                CircleInfoBean mCircleInfoBean = (CircleInfoBean) event.getData();
                setCricleInfo(mCircleInfoBean);
                break;
            case 33:
                addressInfo = (PoiItem) event.getData();
                mTvReleaseActivityAddress.setText(addressInfo.getTitle());
                break;
            // A plain address name drops any earlier PoiItem, so the send uses an empty address
            // and the map opens with the name.
            case 41:
                addressInfo = null;
                String addressName = (String) event.getData();
                mTvReleaseActivityAddress.setText(addressName);
                break;
            default:
                break;
        }
    }


    /**
     * Focuses the edit text and shows the keyboard. The cursor moves to the end only when the last
     * call was HideKeyword, since that is the only place isKeyboardShowed becomes false.
     */
    private void ShowKeyword() {
        count = 2;
        mEtReleaseActivity.requestFocus();
        if (!isKeyboardShowed) {
            mEtReleaseActivity.setSelection(mEtReleaseActivity.getText().length());
            isKeyboardShowed = true;
        }
        // 显示软键盘
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(mEtReleaseActivity, 0);
    }

    /**
     * Besides hiding the keyboard, clears focus so a later ShowKeyword has to focus the edit text
     * again.
     */
    private void HideKeyword() {
        isKeyboardShowed = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtReleaseActivity.getWindowToken(), 0); //隐藏键盘
        mEtReleaseActivity.clearFocus();
    }

    /**
     * Presenter callback. Any code other than 200 shows the server message and keeps the screen
     * open for another try. On success the caller gets RESULT_OK with isRefresh set to true.
     */
    @Override
    public void releaseDynamic(BaseModel baseModel) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (baseModel.code == 200) {
            ToastUitl.showToastImg(baseModel.msg, "toast_success");
            Intent intent = new Intent();
            intent.putExtra("isRefresh", true);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            ToastUitl.showToastImg(baseModel.msg, "toast_failed");
        }
    }

    /**
     * Only messages containing "timeout" produce a toast; other errors only dismiss the loading
     * dialog and re-enable sending.
     */
    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    /**
     * A non-null stored "imagelist" replaces mImageList entirely before the adapter is built on
     * it.
     */
    private void initAdapter() {
        if (null != SPUtil.getList("imagelist")) {
            mImageList = SPUtil.getList("imagelist");
        }
        // Three columns with 8 dp spacing on each side.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        mRvReleaseActivity.setLayoutManager(manager);
        SpacingDecoration spacingDecoration = new SpacingDecoration(ScreenUtil.dip2px(8), ScreenUtil.dip2px(8), true);
        mRvReleaseActivity.addItemDecoration(spacingDecoration);
        mRvReleaseActivity.setNestedScrollingEnabled(false);
        mPhotoAdapter = new ReleaseAdapter(mContext, mImageList);
        mRvReleaseActivity.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setCallBack(new ReleaseAdapter.CallBack() {
            @Override
            public void click(int position, View imageView) {
                if (position < mImageList.size()) {
                    ImageOrVideoDetailActivity.openActivity(mContext, position, mImageList, true, imageView);
                } else {
                    HideKeyword();
                    selectImage(mImageList.size());
                }
            }

            @Override
            public void delete(String imageUrl) {
                mImageList.remove(imageUrl);
                mPhotoAdapter.notifyData();
            }
        });
    }

    /**
     * Adds a watcher that keeps the counter current and caps the text. onTextChanged records where
     * the change started and how many characters were inserted, and afterTextChanged uses those
     * values to turn emoji keys into images and to trim the text.
     */
    private void setEditNumber(final TEditText editText, final TextView textViewNum, final int maxNumber) {
        textViewNum.setText("0/" + maxNumber);
        editText.addTextChangedListener(new TextWatcher() {
            private int editStart;   //光标开始位置
            private int editEnd;   //光标结束位置
            // start and count hold the range inserted by the last change. This count is the
            // watcher's own field, not the activity's count.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                textViewNum.setText(s.length() + "/" + maxNumber);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();
                // Past maxNumber, removes the selection plus the character before it, then
                // restores the old cursor position.
                if (editable.length() > maxNumber) {
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    editText.setText(editable);
                    editText.setSelection(tempSelection);
                }
                MoonUtil.replaceEmoticons(mContext, editable, start, this.count);
                int selEndIndex = editText.getSelectionEnd();
                // The watcher detaches itself during the trim so its own deletions don't re-run
                // it. It is added back after the cursor is set.
                editText.removeTextChangedListener(this);
                // Each pass deletes the character just before the cursor and moves the cursor back
                // one. For example, with the cursor at 10 and three passes needed, the characters
                // at 9, 8 and 7 go and the cursor ends at 7; at 0 the loop stops even if the limit
                // is still exceeded.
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
     * Entry point from the send button. Passing an empty path lets sendDynamic choose between the
     * stored path, an upload and a text-only post.
     */
    private void sendDynamicFirst() {
        String content = mEtReleaseActivity.getText() != null ? mEtReleaseActivity.getText().toString() : "";
        if (!sendDynamicCondition(content)) {
            return;
        }
        sendDynamic("");
    }

    /**
     * Runs up to twice per send. The first call has an empty path and, when media exists, starts
     * the upload. The upload callback calls it again with the JSON paths, which then go straight
     * into a request.
     */
    private void sendDynamic(String imagePath) {

        String content = mEtReleaseActivity.getText() != null ? mEtReleaseActivity.getText().toString() : "";

        if (!sendDynamicCondition(content)) {
            return;
        }
        // Fills empty text with the image default text or the video default text, depending on
        // getFileType.
        if (getFileType() == 0) {
            if (TextUtils.isEmpty(content)) {
                content = "发布了动态";
            }
        } else if (getFileType() == 1) {
            if (TextUtils.isEmpty(content)) {
                content = "发布了视频";
            }
        }
        // With no circle chosen, the first send ever only stores the "release_circle" marker and
        // shows the tip, returning without a request. mCanHttpLoad stays true, so the next tap
        // sends.
        if (TextUtils.isEmpty(cycleId) && TextUtils.isEmpty(SPUtil.getString("release_circle"))) {
            SPUtil.putString("release_circle", "release_circle");
            circleTip.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(cycleId) && isShowTip) {
            circleTip.setVisibility(View.VISIBLE);
            isShowTip = false;
        } else {
            mCanHttpLoad = false;
            mLoadDialog.showLoading();
            // A non-empty stored "imagepath" is posted as is and skips the upload.
            if (!TextUtils.isEmpty(SPUtil.getString("imagepath"))) {
                mImagePath = SPUtil.getString("imagepath");
                ReleaseRequest releaseRequest = new ReleaseRequest();
                // The mark is sent as its string form, for example -1 becomes "-1".
                releaseRequest.community = permissionMark + "";
                releaseRequest.address = addressInfo != null ? addressInfo.getTitle() : "";
                releaseRequest.origin = null;
                releaseRequest.content = content;
                releaseRequest.paths = mImagePath;
                releaseRequest.cycleId = cycleId;
                releaseRequest.from = 0;
                releaseRequest.setDynamicType(getFileType());
                mPresenter.releaseDynamic(SPUtil.getToken(), releaseRequest);
            } else {
                mImagePath = imagePath;
                // An empty path with media means the files are not uploaded yet. A JSON path from
                // the upload, or no media at all, goes straight to the request.
                if (mImagePath.isEmpty() && mImageList.size() > 0) {
                    ossUploadAndSendDynamic();
                } else {
                    ReleaseRequest releaseRequest = new ReleaseRequest();
                    releaseRequest.community = permissionMark + "";
                    releaseRequest.address = addressInfo != null ? addressInfo.getTitle() : "";
                    releaseRequest.origin = null;
                    releaseRequest.content = content;
                    releaseRequest.paths = mImagePath;
                    releaseRequest.cycleId = cycleId;
                    releaseRequest.from = 0;
                    releaseRequest.setDynamicType(getFileType());
                    mPresenter.releaseDynamic(SPUtil.getToken(), releaseRequest);
                }
            }
        }
    }

    /**
     * Fails only when the text is empty and no media is chosen. It also undoes the loading state,
     * because the second sendDynamic call checks again after loading has begun.
     */
    private boolean sendDynamicCondition(String content) {
        if (TextUtils.isEmpty(content) && mImageList.isEmpty()) {
            mLoadDialog.dismissLoading();
            mCanHttpLoad = true;
            ToastUitl.showShort("请输入您要发布的内容哦");
            return false;
        }
        return true;
    }

    /**
     * OSS上传全部文件，全部成功后发送动态
     */
    private void ossUploadAndSendDynamic() {
        mUpLoadAll = 0;
        mUpLoadFail = 0;
        mUpLoadList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            // The loop index is stored as each file's sort value, so the results can be put back
            // in selection order even when they finish in another order.
            OSSUtils.upLoadFile(0, new FilePaths.FilePathsBean(mImageList.get(i), i), (result, settingImg, scaleWidth, scaleHeight) -> {
                mUpLoadAll++;
                if (!TextUtils.isEmpty(result)) {
                    // 上传成功，记录文件信息
                    mUpLoadList.add(new FilePaths.FilePathsBean(result, settingImg.getImgSort(), scaleWidth, scaleHeight));
                } else {
                    // 返回地址为空，记为失败次数
                    mUpLoadFail++;
                }
                // The callback count is compared with the list's current size, so the list must
                // not change while the uploads run.
                if (mUpLoadAll == mImageList.size()) {  // 全部上传结束
                    // 如果最终上传失败数量大于0，设置上传失败
                    if (mUpLoadFail > 0) {
                        mLoadDialog.dismissLoading();
                        mCanHttpLoad = true;
                        ToastUitl.showToastImg("", "toast_network");
                    } else {
                        // 全部成功，按顺序发送动态
                        if (!isDestroyed()) {
                            List<FilePaths.FilePathsBean> filePaths = OSSUtils.getImageSort(mUpLoadList);
                            Gson gson = new Gson();
                            String json = gson.toJson(filePaths);
                            sendDynamic(json);
                        }
                    }
                }
            });
        }
    }

    /**
     * Any finger-up anywhere on the screen hides the circle tip, then the touch is dispatched
     * normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 隐藏圈子提示
            if (circleTip.getVisibility() == View.VISIBLE) {
                circleTip.setVisibility(View.GONE);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Asks for storage permission, then camera permission, and opens the picker only when both are
     * granted. The current paths are preselected, and the maximum is 9 minus the given count.
     */
    private void selectImage(int imageCount) {
        PermissionUtils.getInstance().readAndWrite(this, (granted) -> {
            if (granted) {
                PermissionUtils.getInstance().camera(this, (grantedCamera) -> {
                    if (grantedCamera) {
                        ArrayList<MediaFile> mediaFiles = new ArrayList<>();
                        for (String path : mImageList) {
                            MediaFile media = new MediaFile();
                            media.setPath(path);
                            mediaFiles.add(media);
                        }

                        ImagePicker.getInstance()
                                .setTitle("相册")//设置标题
                                .showImage(true)//设置是否展示图片
                                .showVideo(true)//设置是否展示视频
                                .showCamera(true)//设置是否展示相机
                                .setMaxCount(9 - imageCount)//设置最大选择数目
                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                .setImages(mediaFiles)
                                .start(ReleaseDynamicAct.this, REQUEST_IMAGE); // 打开相册
                    }
                });
            }
        });
    }

    /**
     * 判断EditText是否可以滚动
     *
     * @param editText editText
     * @return true：可以滚动  false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the content fits exactly. A negative one means it is shorter:
        // with content 150 px and a view 200 px, the difference is -50 and scrollY 0 returns
        // false. With content 300 px and a view 200 px, the difference is 100 and scrollY 0
        // returns true because 0 < 99.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Passes the results on to PermissionUtils, which selectImage uses for its permission
     * requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The picker result replaces the whole list. Images under 5 (FileSizeUtil unit 3) are kept,
     * and a video is kept only when it is shorter than Constants.UPLOAD_VIDEO_MAX_TIME.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_IMAGE) {
                mImageList.clear();
                boolean isMax = false;
                boolean isMaxTime = false;
                List<MediaFile> list = (List<MediaFile>) data.getSerializableExtra("selectItems");
                // The first video ends the loop, so at most one video is kept and later items are
                // dropped. For example, a.jpg (2), b.png (7), c.mp4, d.jpg gives a.jpg plus c.mp4
                // if it is short enough; b.png sets isMax and d.jpg is never checked.
                for (MediaFile file : list) {
                    if (TextUtils.isEmpty(file.getPath())) {
                        continue;
                    }

                    String type = file.getPath().substring(file.getPath().lastIndexOf(".")).toLowerCase(Locale.ROOT);
                    if (type.equals(".jpeg") || type.equals(".png") || type.equals(".jpg") || type.equals(".webp")
                            || type.equals(".gif") || type.equals(".tif") || type.equals(".bmp")) {
                        double fileSize = FileSizeUtil.getFileOrFilesSize(file.getPath(), 3); // 单位M
                        if (fileSize < 5) {
                            mImageList.add(file.getPath());
                        } else {
                            isMax = true;
                        }

                    } else if (type.equals(".mp4") || type.equals(".mpeg") || type.equals(".avi") || type.equals(".3gp") || type.equals(".rmvb")
                            || type.equals(".mov") || type.equals(".flv") || type.equals(".asf")) {
                        // 判断是否超过最大时长
                        long videoTime = FileSizeUtil.getVideoTime(file.getPath());
                        if (videoTime < Constants.UPLOAD_VIDEO_MAX_TIME) {
                            mImageList.add(file.getPath());
                        } else {
                            isMaxTime = true;
                        }
                        // 只取一个视频，跳出循环
                        break;
                    }
                }
                // Only one toast is shown, and the image-size message wins when both limits were
                // hit.
                if (isMax) {
                    ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                } else if (isMaxTime) {
                    ToastUitl.showShort(getString(R.string.upload_video_max_tips));
                }
                mPhotoAdapter.notifyData();
            }
        }
    }

    /**
     * The key "/DEL" sends a delete key event, so it acts like backspace. Any other key replaces
     * the current selection, or is inserted at the cursor when the selection is empty.
     */
    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = mEtReleaseActivity.getText();
        if (key.equals("/DEL")) {
            mEtReleaseActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = mEtReleaseActivity.getSelectionStart();
            int end = mEtReleaseActivity.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    /**
     * Stickers are only logged; nothing is added to the text.
     */
    @Override
    public void onStickerSelected(String categoryName, String stickerName, String imagePath) {
        Log.i("InputPanel", "onStickerSelected, category =" + categoryName + ", sticker =" + stickerName);
    }

    @Override
    public void onStickerLongSelected(String categoryName, String stickerName, String imagePath) {

    }

    /**
     * Both branches end in ShowKeyword, since switchToTextLayout(true) calls it, so the keyboard
     * opens before the text is inserted at start.
     */
    @Override
    public void onTextAdd(String text, int start, int length) {
        if (mEtReleaseActivity.getVisibility() == View.VISIBLE &&
                (mEmoticonPickerView == null || mEmoticonPickerView.getVisibility() != View.VISIBLE)) {
            ShowKeyword();
        } else {
            switchToTextLayout(true);
        }
        mEtReleaseActivity.getEditableText().insert(start, text);
    }

    /**
     * Opens the keyboard, then replaces the range from start to start + length - 1 with nothing;
     * for start 4 and length 3, the characters at 4 and 5 are removed.
     */
    @Override
    public void onTextDelete(int start, int length) {
        if (mEtReleaseActivity.getVisibility() != View.VISIBLE) {
            switchToTextLayout(true);
        } else {
            ShowKeyword();
        }
        mEtReleaseActivity.getEditableText().replace(start, start + length - 1, "");
    }

    /**
     * Same draft rule as the back button in onClick.
     */
    @Override
    public void onBackPressedSupport() {
        if (!TextUtils.isEmpty(mEtReleaseActivity.getText().toString()) || mImageList.size() > 0) {
            saveDraft();
        } else {
            finish();
        }
    }

    /**
     * A non-null bean sets cycleId, sizes the icon to 11 dp, and loads the portrait through a
     * presigned OSS URL with Glide. If signing throws ClientException, the image is skipped but
     * the name is still set. A null bean only resets the icon to the default.
     */
    private void setCricleInfo(CircleInfoBean mCircleInfoBean) {
        if (mCircleInfoBean != null) {
            cycleId = mCircleInfoBean.id;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) circle_image.getLayoutParams();
            layoutParams.width = DensityUtil.dp2px(mContext, 11);
            layoutParams.height = DensityUtil.dp2px(mContext, 11);
            circle_image.setLayoutParams(layoutParams);

            String url = null;
            try {
                url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mCircleInfoBean.portraitImage, Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.default_circle).into(circle_image);
            } catch (ClientException e) {
                e.printStackTrace();
            }

            circle_name.setText(mCircleInfoBean.name);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) circle_image.getLayoutParams();
            layoutParams.width = DensityUtil.dp2px(mContext, 11);
            layoutParams.height = DensityUtil.dp2px(mContext, 11);
            circle_image.setLayoutParams(layoutParams);
            circle_image.setImageResource(R.mipmap.fb_xzqz_bfb);
        }
    }

    /**
     * 按第一个可识别的文件判断类型
     *
     * @return 0：图片 1：视频
     */
    private int getFileType() {
        // For example, ["a.jpg", "b.mp4"] gives 0, ["b.mp4"] gives 1, and an empty list or one
        // with no known extension gives 0.
        for (String path : mImageList) {
            String type = path.substring(path.lastIndexOf(".")).toLowerCase(Locale.ROOT);
            if (type.equals(".jpeg") || type.equals(".png") || type.equals(".jpg") || type.equals(".webp")
                    || type.equals(".gif") || type.equals(".tif") || type.equals(".bmp")) {
                return 0;
            } else if (type.equals(".mp4") || type.equals(".mpeg") || type.equals(".avi") || type.equals(".3gp") || type.equals(".rmvb")
                    || type.equals(".mov") || type.equals(".flv") || type.equals(".asf")) {
                return 1;
            }
        }
        return 0;
    }




}
