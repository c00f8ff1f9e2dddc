/*
 * Composes and posts a feed entry made of text with emoji and #topic# tags, up to nine images, an
 * optional location, one or both circle codes and a visibility setting, or forwards an existing
 * entry when origin extras are passed in. Pressing send runs sendDynamicFirst, which validates the
 * input and asks the presenter to create each #topic# found in the text. showConversionAdd counts
 * the replies and calls sendDynamic once every topic succeeds. sendDynamic uploads the images
 * through OSS first when it has none yet, and the upload callback calls sendDynamic again with the
 * JSON list of image URLs. The presenter's answer arrives in showDynamic or showError, and the
 * mCanHttpLoad flag blocks a second send until a failure path resets it.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.business.ait.AitTextChangeListener;
import com.daltatix.bonbon.IM.business.session.emoji.EmoticonPickerView;
import com.daltatix.bonbon.IM.business.session.emoji.IEmoticonSelectedListener;
import com.daltatix.bonbon.IM.business.session.emoji.MoonUtil;
import com.daltatix.bonbon.IM.common.util.string.StringUtil;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.Conversion;
import com.daltatix.bonbon.Model.model.ConversionAdd;
import com.daltatix.bonbon.Model.model.ConversionRease;
import com.daltatix.bonbon.Model.model.Release;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.adapter.ReleaseAdapter;
import com.daltatix.bonbon.UI.center.presenter.Contract.ReleaseContract;
import com.daltatix.bonbon.UI.center.presenter.ReleasePresenter;
import com.daltatix.bonbon.UI.search.activity.SearchHotTopicActivity;
import com.daltatix.bonbon.Util.CXKeyHelper;
import com.daltatix.bonbon.Util.ContentTextUtil;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.LocationUtils;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.TEditText;
import com.daltatix.bonbon.Util.TObject;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.EmotionKeyboard;
import com.daltatix.bonbon.View.MySwitchButton;
import com.daltatix.bonbon.View.preview.ImageDetail;
import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：发布动态
 */
