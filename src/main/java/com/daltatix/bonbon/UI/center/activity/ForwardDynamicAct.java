/*
 * Builds and sends a repost of an existing dynamic. Intent extras describe the original post, an
 * optional intermediate repost ("last") and an optional circle, and initView renders them as
 * clickable spans with a thumbnail. The user can type up to 160 characters with emoticons, attach
 * at most one image, and pick visibility and an address; visibility and address arrive back
 * through EventBus events. Sending runs sendDynamic(""), which first uploads any image through
 * ossUploadAndSendDynamic and then re-enters sendDynamic with the JSON paths before calling the
 * presenter. The fields count and isKeyboardShowed are shared by the keyboard helpers, the touch
 * handler and the emoticon panel to decide which input is on screen.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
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
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.model.ReleaseRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.adapter.ReleaseAdapter;
import com.daltatix.bonbon.UI.center.presenter.Contract.ReleaseContract;
import com.daltatix.bonbon.UI.center.presenter.ReleasePresenter;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.CXKeyHelper;
import com.daltatix.bonbon.Util.ContentTextUtil;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.TEditText;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.EmotionKeyboard;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.SpanTextView;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.helper.GlideLoader;
import com.xzh.imagepicker.ImagePicker;
import com.xzh.imagepicker.bean.MediaFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that hosts the repost editor. It is the presenter's view for the release result, the
 * touch listener for the edit box, the listener for the emoticon picker, and the listener for
 * @-mention text changes.
 */