public class ReleaseActivity extends BaseActivity<ReleasePresenter> implements ReleaseContract.View, View.OnTouchListener,
        IEmoticonSelectedListener, AitTextChangeListener {

    @BindView(R.id.emoticon_picker_view)
    EmoticonPickerView mEmoticonPickerView;
    @BindView(R.id.etReleaseActivity)
    TEditText mEtReleaseActivity;
    @BindView(R.id.rvReleaseActivity)
    RecyclerView mRvReleaseActivity;
    @BindView(R.id.llReleaseActivityBottom)
    LinearLayout mLlReleaseActivityBottom;
    @BindView(R.id.sReleaseActivityAddress)
    MySwitchButton mSReleaseActivityAddress;
    @BindView(R.id.tvReleaseActivityAddress)
    TextView mTvReleaseActivityAddress;
    @BindView(R.id.ivReleaseActivityAuthorImage)
    ImageView mIvReleaseActivityAuthorImage;
    @BindView(R.id.tvReleaseActivityAuthorContent)
    TextView mTvReleaseActivityAuthorContent;
    @BindView(R.id.llReleaseActivityAuthor)
    LinearLayout mLlReleaseActivityAuthor;
    @BindView(R.id.viewReleaseActivityBottom)
    View mViewReleaseActivityBottom;
    @BindView(R.id.llReleaseActivityPictureSelect)
    LinearLayout mLlReleaseActivityPictureSelect;
    @BindView(R.id.tvReleaseActivityWord)
    TextView mTvReleaseActivityWord;
    @BindView(R.id.tvReleaseActivityFriend)
    TextView mTvReleaseActivityFriend;
    @BindView(R.id.tvReleaseActivityNearby)
    TextView mTvReleaseActivityNearby;
    /**
     * The adapter receives this same list instance at construction, so any add or remove on
     * mImageList followed by notifyDataSetChanged shows in the grid.
     */
    private ReleaseAdapter mPhotoAdapter;
    /**
     * Local file paths of the chosen images. OSS upload indexes and the nine-image cap both work
     * on this list.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    private Intent mIntent;
    /**
     * Request codes that onActivityResult uses to tell apart results from the picker, the
     * permission screen and the topic search.
     */
    private static final int REQUEST_ADDRESS = 0x0800;
    private static final int REQUEST_PERMISSION = 0x0400;
    private static final int REQUEST_IMAGE = 0x0002;
    private static final int REQUEST_TALK = 0x0813;
    /**
     * mShowAddress is true only after a location has resolved and is on screen. If it is false,
     * sendDynamicCondition blanks mAddress before posting.
     */
    private boolean mShowAddress = false;
    /**
     * Follows the user's intent on the location switch. Location results that arrive after the
     * switch is turned off are ignored because they check this flag.
     */
    private boolean mAddressSelect = false;
    private String mAddress;
    /**
     * Comma-separated circle codes that sendDynamicCondition rebuilds on every send: "0", "1" or
     * "0,1".
     */
    private String mCommunity = "";
    /**
     * Visibility mode and user ids returned by JurisdictionActivity. They go back into that screen
     * when it reopens and into the PermissionBean of the post.
     */
    private int permissionMark = 0;
    private String ids;
    @BindView(R.id.rela_release)
    RelativeLayout mRelaRelease;

    private CXKeyHelper keyHelper;
    @BindView(R.id.tvReleaseActivityContentNum)
    TextView mTvReleaseActivityContentNum;
    /**
     * Selection state of the two circle chips. Toggling a chip flips its flag after its style is
     * updated.
     */
    private boolean mWordSelected = false;
    private boolean mFriendSelected = false;
    /**
     * Number of upload callbacks received and how many of them failed. Both are reset at the start
     * of each upload batch.
     */
    private int mUpLoadAll = 0;
    private int mUpLoadFail = 0;
    private List<FilePaths.FilePathsBean> mUpLoadCompressList = new ArrayList<>();
    /**
     * Uploaded URLs, each with its original index. Callbacks can finish in any order, so the list
     * is sorted by index before it is serialised.
     */
    private List<FilePaths.FilePathsBean> mUpLoadList = new ArrayList<>();
    /**
     * Send guard. It is cleared when send is pressed and set back to true on any failure path, so
     * only one request chain runs at a time.
     */
    private boolean mCanHttpLoad = true;
    @BindView(R.id.lin_zhuan)
    LinearLayout mLinZhuan;
    @BindView(R.id.down)
    ImageView mDown;
    @BindView(R.id.right)
    ImageView mRight;
    @BindView(R.id.img_emoji)
    ImageView mImgEmoji;
    @BindView(R.id.img_keyword)
    ImageView mImgKeyword;
    /**
     * Becomes false when the keyboard is hidden. ShowKeyword moves the caret to the end only on
     * the first show after a hide.
     */
    private boolean isKeyboardShowed = true;
    @BindView(R.id.line_emoji)
    LinearLayout mLineEmoji;
    private EmotionKeyboard mEmotionKeyboard;
    /**
     * Records the current input mode: 1 after the emoji button, 2 after the keyboard is requested.
     * The keyboard close callback keeps the emoji row visible only when this is 1.
     */
    private int count = 0;

    /**
     * Forwarding context read from intent extras. The origin fields describe the entry being
     * forwarded, and the last fields describe the previous forward in the chain, when there is
     * one.
     */
    private String mOriginDynamicId, mOriginNickname, mOriginId, mOriginPaths, mOriginContent, mLastDynamicId, mLastId, mLastNickname, mLastContent;
    private String conversionId;
    private String conversionName;
    private String mTopicId,mTopicName;
    /**
     * Id and name of each topic the server created. The list is serialised to JSON as the topic
     * field of the Release.
     */
    private ArrayList<ConversionRease> mConversionReleaseList=new ArrayList<>();

    /**
     * Counts successful topic creations. It is compared with mCreateTopicList.size() to detect
     * that every reply has arrived.
     */
    private int mConversionAddNum=0;
    private ArrayList<String> mCreateTopicList = new ArrayList<>();
    /**
     * A single TObject reused both for a topic passed in by intent and for one picked from topic
     * search. The editor receives it through setObject.
     */
    private TObject object =new TObject();


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_release;
    }

    @Override
    protected void initView() {

        // Every forward and topic extra may be absent, and each later use checks it for null or
        // empty before relying on it.
        mOriginDynamicId = getIntent().getStringExtra("originDynamicId");
        mOriginNickname = getIntent().getStringExtra("originNickname");
        mOriginId = getIntent().getStringExtra("originId");
        mOriginPaths = getIntent().getStringExtra("originPaths");
        mOriginContent = getIntent().getStringExtra("originContent");
        mLastDynamicId = getIntent().getStringExtra("lastDynamicId");
        mLastId = getIntent().getStringExtra("lastId");
        mLastNickname = getIntent().getStringExtra("lastNickname");
        mLastContent = getIntent().getStringExtra("lastContent");
        mTopicId=getIntent().getStringExtra("topicId");
        mTopicName=getIntent().getStringExtra("topicName");

        keyHelper = new CXKeyHelper(this);
        keyHelper.pre();

        // A topic name passed in is stripped of its '#' characters and handed to the editor with
        // rule "#" and its id, so the editor starts with that topic.
        if (mTopicName != null && !TextUtils.isEmpty(mTopicName)){
            object.setObjectRule("#");
            object.setObjectText(mTopicName.replace("#",""));
            object.setObjectId(mTopicId);
            mEtReleaseActivity.setObject(object);
        }

        // Images chosen before this screen opened arrive as the "imageList" string array. They are
        // added before initAdapter so the grid shows them straight away.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            if (bundle.getStringArrayList("imageList") != null){
                mImageList.addAll(bundle.getStringArrayList("imageList"));
            }
        }

        // In forward mode the circle bar and its divider are hidden and the original author card
        // is shown in their place.
        if (mOriginDynamicId != null && !mOriginDynamicId.isEmpty()) {
            mViewReleaseActivityBottom.setVisibility(View.GONE);
            mLlReleaseActivityBottom.setVisibility(View.GONE);
            mLlReleaseActivityAuthor.setVisibility(View.VISIBLE);
        }

        if (mOriginPaths != null && !mOriginPaths.isEmpty()) {
            mIvReleaseActivityAuthorImage.setVisibility(View.VISIBLE);
            try {
                // The stored OSS object key is turned into a time-limited signed URL for bucket
                // index 0. If signing throws, the error is only printed and the image view stays
                // visible with nothing loaded.
                String signedUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mOriginPaths, Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(signedUrl)).placeholder(R.mipmap.picture_default).into(mIvReleaseActivityAuthorImage);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        }

        if (mOriginNickname != null && !mOriginNickname.isEmpty()) {
            if (mOriginContent != null && !mOriginContent.isEmpty()) {
                // For example, nickname "Ann" and content "hi" become "@Ann：hi" with a full-width
                // colon. MoonUtil then renders emoji tags at 0.6 scale before ContentTextUtil
                // processes the text.
                String content = "@" + mOriginNickname + "：" + mOriginContent;
                SpannableStringBuilder spannableString = MoonUtil.makeSpannableStringTags(mContext, content, 0.6f, -1, false);
                SpannableStringBuilder charSequence = ContentTextUtil.getTextContent(spannableString, mContext, mTvReleaseActivityAuthorContent);
                mTvReleaseActivityAuthorContent.setText(charSequence);
            } else {
                mTvReleaseActivityAuthorContent.setText("@" + mOriginNickname);
            }
        }

        initAdapter();
        mEtReleaseActivity.setOnTouchListener(this);
        // Caps the editor at 2000 characters and keeps the "n/2000" counter label up to date.
        setEditNumber(mEtReleaseActivity, mTvReleaseActivityContentNum, 2000);


        // The handler ignores the switch state it is given and acts on mAddressSelect instead.
        // Turning the switch off restores the grey placeholder label, and turning it on starts a
        // location lookup.
        mSReleaseActivityAddress.setOnToggleChanged(on -> {
            if (mAddressSelect) {
                mAddressSelect = false;
                mShowAddress = false;
                mTvReleaseActivityAddress.setTextColor(Color.parseColor("#999999"));
                mTvReleaseActivityAddress.setText("所在位置");
            } else {
                mAddressSelect = true;
                getAddress();
            }
        });

        keyHelper.init(mRelaRelease);
        // Runs when the keyboard closes. Image picking is enabled again, and the emoji row is
        // hidden unless the close happened because the emoji panel was chosen (count == 1).
        keyHelper.setCloseRun(new Runnable() {
            @Override
            public void run() {
                mLlReleaseActivityPictureSelect.setClickable(true);
                if (count != 1) {
                    mLineEmoji.setVisibility(View.GONE);
                    mEmoticonPickerView.setVisibility(View.GONE);
                }
            }
        });
        // Runs when the keyboard opens. Image picking is disabled while typing, and the emoji row
        // is shown with its emoji button but with the picker itself closed.
        keyHelper.setOpenRun(new Runnable() {
            @Override
            public void run() {
                mLlReleaseActivityPictureSelect.setClickable(false);
                mLineEmoji.setVisibility(View.VISIBLE);
                mEmoticonPickerView.setVisibility(View.GONE);
                mImgEmoji.setVisibility(View.VISIBLE);
                mImgKeyword.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the editor has content to scroll, the parent is told not to intercept touches so
        // the editor scrolls itself. Interception is allowed again on ACTION_UP.
        if (v.getId() == R.id.etReleaseActivity && canVerticalScroll(mEtReleaseActivity)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switchToTextLayout(true);
        }
        // Returning false lets the EditText still handle the touch, for example caret placement
        // and focus.
        return false;
    }

    /**
     * 切换
     *
     * @param isText 是否显示键盘
     */
    private void switchToTextLayout(boolean isText) {
        // true shows the soft keyboard and false hides it. Emoji panel state is left to the
        // callers.
        if (isText) {
            ShowKeyword();
        } else {
            HideKeyword();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        keyHelper.onResume();
    }

    @OnClick({R.id.re_address, R.id.ivReleaseActivityTopBack, R.id.tvReleaseActivityTopSend, R.id.tvReleaseActivityWord, R.id.tvReleaseActivityFriend, R.id.tvReleaseActivityNearby, R.id.re_quanxian, R.id.llReleaseActivityPictureSelect, R.id.llReleaseActivityAboutWho, R.id.img_emoji, R.id.img_keyword})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_address:
                // Tapping the location row only retries location when the label shows the failure
                // text. In every other state the tap has no effect.
                if (mTvReleaseActivityAddress.getText().equals(getString(R.string.location_fail_tips))) {
                    LocationUtils.getInstance(mContext).startLocation();
                }
                break;
            case R.id.ivReleaseActivityTopBack:
                onBackPressed();
                break;
            case R.id.tvReleaseActivityTopSend:
                // The guard is cleared before anything is sent. Validation failure, a failed topic
                // or upload, showError or a non-200 result from showDynamic sets it back to true.
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    sendDynamicFirst();
                }
                break;
            case R.id.tvReleaseActivityWord:
                if (mWordSelected) {
                    mTvReleaseActivityWord.setBackgroundResource(R.drawable.view_background_f8f8f8_200);
                    mTvReleaseActivityWord.setTextColor(Color.parseColor("#A8A8A8"));
                } else {
                    mTvReleaseActivityWord.setBackgroundResource(R.drawable.view_background_93aeff_64acff_200);
                    mTvReleaseActivityWord.setTextColor(Color.parseColor("#ffffff"));
                }
                mWordSelected = !mWordSelected;
                break;
            case R.id.tvReleaseActivityFriend:
                if (mFriendSelected) {
                    mTvReleaseActivityFriend.setBackgroundResource(R.drawable.view_background_f8f8f8_200);
                    mTvReleaseActivityFriend.setTextColor(Color.parseColor("#A8A8A8"));
                } else {
                    mTvReleaseActivityFriend.setBackgroundResource(R.drawable.view_background_93aeff_64acff_200);
                    mTvReleaseActivityFriend.setTextColor(Color.parseColor("#ffffff"));
                }
                mFriendSelected = !mFriendSelected;
                break;
            case R.id.re_quanxian://权限
                // The current visibility mode and ids are passed along, and the result returns
                // through REQUEST_PERMISSION.
                mIntent = new Intent(mContext, JurisdictionActivity.class);
                mIntent.putExtra("permissionMark", permissionMark);
                mIntent.putExtra("ids", ids);
                startActivityForResult(mIntent, REQUEST_PERMISSION);
                break;
            case R.id.llReleaseActivityPictureSelect:
                // The picker is limited to the slots left. For example, with 4 images already
                // chosen, selectImage(4) lets the picker allow 5 more.
                if (mImageList.size() < 9) {
                    selectImage(mImageList.size());
                } else {
                    ToastUitl.showShort("最多可选择9张图片哦");
                }
                break;
            case R.id.llReleaseActivityAboutWho:
                mIntent = new Intent(mContext, SearchHotTopicActivity.class);
                startActivityForResult(mIntent, REQUEST_TALK);
                break;
            case R.id.img_emoji:
                // The keyboard is hidden first, and count is set to 1 so the close callback leaves
                // the emoji row on screen while the picker opens.
                HideKeyword();
                count = 1;
                mLineEmoji.setVisibility(View.VISIBLE);
                mEmoticonPickerView.setVisibility(View.VISIBLE);
                mEmoticonPickerView.show(this);
                mImgEmoji.setVisibility(View.GONE);
                mImgKeyword.setVisibility(View.VISIBLE);
                break;
            case R.id.img_keyword:
                // Switches from the emoji picker back to typing. The picker is hidden and the
                // buttons are swapped before the keyboard is requested.
                count = 2;
                mEmoticonPickerView.setVisibility(View.GONE);
                mImgEmoji.setVisibility(View.VISIBLE);
                mImgKeyword.setVisibility(View.GONE);
                ShowKeyword();
                break;
        }
    }

    private void ShowKeyword() {
        // Sets count to 2 so the next keyboard close hides the emoji row as well.
        count = 2;
        mEtReleaseActivity.requestFocus();
        if (!isKeyboardShowed) {
            mEtReleaseActivity.setSelection(mEtReleaseActivity.getText().length());
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtReleaseActivity, 0);
    }

    private void HideKeyword() {
        // Clears focus after hiding the keyboard so the editor does not reopen it on its own.
        isKeyboardShowed = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.mEtReleaseActivity.getWindowToken(), 0);
        mEtReleaseActivity.clearFocus();
    }
    @Override
    public void showDynamic(SmsCode smsCode) {

        mLoadDialog.dismissLoading();
        // On code 200 the caller gets RESULT_OK with isRefresh set and the screen closes. Any
        // other code re-enables sending. The server message is shown as a toast in both cases.
        if (smsCode.getCode() == 200) {
            setResult(RESULT_OK, new Intent().putExtra("isRefresh", true));
            onBackPressed();
        }else{
            mCanHttpLoad = true;
        }
        ToastUitl.showShort(smsCode.getMsg());
    }

    @Override
    public void showConversionAdd(Conversion conversion) {
        // Called once per topic create request. For example, with three topics in the text, the
        // third successful reply brings the count to 3, equal to the list size, and the post is
        // sent with no image URLs yet. A failed reply shows its message and re-enables sending.
        // The count then cannot reach the list size, so later successes in the same batch do not
        // post.
        if (conversion.getCode() == 200) {
            mConversionAddNum++;
            mConversionReleaseList.add(new ConversionRease(conversion.getData().getId(),conversion.getData().getTopicName()));
            if (mConversionAddNum == mCreateTopicList.size()){
                sendDynamic("");
            }
        } else {
            mLoadDialog.dismissLoading();
            mCanHttpLoad = true;
            ToastUitl.showShort(conversion.getMsg());
        }

    }

    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        // Loading is dismissed and sending is re-enabled on every error, but a toast appears only
        // when the message contains "timeout".
        if (error != null && error.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }


    /**
     * 初始化RecyclerView布局
     */
    private void initAdapter() {
        // Three-column image grid. Nested scrolling is off so the grid moves with the page and
        // does not scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        mRvReleaseActivity.setLayoutManager(layoutManager);
        mRvReleaseActivity.setNestedScrollingEnabled(false);
        mPhotoAdapter = new ReleaseAdapter(mContext, mImageList);
        mRvReleaseActivity.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setCallBack(new ReleaseAdapter.CallBack() {
            @Override
            public void click(int position) {
                // Opens the image preview at the tapped position over the whole path list.
                ImageDetail.openActivity(mContext, position, mImageList, true);
            }

            @Override
            public void delete(String content) {
                // Removal is by path value, so the first entry equal to that path is removed.
                mImageList.remove(content);
                mPhotoAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns true when the editor's content is taller or shorter than its visible area and it is
     * not resting at the top edge or at a one-pixel-wide bottom band. For example, with a layout
     * height of 800 and a visible height of 500, the difference is 300. scrollY 0 gives 0 < 299,
     * which is true, and scrollY 299 gives 299 > 0, which is also true. Content shorter than the
     * view gives a negative difference and, at scrollY 0, false.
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

        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void setEditNumber(TEditText editText, TextView textView, int number) {
        // The label shows the current length over the limit. It starts at "0/" plus the limit and
        // is rewritten on every change.
        textView.setText("0/" + number);
        editText.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The start and count of the changed range are stored here so afterTextChanged can
                // convert emoticons in just that range.
                this.start = start;
                this.count = count;
                textView.setText(s.length() + "/" + number);
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = editText.getSelectionStart();//获取光标位置
                editEnd = editText.getSelectionEnd();//获取光标位置

                // When over the limit, the text from one before the selection start to the
                // selection end is deleted, then the text is set again and the caret restored.
                if (temp.length() > number) {//当超过规定的长度的时候
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }

                // Emoji codes typed into the changed range are replaced with their images before
                // the length check that follows.
                MoonUtil.replaceEmoticons(mContext, s, start, count);
                int selectionEnd = editText.getSelectionEnd();
                // 循环左移，防止从中间插入时越界
                // 移除旧的监听
                editText.removeTextChangedListener(this);
                // The watcher is detached so these deletions do not re-enter afterTextChanged.
                // Characters before the caret are then removed one at a time until the counted
                // length fits the UIKit maxInputTextLength option or the caret reaches 0.
                while (StringUtil.counterChars(s.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && selectionEnd > 0) {
                    s.delete(selectionEnd - 1, selectionEnd);
                    selectionEnd--;
                }
                // 恢复监听
                editText.setSelection(selectionEnd);
                editText.addTextChangedListener(this);


            }
        });
    }

    /**
     * First stage of sending. It validates the input, collects #topic# names from the text and
     * creates them on the server before the post itself is sent.
     */
    private void sendDynamicFirst() {
        String content = "";
        if (mEtReleaseActivity.getText() != null) {
            content = mEtReleaseActivity.getText().toString();
        }
        if (!sendDynamicCondition(content, "")) {
            return ;
        }

        // Matches a '#', then one or more printable or CJK ideograph characters other than '#',
        // then a closing '#'. For example, in "go #cats# now" the match is "#cats#" at start 3,
        // length 6, and subSequence(4, 8) yields "cats". A repeated tag is added, and requested,
        // once per occurrence.
        Pattern patter = Pattern.compile("#[\\p{Print}\\p{InCJKUnifiedIdeographs}&&[^#]]+#");  // 匹配的模式
        Matcher m = patter.matcher(content);
        mCreateTopicList.clear();
        while (m.find()){
            String group = m.group(0);
            if (group!=null) {
                int start = m.start(0);
                int length = group.length();
                mCreateTopicList.add(content.subSequence(start + 1, (start + length - 1)).toString());
            }
        }


        // All topic create requests go out together under one loading dialog. The counter and the
        // result list are reset first so replies from this batch alone decide when
        // showConversionAdd posts.
        if (!mCreateTopicList.isEmpty()){
            mLoadDialog.showLoading();
            mConversionAddNum =0;
            mConversionReleaseList.clear();
            for (int i=0;i<mCreateTopicList.size();i++){
                mPresenter.getConversionAdd(SPUtil.getToken(),new ConversionAdd(mCreateTopicList.get(i),SPUtil.getUserId()));
            }
        }else {
            mConversionReleaseList.clear();
            sendDynamic("");
        }

    }

    /**
     * Called with "" for the first pass. If images are present and no URLs exist yet, it starts
     * the upload, and the upload callback calls it again with the JSON URL list, so validation
     * runs twice on that path.
     */
    private void sendDynamic(String urls) {

        String content = "";
        if (mEtReleaseActivity.getText() != null) {
            content = mEtReleaseActivity.getText().toString();
        }
        if (!sendDynamicCondition(content, urls)) {
            return;
        }

        mLoadDialog.showLoading();

        // The post is built when URLs are already present or when there are no images. Otherwise
        // the images are uploaded first.
        if (!urls.isEmpty() || mImageList.size() <= 0) {
            //有图片url或者没图片
            Release.UserBody userBody;
            // A forward includes the origin fields and, only when a previous forward exists, the
            // last-hop fields. Every field absent from a branch is sent as an empty string.
            if (mOriginDynamicId != null && !mOriginDynamicId.isEmpty()) {
                if (mLastDynamicId != null && !mLastDynamicId.isEmpty()) {
                    userBody = new Release.UserBody(mOriginDynamicId, mOriginNickname, mOriginId, mLastDynamicId, mLastId, mLastNickname, mLastContent);
                } else {
                    userBody = new Release.UserBody(mOriginDynamicId, mOriginNickname, mOriginId, "", "", "", "");
                }
            } else {
                userBody = new Release.UserBody("", "", "", "", "", "", "");
            }

            // The visibility mode is sent as a string beside the chosen ids. Topics go as the JSON
            // of the created topic list.
            Release.PermissionBean permission = new Release.PermissionBean(permissionMark + "", ids);
            Release release = new Release(SPUtil.getUserId(), userBody, mCommunity, mAddress, content, urls, new Gson().toJson(mConversionReleaseList), permission);
            mPresenter.getAddDynamic(SPUtil.getToken(), release);
        } else {
            ossUploadAndSendDynamic(null);
        }


    }

    /**
     * Also has side effects every send needs: it blanks mAddress when no location is shown and
     * rebuilds mCommunity from the chips. For example, with both chips on the result is "0,1", and
     * with only the second chip on it is "1".
     */
    private boolean sendDynamicCondition(String content, String urls) {
        if (!mShowAddress) {
            mAddress = "";
        }

        StringBuilder builder = new StringBuilder();
        if (mWordSelected) {
            builder.append("0");
        }
        if (mFriendSelected) {
            if (!builder.toString().isEmpty()) {
                builder.append(",");
            }
            builder.append("1");
        }
        mCommunity = builder.toString();

        // A post needs text, uploaded URLs or chosen images. With all three empty the send is
        // cancelled and the button re-enabled.
        if (TextUtils.isEmpty(content) && urls.isEmpty() && mImageList.isEmpty()) {
            mLoadDialog.dismissLoading();
            mCanHttpLoad = true;
            ToastUitl.showShort("请输入您要发布的内容哦");
            return false;
        }
        // At least one circle chip must be selected before anything is sent.
        if (mCommunity.isEmpty()) {
            mLoadDialog.dismissLoading();
            mCanHttpLoad = true;
            ToastUitl.showShort("请至少选择一个圈哦");
            return false;
        }
        return true;
    }

    /**
     * 描述：上传图片到OSS，全部上传完毕后发布动态
     */
    private void ossUploadAndSendDynamic(List<FilePaths.FilePathsBean> uploadCompressList) {

        // Counters and results are reset so each send attempt counts only its own callbacks.
        mUpLoadAll = 0;
        mUpLoadFail = 0;
        mUpLoadList.clear();

        for (int i = 0; i < mImageList.size(); i++) {
            // One upload is started per image, tagged with its index i, which the results keep so
            // their order can be restored.
            OSSUtils.upImage(0, new FilePaths.FilePathsBean(mImageList.get(i), i), (url, bean, ossPathKey) -> {
                mUpLoadAll++;
                if (!TextUtils.isEmpty(url)) {
                    mUpLoadList.add(new FilePaths.FilePathsBean(url, bean.getImgSort(), ossPathKey));
                } else {
                    mUpLoadFail++;
                }
                // Acts only when every image has answered. For example, with 3 images and one
                // failure, the third callback sees mUpLoadAll == 3 and mUpLoadFail == 1, shows the
                // failure toast and re-enables sending. With no failures the URLs are sorted by
                // index and sendDynamic runs, unless the activity has already been destroyed.
                if (mUpLoadAll == mImageList.size()) {
                    if (mUpLoadFail > 0){
                        mLoadDialog.dismissLoading();
                        mCanHttpLoad = true;
                        ToastUitl.showShort(getString(R.string.oss_upload_fail_tips));
                    }else{
                        if (!isDestroyed()){
                            sendDynamic(new Gson().toJson(OSSUtils.getImageSort(mUpLoadList)));
                        }
                    }
                }
            });
        }
    }

    /**
     * 描述：选择图片
     */
    private void selectImage(int size) {
        // Storage permission is requested first, then camera permission. The picker opens only
        // when both are granted and offers images and camera, not video.
        PermissionUtils.getInstance().readAndWrite(this, storageGranted -> {
            if (storageGranted)
                PermissionUtils.getInstance().camera(this, cameraGranted -> {
                    if (cameraGranted) {
                        ImagePicker.getInstance()
                                .setTitle("相册")//设置标题
                                .showImage(true)//是否展示图片
                                .showVideo(false)//是否展示视频
                                .showCamera(true)//是否展示相机
                                .setMaxCount(9 - size)//最大选择图片数量
                                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                                .start(this, REQUEST_IMAGE);
                    }
                });

        });
    }

    private void getAddress() {
        // The address callback is registered only when location permission is granted, while
        // startLocation is called either way.
        PermissionUtils.getInstance().location(mContext, granted -> {
            if (granted) {
                LocationUtils.getInstance(mContext).setCallBack(address -> {
                    if (address != null && !address.isEmpty()) {
                        // Results are applied only while the switch is still on. An empty or null
                        // address shows the failure text, which the location row's click handler
                        // checks in order to retry.
                        if (mAddressSelect) {
                            mAddress = address;
                            mShowAddress = true;
                            mTvReleaseActivityAddress.setTextColor(Color.parseColor("#1D1D1D"));
                            mTvReleaseActivityAddress.setText(mAddress);
                        }
                    } else {
                        if (mAddressSelect) {
                            mAddress = "";
                            mShowAddress = false;
                            mTvReleaseActivityAddress.setTextColor(Color.parseColor("#999999"));
                            mTvReleaseActivityAddress.setText(getString(R.string.location_fail_tips));
                        }
                    }
                });
            }
            LocationUtils.getInstance(mContext).startLocation();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //记得停止定位哦
        LocationUtils.getInstance(mContext).removeLocationUpdatesListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to PermissionUtils so the grant callbacks passed in selectImage and
        // getAddress can run.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // LocationUtils sees every result, including failed ones, before the RESULT_OK and
        // null-data checks.
        LocationUtils.getInstance(mContext).setOnActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null)
                return;
            switch (requestCode) {
                case REQUEST_IMAGE:
                    List<MediaFile> list = (List<MediaFile>) data.getSerializableExtra("selectItems");
                    int bigImageCount = 0;
                    for (MediaFile mediaFile : list) {
                        // Only files whose FileSizeUtil size, measured with mode 3, is under 20
                        // are added. The rest are counted and reported with a single toast after
                        // the loop.
                        if (FileSizeUtil.getFileOrFilesSize(mediaFile.getPath(), 3) < 20){
                            mImageList.add(mediaFile.getPath());
                        } else {
                            bigImageCount++;
                        }
                    }
                    if (bigImageCount >0){
                        ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                    }
                    mPhotoAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_PERMISSION:
                    permissionMark = data.getIntExtra("permissionMark", 0);
                    // The selected ids come back under the "userId" extra.
                    ids = data.getStringExtra("userId");
                    break;
                case REQUEST_TALK:
                     conversionId = data.getStringExtra("topicId");
                     conversionName = data.getStringExtra("topicName");

                    Editable editable = mEtReleaseActivity.getText();
                    // The caret is moved to the end before setObject, so the editor's selection is
                    // at the end when the picked topic is handed over.
                    mEtReleaseActivity.setSelection(editable.length());
                    object.setObjectRule("#");
                    object.setObjectText(conversionName);
                    object.setObjectId(conversionId);
                    mEtReleaseActivity.setObject(object);

                    break;
            }
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = mEtReleaseActivity.getText();
        // The "/DEL" key is sent as a delete key press so the editor handles it like backspace.
        if (key.equals("/DEL")) {
            mEtReleaseActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = mEtReleaseActivity.getSelectionStart();
            int end = mEtReleaseActivity.getSelectionEnd();
            // A negative selection start is clamped to 0 before the selection is replaced with the
            // emoji key text.
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName, String stickerId) {
        // Stickers are only logged and never inserted into the post.
        Log.i("InputPanel", "onStickerSelected, category =" + categoryName + ", sticker =" + stickerName);
    }

    @Override
    public void onStickerLongSelected(String categoryName, String stickerName, String stickerId) {
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        // Brings the keyboard up, through either branch, before inserting content at the given
        // offset.
        if (mEtReleaseActivity.getVisibility() == View.VISIBLE
                && (mEmoticonPickerView == null ||
                mEmoticonPickerView.getVisibility() != View.VISIBLE)) {
            ShowKeyword();
        } else {
            switchToTextLayout(true);
        }
        mEtReleaseActivity.getEditableText().insert(start, content);
    }

    @Override
    public void onTextDelete(int start, int length) {
        if (mEtReleaseActivity.getVisibility() != View.VISIBLE) {
            switchToTextLayout(true);
        } else {
            ShowKeyword();
        }
        // Removes the reported range from the editor text after the keyboard has been brought
        // back.
        mEtReleaseActivity.getEditableText().replace(start, length + start - 1, "");
    }
}