public class ForwardDynamicAct extends BaseActivity<ReleasePresenter> implements ReleaseContract.View, View.OnTouchListener, IEmoticonSelectedListener, AitTextChangeListener {
    @BindView(R.id.author_circle_name)
    TextView authorCircleName;
    @BindView(R.id.author_circle_layout)
    LinearLayout authorCircleLayout;
    private Intent mIntent;
    /**
     * Data about the original post and its author, read once from intent extras in initView and
     * copied into the request's origin object when sending.
     */
    private String mOriginDynamicId, mOriginNickname, mOriginHead, mOriginId, mOriginContent, mOriginPaths;
    /**
     * Data about the intermediate repost that this one is made from. It is only rendered and sent
     * when mLastDynamicId is non-empty and mOriginDynamicId is also set.
     */
    private String mLastDynamicId, mLastNickname, mLastId, mLastContent, mLastPath;
    private String mOriginHeadImg;
    /**
     * Circle id, portrait and name. A non-empty cycleId shows the circle label, and all three
     * values are sent inside the origin object.
     */
    private String cycleId, cycleHead, cycleName;
    /**
     * Defaults to 0 from the intent. initView changes it to 1 when the original head image has a
     * video extension, and the final value is sent as originDynamic.dynamicType.
     */
    private int dynamicType;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.img_keyword)
    ImageView mImgKeyword;
    @BindView(R.id.emoticon_picker_view)
    EmoticonPickerView mEmoticonPickerView;
    @BindView(R.id.etReleaseActivity)
    TEditText mEtReleaseActivity;
    @BindView(R.id.tvReleaseActivityContentNum)
    TextView mTvReleaseActivityContentNum;
    @BindView(R.id.tvReleaseActivityAuthorContent)
    SpanTextView mTvReleaseActivityAuthorContent;
    @BindView(R.id.viewReleaseActivityBottom)
    View mViewReleaseActivityBottom;
    @BindView(R.id.tvReleaseActivityAddress)
    TextView mTvReleaseActivityAddress;
    @BindView(R.id.tvReleaseActivityFriend)
    TextView mTvReleaseActivityFriend;
    @BindView(R.id.rvReleaseActivity)
    RecyclerView mRvReleaseActivity;
    private ReleaseAdapter mPhotoAdapter;
    /**
     * Local paths of the images picked for this repost. Adding more than one is blocked by the
     * select_img check and by the picker's max count of 1. The list is shared with ReleaseAdapter.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    private static final int REQUEST_IMAGE = 2;
    /**
     * Visibility choice sent as the community field: -1 means only me, 0 means world, 1 means
     * friends. It is updated by event code 3 and passed to JurisdictionNewAct as the current
     * selection.
     */
    private int permissionMark = 0;
    @BindView(R.id.rela_release)
    RelativeLayout mRelaRelease;
    @BindView(R.id.llReleaseActivityAuthor)
    LinearLayout mLlReleaseActivityAuthor;
    @BindView(R.id.select_where)
    TextView selectWhere;
    @BindView(R.id.tvReleaseActivityAuthorContent2)
    TextView mTvReleaseActivityAuthorContent2;
    @BindView(R.id.llReleaseActivityAuthor2)
    LinearLayout mLlReleaseActivityAuthor2;
    @BindView(R.id.ivReleaseActivityAuthorImage)
    RoundCornerImageView mIvReleaseActivityAuthorImage;
    @BindView(R.id.select_emoji)
    ImageView selectEmoji;

    /**
     * Only drives which check icon the friend-visible label shows. It flips after each tap.
     */
    private boolean mFriendSelected = false;
    /**
     * Per-batch upload counters. mUpLoadAll counts finished callbacks and mUpLoadFail counts
     * callbacks with no path; both are reset at the start of every upload batch.
     */
    private int mUpLoadAll = 0, mUpLoadFail = 0;
    private List<FilePaths.FilePathsBean> mUpLoadList = new ArrayList<>();
    /**
     * Cleared when send is tapped and set again in releaseDynamic, showError or after a failed
     * upload, so a second tap does nothing while a request or upload is pending.
     */
    private boolean mCanHttpLoad = true; // 防快速点击
    private CXKeyHelper keyHelper;
    private EmotionKeyboard mEmotionKeyboard;
    @BindView(R.id.select_img)
    ImageView selectImg;
    /**
     * Set false by HideKeyword, so the next showKeyword moves the cursor to the end of the text
     * before reopening the keyboard.
     */
    private boolean isKeyboardShowed = true;

    /**
     * Records which input was opened last: 1 means the emoticon panel and 2 means the keyboard.
     * The keyboard-close runnable leaves the emoticon panel alone when this is 1.
     */
    private int count = 0;
    /**
     * The place chosen on the map (event 33), or null when nothing is chosen or a plain-text
     * address came back (event 41). Its title is what gets sent as the address.
     */
    private PoiItem addressInfo = null;

    @Override
    protected int getLayout() {
        return R.layout.act_forward;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Focus is requested at once, but the keyboard is only forced open 500 ms later from a
        // Timer thread, using both showSoftInput and toggleSoftInput with SHOW_FORCED.
        mEtReleaseActivity.requestFocus();
        new Timer().schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEtReleaseActivity, InputMethodManager.SHOW_FORCED);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }, 500);

        // All intent extras are read here once. Missing strings stay null and a missing
        // dynamicType becomes 0.
        mOriginDynamicId = getIntent().getStringExtra("originDynamicId");
        mOriginNickname = getIntent().getStringExtra("originNickname");
        mOriginHead = getIntent().getStringExtra("originHead");
        mOriginHeadImg = getIntent().getStringExtra("originHeadImg");
        mOriginId = getIntent().getStringExtra("originId");
        mOriginPaths = getIntent().getStringExtra("originPaths");
        mOriginContent = getIntent().getStringExtra("originContent");
        cycleId = getIntent().getStringExtra("cycleId");
        cycleHead = getIntent().getStringExtra("cycleHead");
        cycleName = getIntent().getStringExtra("cycleName");
        mLastDynamicId = getIntent().getStringExtra("lastDynamicId");
        mLastId = getIntent().getStringExtra("lastId");
        mLastNickname = getIntent().getStringExtra("lastNickname");
        mLastContent = getIntent().getStringExtra("lastContent");
        mLastPath = getIntent().getStringExtra("lastPaths");
        dynamicType = getIntent().getIntExtra("dynamicType", 0);

        // pre() is called before the views are configured, and init(mRelaRelease) is called near
        // the end of initView once the close and open runnables are about to be set.
        keyHelper = new CXKeyHelper(this);
        keyHelper.pre();
        // The circle label is only shown for a non-empty cycleId. A null or empty cycleName leaves
        // the layout's default text in place.
        if (!TextUtils.isEmpty(cycleId)) {
            authorCircleLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(cycleName))
                authorCircleName.setText(cycleName);
        } else {
            authorCircleLayout.setVisibility(View.GONE);
        }

        // 接收传递过来的图片
        Bundle bundle = getIntent().getExtras();
        // Images passed in by the caller under "imageList" preload the grid before initAdapter
        // builds it.
        if (bundle != null && bundle.getStringArrayList("imageList") != null) {
            mImageList.addAll(bundle.getStringArrayList("imageList"));
        }
        // 接收转发动态人信息
        if (!TextUtils.isEmpty(mOriginDynamicId)) {
            mLlReleaseActivityAuthor.setVisibility(View.VISIBLE);
        }
        // With an intermediate repost, its block gets 13 dp padding on every side and a white
        // background. Without one, the padding is zeroed and the background removed so the block
        // takes no visual space.
        if (!TextUtils.isEmpty(mLastDynamicId)) {
            mTvReleaseActivityAuthorContent2.setVisibility(View.VISIBLE);
            mLlReleaseActivityAuthor2.setPadding(DensityUtil.dp2px(mContext, 13), DensityUtil.dp2px(mContext, 13), DensityUtil.dp2px(mContext, 13), DensityUtil.dp2px(mContext, 13));
            mLlReleaseActivityAuthor2.setBackgroundResource(R.color.white);
            mTvReleaseActivityAuthorContent2.setText("");
            if (!TextUtils.isEmpty(mLastNickname)) {
                // For a nickname such as "Ann" this builds "@Ann：" with a full-width colon. The
                // whole string is one clickable span that opens UserIndexAct with flag set to
                // mLastId, drawn in blue without underline.
                String temp2 = "@" + mLastNickname + "：";
                SpannableString spannableString02 = new SpannableString(temp2);
                spannableString02.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, UserIndexAct.class);
                        intent.putExtra("flag", mLastId);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableString02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mTvReleaseActivityAuthorContent2.append(spannableString02);
            }
            if (!TextUtils.isEmpty(mLastContent)) {
                // Emoticon tags in the content are turned into images at 0.6 scale by MoonUtil,
                // then ContentTextUtil processes the result before it is appended after the
                // nickname.
                SpannableStringBuilder spannableString = new SpannableStringBuilder(MoonUtil.makeSpannableStringTags(mContext, mLastContent, 0.6f, Color.WHITE, false));
                spannableString = ContentTextUtil.getTextContent(spannableString, mContext, mTvReleaseActivityAuthorContent2);
                mTvReleaseActivityAuthorContent2.append(spannableString);
            }
            // A non-empty mLastPath only adds a "[查看图片]" link. The JSON list of paths is parsed
            // when the link is tapped and opened in the preview screen starting at index 0.
            if (!TextUtils.isEmpty(mLastPath)) {
                String temp2 = "[查看图片]";
                SpannableString spannableString02 = new SpannableString(temp2);
                spannableString02.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ArrayList<FilePaths.FilePathsBean> data = GsonUtil.fromJsonToListArray(mLastPath, FilePaths.FilePathsBean.class);
                        ImageOrVideoDetailActivity.openActivity(mContext, 0, true, data, widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#75A7E1"));
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableString02.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvReleaseActivityAuthorContent2.append(spannableString02);
            }
        } else {
            mTvReleaseActivityAuthorContent2.setVisibility(View.GONE);
            mLlReleaseActivityAuthor2.setPadding(0, 0, 0, 0);
            mLlReleaseActivityAuthor2.setBackground(null);
        }
        // Picks the thumbnail URL. For type 0 with a head image, the text from the last '.'
        // decides the result: ".jpg" gets a presigned OSS URL, while ".mp4" switches the type to 1
        // and uses a 50x50 video snapshot URL. Any other extension leaves url null. For type 0
        // without a head image, mOriginHead is presigned. For type 1, a snapshot of the head image
        // or of mOriginHead is used.
        try {
            String url = null;
            if (dynamicType == 0) {
                if (!TextUtils.isEmpty(mOriginHeadImg)) {
                    String type = mOriginHeadImg.substring(mOriginHeadImg.lastIndexOf("."));
                    if (type.equals(".jpeg") || type.equals(".png") || type.equals(".jpg") || type.equals(".webp") || type.equals(".gif") || type.equals(".tif") || type.equals(".bmp")) {
                        url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mOriginHeadImg, Constants.bucket_name_TIME);
                    } else if (type.equals(".mp4") || type.equals(".mpeg") || type.equals(".avi") || type.equals(".3gp") || type.equals(".rmvb") || type.equals(".mov") || type.equals(".flv") || type.equals(".asf")) {
                        dynamicType = 1;
                        url = OSSUtils.getVideoPicture(mOriginHeadImg, "video/snapshot,m_fast,f_jpg,t_1,w_50,h_50");
                    }
                } else {
                    url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mOriginHead, Constants.bucket_name_TIME);
                }
            } else if (dynamicType == 1) {
                if (!TextUtils.isEmpty(mOriginHeadImg))
                    url = OSSUtils.getVideoPicture(mOriginHeadImg, "video/snapshot,m_fast,f_jpg,t_1,w_50,h_50");
                else url = OSSUtils.getVideoPicture(mOriginHead, "video/snapshot,m_fast,f_jpg,t_1,w_50,h_50");
            }
            Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(mIvReleaseActivityAuthorImage);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        // The original author's line follows the same pattern as the intermediate one: a clickable
        // "@nickname：" opening UserIndexAct with mOriginId, then the emoticon-processed content.
        mTvReleaseActivityAuthorContent.setText("");
        if (!TextUtils.isEmpty(mOriginNickname)) {
            String temp = "@" + mOriginNickname + "：";
            SpannableString spannableString01 = new SpannableString(temp);
            spannableString01.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, UserIndexAct.class);
                    intent.putExtra("flag", mOriginId);
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#75A7E1"));
                    ds.setUnderlineText(false);
                }
            }, 0, spannableString01.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvReleaseActivityAuthorContent.append(spannableString01);
        }
        if (!TextUtils.isEmpty(mOriginContent)) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(MoonUtil.makeSpannableStringTags(mContext, mOriginContent, 0.6f, Color.WHITE, false));
            spannableString = ContentTextUtil.getTextContent(spannableString, mContext, mTvReleaseActivityAuthorContent);
            mTvReleaseActivityAuthorContent.append(spannableString);
        }

        // 转发界面设置
        initAdapter();

        // The touch listener keeps scrolling inside the edit box and reopens the keyboard on every
        // press.
        mEtReleaseActivity.setOnTouchListener(this);
        // 设置输入框输入的指定长度范围
        setEditNumber(mEtReleaseActivity, mTvReleaseActivityContentNum, 160);


        keyHelper.init(mRelaRelease);
        // On keyboard close, the address selector comes back and the emoticon panel is hidden
        // unless the panel was the last input opened (count 1), so switching to emoticons does not
        // immediately hide the panel.
        keyHelper.setCloseRun(() -> {
            if (count != 1) {
                selectWhere.setVisibility(View.VISIBLE);
                mEmoticonPickerView.setVisibility(View.GONE);
            }
        });
        // On keyboard open, the bottom bar stays visible, the emoticon panel is hidden, and the
        // emoji button's parent replaces the keyboard button's parent.
        keyHelper.setOpenRun(() -> {
            bottomLayout.setVisibility(View.VISIBLE);
            mEmoticonPickerView.setVisibility(View.GONE);
            ((View) selectEmoji.getParent()).setVisibility(View.VISIBLE);
            ((View) mImgKeyword.getParent()).setVisibility(View.GONE);
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the edit box has content to scroll, the parent is asked not to intercept the
        // gesture so the text scrolls instead of the page. On ACTION_UP interception is allowed
        // again.
        if (v.getId() == R.id.etReleaseActivity && canVerticalScroll(mEtReleaseActivity)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        // Every ACTION_DOWN on the edit box opens the keyboard. Returning false lets the EditText
        // still handle the touch itself, for cursor placement and scrolling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            switchToTextLayout(true);
        }
        return false;
    }

    /**
     * true shows the keyboard through showKeyword and false hides it through HideKeyword. Every
     * call in this class passes true.
     */
    private void switchToTextLayout(boolean needShowInput) {
        if (needShowInput) {
            showKeyword();
        } else {
            HideKeyword();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards onResume to the keyboard helper after the base class has run.
        keyHelper.onResume();
    }

    @OnClick({R.id.tvReleaseActivityTopSend, R.id.ivReleaseActivityTopBack,
            R.id.tvReleaseActivityAddress, R.id.tvReleaseActivityFriend,
            R.id.select_img, R.id.select_emoji, R.id.select_aite,
            R.id.img_keyword, R.id.select_where})
    public void onClick(View view) {
        switch (view.getId()) {
            // The keyboard is hidden before opening the visibility picker. The current
            // permissionMark is passed so the picker can show the existing choice, and the result
            // comes back as event code 3.
            case R.id.select_where:// 选择权限
                HideKeyword();
                mIntent = new Intent(mContext, JurisdictionNewAct.class);
                mIntent.putExtra("permissionMark", permissionMark);
                startActivity(mIntent);
                break;
            case R.id.select_img:// 图片
                HideKeyword();
                // Enforces the one-image limit: once an image is attached, a toast is shown
                // instead of opening the picker.
                if (mImageList.size() > 0) {
                    ToastUitl.showShort("只可选择1张图片哦");
                } else selectImage();
                break;
            case R.id.select_emoji: // 表情
                // The keyboard is hidden first, then count is set to 1 so the keyboard-close
                // runnable leaves the just-shown panel visible. The emoji and keyboard buttons
                // swap places.
                HideKeyword();
                count = 1;
                bottomLayout.setVisibility(View.VISIBLE);
                mEmoticonPickerView.setVisibility(View.VISIBLE);
                mEmoticonPickerView.show(this);
                ((View) selectEmoji.getParent()).setVisibility(View.GONE);
                ((View) mImgKeyword.getParent()).setVisibility(View.VISIBLE);
                break;
            case R.id.img_keyword:
                // Switches back from the emoticon panel to the keyboard and swaps the two buttons
                // back.
                count = 2;
                mEmoticonPickerView.setVisibility(View.GONE);
                ((View) selectEmoji.getParent()).setVisibility(View.VISIBLE);
                ((View) mImgKeyword.getParent()).setVisibility(View.GONE);
                showKeyword();
                break;
            case R.id.select_aite:// @
                ToastUitl.showShort("@用户");
                break;
            case R.id.tvReleaseActivityAddress:// 地址跳转
                // Opens MapAct with the stored place when no address text is shown or a place was
                // picked; addressInfo may be null here. Only a plain-text address, from event 41,
                // is passed as a string instead.
                if (TextUtils.isEmpty(mTvReleaseActivityAddress.getText().toString()) || addressInfo != null) {
                    getIntentBundle(MapAct.class, addressInfo);
                } else {
                    getIntent(MapAct.class, mTvReleaseActivityAddress.getText().toString());
                }
                break;
            case R.id.tvReleaseActivityFriend:// 好友可见
                Drawable drawable;
                // The icon is chosen from the value before the toggle. A false value shows
                // circle_agreeed, then mFriendSelected becomes true.
                if (mFriendSelected) {
                    drawable = mContext.getResources().getDrawable(R.mipmap.circle_agree);
                } else {
                    drawable = mContext.getResources().getDrawable(R.mipmap.circle_agreeed);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvReleaseActivityFriend.setCompoundDrawables(drawable, null, null, null);
                mFriendSelected = !mFriendSelected;
                break;
            case R.id.tvReleaseActivityTopSend:// 发送
                // Only the first tap sends. Later taps are ignored until mCanHttpLoad is restored
                // by a result, an error or an upload failure.
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    sendDynamic("");
                }
                break;
            case R.id.ivReleaseActivityTopBack:// 返回
                onBackPressed();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            // Event codes used here: 3 carries an int visibility mark, 33 carries a PoiItem, and
            // 41 carries a plain address string. Other codes are ignored.
            switch (event.getCode()) {
                case 3:// 社群权限
                    permissionMark = (int) event.getData();
                    Drawable drawable;
                    // Marks other than -1, 0 and 1 are stored but leave the label and icon
                    // unchanged.
                    switch (permissionMark) {
                        case -1:// 仅自己可见
                            drawable = mContext.getResources().getDrawable(R.mipmap.quanxian_simi);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            selectWhere.setCompoundDrawables(null, null, drawable, null);
                            selectWhere.setText("(仅自己可见)");
                            break;
                        case 0:// 世界
                            selectWhere.setText("(转发到世界)");
                            drawable = mContext.getResources().getDrawable(R.mipmap.quanxian_sjq);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            selectWhere.setCompoundDrawables(null, null, drawable, null);
                            break;
                        case 1:// 好友可见
                            drawable = mContext.getResources().getDrawable(R.mipmap.quanxian_haoyou);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            selectWhere.setCompoundDrawables(null, null, drawable, null);
                            selectWhere.setText("(转发到好友)");
                            break;
                    }
                    break;
                case 33:
                    // A picked place replaces any earlier one, and its title becomes the address
                    // text.
                    addressInfo = (PoiItem) event.getData();
                    mTvReleaseActivityAddress.setText(addressInfo.getTitle());
                    break;
                case 41:
                    // A text address clears the stored place. That makes the next address tap pass
                    // the text to MapAct instead of a place.
                    addressInfo = null;
                    String msg = (String) event.getData();
                    mTvReleaseActivityAddress.setText(msg);
                    break;
            }
        }
    }

    private void showKeyword() {
        // Marks the keyboard as the last input opened, so the keyboard-close runnable restores the
        // address selector and hides the emoticon panel.
        count = 2;
        mEtReleaseActivity.requestFocus();
        // The cursor is moved to the end only on the first show after a hide, so taps that place
        // the cursor while the keyboard is already up keep their position.
        if (!isKeyboardShowed) {
            mEtReleaseActivity.setSelection(mEtReleaseActivity.getText().length());  //将光标移至文字末尾
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEtReleaseActivity, 0);
    }

    private void HideKeyword() {
        // Clearing focus after hiding removes the cursor. The next showKeyword requests focus
        // again.
        isKeyboardShowed = false;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtReleaseActivity.getWindowToken(), 0);
        mEtReleaseActivity.clearFocus();
    }

    // 发动态界面返回数据
    @Override
    public void releaseDynamic(BaseModel baseModel) {
        // Both outcomes dismiss the loading dialog and re-enable sending. Only code 200 closes the
        // screen; other codes leave the draft in place and show the server message.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (baseModel.code == 200) {
            onBackPressed();
            ToastUitl.showToastImg(baseModel.msg, "toast_success");
        } else ToastUitl.showToastImg(baseModel.msg, "toast_failed");
    }

    @Override
    public void showError(String msg) {
        // Errors always end the loading state and re-enable sending. Only messages containing
        // "timeout" show a toast; other errors and null give no feedback.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (msg != null)
            if (msg.contains("timeout")) {
                ToastUitl.showToastImg("", "toast_unknown");
            }
    }

    private void initAdapter() {
        // Three-column grid with 8 dp spacing. Nested scrolling is disabled so the grid scrolls
        // with the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRvReleaseActivity.setLayoutManager(gridLayoutManager);
        mRvReleaseActivity.addItemDecoration(new SpacingDecoration(ScreenUtil.dip2px(8), ScreenUtil.dip2px(8), true));
        mRvReleaseActivity.setNestedScrollingEnabled(false);
        mPhotoAdapter = new ReleaseAdapter(mContext, mImageList);
        mRvReleaseActivity.setAdapter(mPhotoAdapter);
        mPhotoAdapter.setCallBack(new ReleaseAdapter.CallBack() {
            @Override
            public void click(int position, View view) {
                // Positions inside mImageList open the preview for that image. Any later position
                // is the adapter's extra tile and opens the picker after hiding the keyboard.
                if (position < mImageList.size()) {
                    ImageOrVideoDetailActivity.openActivity(mContext, position, mImageList, true, view);
                } else {
                    HideKeyword();
                    selectImage();
                }
            }

            @Override
            public void delete(String path) {
                // Removes the first entry equal to that path, then asks the adapter to refresh
                // from the shared list.
                mImageList.remove(path);
                mPhotoAdapter.notifyData();
            }
        });
    }

    // 字数限制显示
    private void setEditNumber(final TEditText editText, final TextView textViewNum, final int maxNumber) {
        textViewNum.setText("0/" + maxNumber);
        editText.addTextChangedListener(new TextWatcher() {
            private int editStart;//光标开始位置
            private int editEnd;  //光标结束位置
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records where the latest change started and how many characters were inserted.
                // afterTextChanged uses these to convert only the inserted range into emoticons.
                this.start = start;
                this.count = count;
                textViewNum.setText(s.length() + "/" + maxNumber);
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = editText.getSelectionStart();
                editEnd = editText.getSelectionEnd();
                // If the text goes over maxNumber, one character before the cursor is deleted and
                // the text reset. For example, typing a 161st character at the end with the cursor
                // at 161 deletes the range 160 to 161.
                if (s.length() > maxNumber) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    editText.setText(s);
                    editText.setSelection(tempSelection);
                }
                MoonUtil.replaceEmoticons(mContext, s, start, count);
                int beforeTextChange = editText.getSelectionEnd();
                // The watcher detaches itself so its own deletions below do not re-enter it, and
                // it reattaches after restoring the selection.
                editText.removeTextChangedListener(this);

                int inputLen = StringUtil.counterChars(s.toString());
                // Deletes one character before the cursor at a time until StringUtil.counterChars
                // fits the IM kit's maxInputTextLength. It stops early if the cursor reaches 0.
                while (inputLen > NimUIKitImpl.getOptions().maxInputTextLength && beforeTextChange > 0) {
                    s.delete(beforeTextChange - 1, beforeTextChange);
                    beforeTextChange--;
                    inputLen = StringUtil.counterChars(s.toString());
                }

                editText.setSelection(beforeTextChange);
                editText.addTextChangedListener(this);
            }
        });
    }

    // 发动态界面处理
    private void sendDynamic(String paths) {
        String content = mEtReleaseActivity.getText() != null ? mEtReleaseActivity.getText().toString() : "";
        String address = "";
        // The loading dialog is shown on both paths. The upload branch relies on its callbacks or
        // the presenter result to dismiss it.
        mLoadDialog.showLoading();
        // An empty paths string with images attached means the images still need uploading. The
        // upload callback calls this method again with a non-empty JSON string, so the second pass
        // skips this branch.
        if (paths.isEmpty() && mImageList.size() > 0) {
            // oss上传图片
            ossUploadAndSendDynamic();
        } else {
            ReleaseRequest.OriginDynamic originDynamic = new ReleaseRequest.OriginDynamic();
            originDynamic.dynamicType = dynamicType;
            originDynamic.originDynamicContent = mOriginContent;
            originDynamic.originDynamicPaths = mOriginPaths;
            originDynamic.cycleId = cycleId;
            originDynamic.cycleName = cycleName;
            originDynamic.cyclePortrait = cycleHead;

            // Original-post fields are filled only with an original id, and intermediate fields
            // only when both ids exist. All missing ids and names are sent as empty strings, not
            // null, while originUserPortrait always gets mOriginHead.
            if (!TextUtils.isEmpty(mOriginDynamicId)) {
                originDynamic.originDynamicId = mOriginDynamicId;
                originDynamic.originUserId = mOriginId;
                originDynamic.originUserNickname = mOriginNickname;
                originDynamic.originUserPortrait = mOriginHead;
                if (!TextUtils.isEmpty(mLastDynamicId)) {
                    originDynamic.lastDynamicId = mLastDynamicId;
                    originDynamic.lastDynamicContent = mLastContent;
                    originDynamic.lastUserId = mLastId;
                    originDynamic.lastUserNickname = mLastNickname;
                    originDynamic.lastDynamicPaths = mLastPath;
                } else {
                    originDynamic.lastDynamicId = "";
                    originDynamic.lastDynamicContent = "";
                    originDynamic.lastUserId = "";
                    originDynamic.lastUserNickname = "";
                    originDynamic.lastDynamicPaths = "";
                }
            } else {
                originDynamic.originDynamicId = "";
                originDynamic.originUserId = "";
                originDynamic.originUserNickname = "";
                originDynamic.originUserPortrait = mOriginHead;
                originDynamic.lastDynamicPaths = "";
                originDynamic.lastDynamicId = "";
                originDynamic.lastDynamicContent = "";
                originDynamic.lastUserId = "";
                originDynamic.lastUserNickname = "";
            }

            ReleaseRequest requestBody = new ReleaseRequest();
            // The mark is sent as text, for example -1 becomes "-1".
            requestBody.community = permissionMark + "";// 社群权限（0世界，1好友可见，-1自己可见）
            // Only a picked place supplies an address; otherwise the empty address is sent.
            requestBody.address = addressInfo != null ? addressInfo.getTitle() : address;
            // The origin details travel as a JSON string inside the request. The top-level cycleId
            // is always empty, while the circle details are carried inside origin.
            requestBody.origin = new Gson().toJson(originDynamic);
            requestBody.content = content;
            requestBody.paths = paths;// json图片
            requestBody.cycleId = "";
            requestBody.from = 0;
            mPresenter.releaseDynamic(SPUtil.getToken(), requestBody); // 转发
        }
    }

    // oss上传图片并发动态
    private void ossUploadAndSendDynamic() {
        // Counters and results are reset per batch, so a retry after a failed upload starts clean.
        mUpLoadAll = 0;
        mUpLoadFail = 0;
        mUpLoadList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            // Each image is uploaded with its list index as its sort value, so the results can be
            // put back in selection order after callbacks arrive in any order.
            OSSUtils.upImage(0, new FilePaths.FilePathsBean(mImageList.get(i), i), (path, filePathsBean, resultStatus, request) -> {
                mUpLoadAll++;
                if (!TextUtils.isEmpty(path)) {
                    mUpLoadList.add(new FilePaths.FilePathsBean(path, filePathsBean.getImgSort(), resultStatus));
                } else {
                    mUpLoadFail++;
                }
                // 是否都已进入回调
                if (mUpLoadAll == mImageList.size()) {
                    // Any failure cancels the whole send and re-enables the button. Success sends
                    // only if the activity has not been destroyed in the meantime.
                    if (mUpLoadFail > 0) {
                        mLoadDialog.dismissLoading();
                        mCanHttpLoad = true; // 防快速点击
                        ToastUitl.showToastImg("", "toast_network");
                    } else if (!isDestroyed()) {
                        // The successes are sorted by their index, turned into JSON and passed as
                        // paths, which takes the request-building branch of sendDynamic.
                        sendDynamic(new Gson().toJson(OSSUtils.getImageSort(mUpLoadList)));
                    }
                }
            });
        }
    }

    // 相册跳转
    private void selectImage() {
        // Needs storage permission and then camera permission before opening the picker. A refusal
        // of either simply does nothing. The picker shows images and a camera entry, allows one
        // selection, and returns under REQUEST_IMAGE.
        PermissionUtils.getInstance().readAndWrite(this, isSuccess -> {
            if (isSuccess) {
                PermissionUtils.getInstance().camera(this, isSuccess1 -> {
                    if (isSuccess1) {
                        ImagePicker.getInstance()
                                .setTitle("相册")//设置标题
                                .showImage(true)//是否展示图片
                                .showVideo(false)//是否展示视频
                                .showCamera(true)//是否展示相机
                                .setMaxCount(1)//最大选择图片数量
                                .setImageLoader(new GlideLoader())   //设置图片加载器
                                .start(this, REQUEST_IMAGE);
                    }
                });
            }
        });
    }

    // 判断输入框是否可以上下滚动
    private boolean canVerticalScroll(EditText editText) {
        // Compares the text layout's height with the visible height minus compound padding. For
        // example, a layout of 150 in a 200-high box with 20 of padding gives a difference of -30;
        // at scroll 0 the check 0 < -31 fails, so it returns false. Any positive scroll returns
        // true.
        int scrollY = editText.getScrollY();//滚动距离
        int scrollRange = editText.getLayout().getHeight();//获取控件内容实际高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();//当前控件显示高度（除去padding）
        int scrollDifference = scrollRange - scrollExtent;//计算出实际内容高度减去当前显示高度除去padding的高度
        if (scrollDifference == 0) return false;
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are forwarded to PermissionUtils so the callbacks waiting in
        // selectImage are run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 调用监听函数
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and missing data leave the current images untouched.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_IMAGE) {
            int bigCount = 0;
            // A new pick replaces the previous selection instead of adding to it.
            mImageList.clear();
            List<MediaFile> temp = (List<MediaFile>) data.getSerializableExtra("selectItems");
            for (MediaFile mediaFile : temp) {
                // Files whose size, measured with unit argument 3, is 5 or more are skipped and
                // counted. One tips toast is shown if any were skipped.
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(mediaFile.getPath(), 3);
                if (fileOrFilesSize < 5) {
                    mImageList.add(mediaFile.getPath());
                } else bigCount++;
            }
            if (bigCount > 0)ToastUitl.showShort(getString(R.string.upload_image_max_tips));
            mPhotoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = mEtReleaseActivity.getText();
        // The picker's delete key is sent to the edit box as a KEYCODE_DEL key-down, so it deletes
        // like the soft keyboard would.
        if (key.equals("/DEL")) {
            mEtReleaseActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // Replaces the current selection with the emoticon text, or inserts it at the cursor
            // when nothing is selected. A negative selection start is treated as 0.
            int start = mEtReleaseActivity.getSelectionStart();
            int end = mEtReleaseActivity.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            mEditable.replace(start, end, key);
        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName, String stickerType) {
        // Sticker picks are only logged; nothing is inserted into the text.
        Log.i("InputPanel", "onStickerSelected, category =" + categoryName + ", sticker =" + stickerName);
    }

    @Override
    public void onStickerLongSelected(String categoryName, String stickerName, String stickerType) {

    }

    @Override
    public void onTextAdd(String text, int start, int length) {
        // Both branches end by opening the keyboard, because switchToTextLayout(true) calls
        // showKeyword. The text is then inserted at the given start.
        if (mEtReleaseActivity.getVisibility() != View.VISIBLE || (mEmoticonPickerView != null && mEmoticonPickerView.getVisibility() == View.VISIBLE)) {
            switchToTextLayout(true);
        } else {
            showKeyword();
        }
        mEtReleaseActivity.getEditableText().insert(start, text);
    }

    @Override
    public void onTextDelete(int start, int length) {
        // Opens the keyboard like onTextAdd, then clears the given range by replacing it with an
        // empty string.
        if (mEtReleaseActivity.getVisibility() != View.VISIBLE) {
            switchToTextLayout(true);
        } else {
            showKeyword();
        }
        mEtReleaseActivity.getEditableText().replace(start, start + length - 1, "");
    }
}
