/*
 * Displays a user's profile page, either for the signed-in user or for another user whose id
 * arrives in the "flag" intent extra. On the own page the header, tags and info chips come from
 * locally stored values in SPUtil, and the presenter is asked only for follow and fan counts. On
 * another user's page the presenter fetches the profile and records a visit, and its callbacks
 * (showUser, showCountInMyPage, showConcern, showError) fill the view and dismiss the loading
 * dialog. The collapsing app bar's offset fades a compact top bar in and out, and three pager tabs
 * of fragments are built once, the first time profile data is applied. EventBus events update
 * single fields after they are edited elsewhere, and the follow state in isConcern is moved by
 * showConcern and by results from the settings screen.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.IM.business.uinfo.UserInfoHelper;
import com.daltatix.bonbon.IM.common.ui.dialog.CustomAlertDialog;
import com.daltatix.bonbon.IM.common.util.sys.NetworkUtil;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.MyDynamicNumBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.bean.VisitorRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.activity.AddFriendAct;
import com.daltatix.bonbon.UI.mine.fragment.MyHomePageDynamicFragment;
import com.daltatix.bonbon.UI.mine.fragment.MyHomePagePhotoFragment;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyHomePageContract;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePagePresenter;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.CustomDialog;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;
import com.daltatix.bonbon.View.dialog.DialogGuide;
import com.daltatix.bonbon.View.flexible.FlexibleLayout;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;
import com.daltatix.bonbon.View.flowlayout.FlowLayoutAdapter;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.daltatix.bonbon.Zxing.activity.MyQRCodeActivity;
import com.daltatix.bonbon.event.Event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人空间-朋友
 */
public class UserIndexAct extends BaseActivity<MyHomePagePresenter> implements MyHomePageContract.View {

    /**
     * Request code for the user settings screen; onActivityResult reacts to friend and follow
     * changes only for results carrying this code.
     */
    private static final int REQUEST_NEXT = 119;
    @BindView(R.id.ivMyHomePageBack)
    ImageView mIvMyHomePageBack;
    @BindView(R.id.ivMyHomePageBackTop)
    ImageView mIvMyHomePageBackTop;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.label_layout)
    RelativeLayout labelLayout;
    @BindView(R.id.rlMyHomePageTop)
    RelativeLayout mRlMyHomePageTop;
    @BindView(R.id.tvMyHomePageNameTop)
    TextView mTvMyHomePageNameTop;
    @BindView(R.id.ivMyHomePageHeadTop)
    ImageView mIvMyHomePageHeadTop;
    @BindView(R.id.tvMyHomePageName)
    TextView mTvMyHomePageName;
    @BindView(R.id.tvMyHomePageNameOrNote)
    TextView mTvMyHomePageNameOrNote;
    @BindView(R.id.tvMyHomePageAutograph)
    TextView mTvMyHomePageAutograph;
    @BindView(R.id.ivMyHomePageHead)
    RoundCornerImageView mIvMyHomePageHead;
    @BindView(R.id.ivMyHomePageBg)
    ImageView mIvMyHomePageBg;
    @BindView(R.id.ablMyHomePage)
    AppBarLayout mAblMyHomePage;
    @BindView(R.id.tvMyHomePageFollowNum)
    TextView mTvMyHomePageFollowNum;
    @BindView(R.id.tvMyHomePageFansNum)
    TextView mTvMyHomePageFansNum;
    @BindView(R.id.rvMyHomePageLabel)
    FlowLayout mRvMyHomePageLabel;
    @BindView(R.id.flMyHomePage)
    FlexibleLayout mFlMyHomePage;
    @BindView(R.id.tvWordDynamic)
    TextView mTvWordDynamic;
    @BindView(R.id.tvFriendDynamic)
    TextView mTvFriendDynamic;
    @BindView(R.id.tvMyHomePagePhoto)
    TextView mTvMyHomePagePhoto;
    @BindView(R.id.viewWordDynamic)
    View mViewWordDynamic;
    @BindView(R.id.viewFriendDynamic)
    View mViewFriendDynamic;
    @BindView(R.id.viewMyHomePagePhoto)
    View mViewMyHomePagePhoto;
    @BindView(R.id.vpMyHomePage)
    ViewPager mVpMyHomePage;
    @BindView(R.id.llMyHomePageActivity)
    LinearLayout mLlMyHomePageActivity;
    @BindView(R.id.rlMyHomePageBottom)
    LinearLayout mRlMyHomePageBottom;
    @BindView(R.id.add_friend)
    LinearLayout addFriend;
    @BindView(R.id.chat)
    LinearLayout chat;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.voice_video_chat)
    LinearLayout voiceVideoChat;
    @BindView(R.id.follow)
    LinearLayout follow;
    @BindView(R.id.only_add_friend_bot)
    RelativeLayout onlyAddFriendBot;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_school)
    TextView schoolName;
    @BindView(R.id.tv_job)
    TextView jobName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_emotion)
    TextView emotionContent;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.info_tip)
    ImageView infoTip;

    /**
     * Id of the profile on show. After initView it is never empty, because the own-page branch
     * replaces an empty value with the stored user id, and many handlers compare it to
     * SPUtil.getUserId() to choose between own-page and other-user behaviour.
     */
    String mFriendId;
    /**
     * Parallel to mFragmentArrays: index 0, 1 and 2 are the pager positions, and the adapter reads
     * titles by the same index.
     */
    private String[] mTabTitles = new String[3];
    /**
     * Filled in initTabAndViewPager from the three fragment fields, so it holds nulls until that
     * method has run.
     */
    private Fragment[] mFragmentArrays = new Fragment[3];
    private MyHomePageDynamicFragment mMyHomePageWordFragment;//世界动态
    private MyHomePageDynamicFragment mMyHomePageFriendFragment;
    private MyHomePagePhotoFragment mMyHomePagePhotoFragment;//相册

    /**
     * Stays null on the own page and until a successful showUser on another user's page; most
     * click handlers test it before reading the other user's data.
     */
    private UserInfo.DataBean mUserMenber;
    /**
     * Backing list of the label flow layout. On the own page a trailing null entry is appended as
     * a slot for the add-label button.
     */
    List<UserInfo.Label> labelList = new ArrayList<>();
    private boolean mIsDynamic = true;

    /**
     * Holds the single stored key of the portrait, passed to the image preview when the large head
     * is tapped.
     */
    private ArrayList<String> mHeadList = new ArrayList<>();
    private String mHeadUrl;
    /**
     * Holds the single stored key of the background image for the preview; it stays empty when a
     * built-in background is shown instead.
     */
    private ArrayList<String> mBackList = new ArrayList<>();

    /**
     * Collapse fraction of the app bar, 0 when fully expanded. It sets the compact bar's alpha and
     * also decides whether the flexible header may be stretched.
     */
    private float mPercent;
    /**
     * True when the fetched user is a friend; passed to the friend-tab fragment and to the
     * settings screen, and cleared after a friend is deleted there.
     */
    private boolean mIsFriend;
    /**
     * Set to false while a follow request is in flight so a second tap is ignored; showConcern and
     * showError set it back to true.
     */
    private boolean mCanHttpLoad = true;
    private Intent mIntent;

    private DialogGuide dialogGuide;
    /**
     * Number of profile fields found filled on the own page. When it stays below 4 the info tip
     * may be shown, both on first run and in onResume.
     */
    private int infoSize = 0;
    /**
     * One-shot flag read in onResume, which shows the info tip and clears the flag, so each time
     * it is set the tip appears at most once.
     */
    public static boolean isShowTip = false;

    @Override
    protected int getLayout() {
        return R.layout.act_user_index;
    }

    @Override
    protected void initInject() {
        // Injects the presenter that the initView requests rely on, so it has to run before
        // initView.
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Starts fully expanded; the offset listener and the flexible header both read this value.
        mPercent = 0;

        StatusUtils.overlayMode(mContext, true);
        // The bottom action bar stays hidden until showUser has decided which buttons to show.
        mRlMyHomePageBottom.setVisibility(View.GONE);
        // Must run before setMyData, which calls notifyDataSetChanged on the adapter created here.
        initRecycle();
        mFriendId = getIntent().getStringExtra("flag");

        // The own page is chosen both when no id was passed and when the id is the signed-in
        // user's own.
        if (TextUtils.isEmpty(mFriendId) || mFriendId.equals(SPUtil.getUserId())) {
            // Rewrites mFriendId to the stored user id, so the later equals calls always have a
            // non-null receiver on this branch.
            setMyData();
            ((TextView) findViewById(R.id.tv_right2_word)).setText("名片");
            ((TextView) findViewById(R.id.tv_right_word)).setText("编辑");
            // The loading dialog is dismissed by showCountInMyPage or by showError.
            mLoadDialog.showLoading();
            mPresenter.findCountInMyPage(SPUtil.getToken());
        } else {
            ((TextView) findViewById(R.id.tv_right2_word)).setText("分享");
            ((TextView) findViewById(R.id.tv_right_word)).setText("更多");
            mLoadDialog.showLoading();
            // The profile arrives in showUser. The visit request that follows is sent at the same
            // time, and its reply goes to showVisitor, which does nothing with it.
            mPresenter.getUseInfo(mFriendId);
            VisitorRequest request = new VisitorRequest();
            request.userId = mFriendId;
            mPresenter.addVisitor(SPUtil.getToken(), request);
        }
        // Runs on every app bar scroll step; it is the only place that toggles the large and
        // compact header controls.
        mAblMyHomePage.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is 0 when expanded and negative while collapsing, so its absolute
            // value over the background height gives the fraction. Example: offset -300 with a 600
            // px background gives 0.5, so the compact bar is half opaque.
            mPercent = Math.abs(verticalOffset * 1f) / mIvMyHomePageBg.getHeight();
            mRlMyHomePageTop.setAlpha(mPercent);

            mIvMyHomePageBackTop.setAlpha(mPercent);

            mTvMyHomePageNameTop.setAlpha(mPercent);

            mIvMyHomePageHeadTop.setAlpha(mPercent);

            // Only an exact 0, a fully expanded header, brings back the large back button and
            // right-hand buttons; any scroll at all hides them.
            if (mPercent == 0) {
                mIvMyHomePageBack.setVisibility(View.VISIBLE);
                ((View) ivRight.getParent()).setVisibility(View.VISIBLE);
                ((View) ivRight2.getParent()).setVisibility(View.VISIBLE);
                // The icons depend on the page owner: the own page gets the QR and edit icons,
                // another user's page the share and menu icons.
                if (mFriendId.equals(SPUtil.getUserId())) {
                    ivRight2.setImageResource(R.mipmap.wode_grzyewm);
                    ivRight.setImageResource(R.mipmap.wode_grzy_bianji);
                } else {
                    ivRight2.setImageResource(R.mipmap.wode_trsjgrzy_fx);
                    ivRight.setImageResource(R.mipmap.my_home_page_white_menu);
                }

                mIvMyHomePageHeadTop.setVisibility(View.GONE);

                mRlMyHomePageTop.setVisibility(View.GONE);
            } else {
                // INVISIBLE rather than GONE, so the hidden buttons keep their space and the
                // header layout does not shift while scrolling.
                mIvMyHomePageBack.setVisibility(View.INVISIBLE);
                ((View) ivRight.getParent()).setVisibility(View.INVISIBLE);
                ((View) ivRight2.getParent()).setVisibility(View.INVISIBLE);

                mIvMyHomePageHeadTop.setVisibility(View.VISIBLE);

                mRlMyHomePageTop.setVisibility(View.VISIBLE);
            }
        });

        // The background is the stretchable header, and stretching is allowed only while the app
        // bar is not collapsed at all.
        mFlMyHomePage.setHeader(mIvMyHomePageBg).setReadyListener(() -> mPercent <= 0);

        // Styles the first tab as selected before the pager exists, matching the pager's start
        // position of 0.
        setView(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tip is considered only on the own page with fewer than 4 filled fields, and only
        // when the static flag was set.
        if (mFriendId.equals(SPUtil.getUserId())) {
            if (infoSize < 4) {
                if (isShowTip) {
                    infoTip.setVisibility(View.VISIBLE);
                    isShowTip = false;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any finger lift anywhere on screen hides the tip; the event is still passed on, so the
        // touched view handles it as usual.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (infoTip.getVisibility() == View.VISIBLE) {
                infoTip.setVisibility(View.INVISIBLE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Needs the three fragment fields set first. Both callers create the fragments under an
     * all-null guard, so this runs once per activity.
     */
    private void initTabAndViewPager() {
        mTabTitles[0] = "世界";
        mTabTitles[1] = "朋友";
        mTabTitles[2] = "相册";

        mFragmentArrays[0] = mMyHomePageWordFragment;
        mFragmentArrays[1] = mMyHomePageFriendFragment;
        mFragmentArrays[2] = mMyHomePagePhotoFragment;

        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mVpMyHomePage.setAdapter(myViewPagerAdapter);
        // A limit of 3 keeps every page alive, so switching tabs does not recreate a fragment's
        // view.
        mVpMyHomePage.setOffscreenPageLimit(mFragmentArrays.length);

        mVpMyHomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step with swipes as well as with tab taps, since
                // setCurrentItem also ends here.
                setView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Each tab is styled on its own: the selected one gets 20sp fake-bold text and a visible
     * underline, the others 16sp plain text with the underline gone. Example: currentItem 1
     * enlarges only the friend tab and hides the world and album underlines.
     */
    private void setView(int currentItem) {
        if (currentItem == 0) {
            mTvWordDynamic.setTextSize(20f);
            mTvWordDynamic.getPaint().setFakeBoldText(true);
            mViewWordDynamic.setVisibility(View.VISIBLE);
        } else {
            mTvWordDynamic.setTextSize(16f);
            mTvWordDynamic.getPaint().setFakeBoldText(false);
            mViewWordDynamic.setVisibility(View.GONE);
        }

        if (currentItem == 1) {
            mTvFriendDynamic.setTextSize(20f);
            mTvFriendDynamic.getPaint().setFakeBoldText(true);
            mViewFriendDynamic.setVisibility(View.VISIBLE);
        } else {
            mTvFriendDynamic.setTextSize(16f);
            mTvFriendDynamic.getPaint().setFakeBoldText(false);
            mViewFriendDynamic.setVisibility(View.GONE);
        }

        if (currentItem == 2) {
            mTvMyHomePagePhoto.setTextSize(20f);
            mTvMyHomePagePhoto.getPaint().setFakeBoldText(true);
            mViewMyHomePagePhoto.setVisibility(View.VISIBLE);
        } else {
            mTvMyHomePagePhoto.setTextSize(16f);
            mTvMyHomePagePhoto.getPaint().setFakeBoldText(false);
            mViewMyHomePagePhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCountInMyPage(BaseModel<MyDynamicNumBean> baseModel) {
        // Counts are shown only on code 200; any other code shows the server message in a failure
        // toast.
        mLoadDialog.dismissLoading();
        if (baseModel.code == 200) {
            // StringUtils.lastNum formats the raw follow and fan counts before they are shown.
            mTvMyHomePageFollowNum.setText(StringUtils.lastNum(baseModel.data.concernCount));
            mTvMyHomePageFansNum.setText(StringUtils.lastNum(baseModel.data.concernedCount));
        } else
            ToastUitl.showToastImg(baseModel.msg, "toast_failed");
    }

    /**
     * Fills the own page entirely from SPUtil. Each filled field adds one to infoSize, and
     * emotionData adds its own, so the total decides the info tip.
     */
    private void setMyData() {
        mFriendId = SPUtil.getUserId();
        // An empty stored key falls back to a built-in background chosen by dress type.
        setPhotoData(SPUtil.getBgImg());
        mHeadList.clear();
        mHeadList.add(SPUtil.getHeadImg());
        try {
            // The stored key is turned into a presigned URL valid for Constants.bucket_name_TIME
            // and loaded into both the large and the compact head. On ClientException neither
            // image is loaded and the exception is only printed.
            mHeadUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), SPUtil.getHeadImg(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(mHeadUrl))
                    .placeholder(R.mipmap.head_default)
                    .into(mIvMyHomePageHead);

            Glide.with(mContext).load(new MyGlideUrl(mHeadUrl))
                    .placeholder(R.mipmap.head_default)
                    .into(mIvMyHomePageHeadTop);
        } catch (ClientException e) {
            e.printStackTrace();
        }

        mTvMyHomePageNameTop.setText(SPUtil.getNickname());
        mTvMyHomePageName.setText(SPUtil.getNickname());
        // The own page has no friend remark, so the secondary name line is hidden.
        mTvMyHomePageNameOrNote.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(SPUtil.getSignature())) {
            infoSize++;
            mTvMyHomePageAutograph.setText(SPUtil.getSignature());
        }
        // Only sex values 1 and 2 count as filled and get an icon; any other value leaves the name
        // without a drawable.
        if (SPUtil.getSex() == 1 || SPUtil.getSex() == 2) {
            infoSize++;
            if (SPUtil.getSex() == 1) {
                Drawable drawable = ContextCompat.getDrawable(UserIndexAct.this, R.mipmap.sex_boy);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its intrinsic size first or it would not show.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTvMyHomePageName.setCompoundDrawables(null, null, drawable, null);
            } else if (SPUtil.getSex() == 2) {
                Drawable drawable = ContextCompat.getDrawable(UserIndexAct.this, R.mipmap.sex_girl);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mTvMyHomePageName.setCompoundDrawables(null, null, drawable, null);
            }
        }
        String address = "";
        String province = "";
        String city = "";
        if (!TextUtils.isEmpty(SPUtil.getProvince())) {
            province = SPUtil.getProvince();
        }
        if (!TextUtils.isEmpty(SPUtil.getCity())) {
            city = SPUtil.getCity();
        }
        // The address chip is shown only when a province is stored; a city alone hides it.
        if (!TextUtils.isEmpty(province)) {
            infoSize++;
            tvAddress.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.wode_grzy_dingwei);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvAddress.setCompoundDrawables(drawable, null, null, null);
            // For the four municipalities the province already names the city, so only it is
            // shown. Otherwise a city is joined with a dash, e.g. province "A" and city "B" give
            // "A—B", and without a city only the province appears.
            if (province.contains("上海") || province.contains("北京") || province.contains("天津") || province.contains("重庆")) {
                address = province;
            } else if (!TextUtils.isEmpty(city)) {
                address = province + "—" + city;
            } else {
                address = province;
            }
            tvAddress.setText(address);
            tvAddress.setBackgroundResource(R.drawable.boader_b_w10_26);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        // emotionData adds to infoSize itself when the stored state is from 1 to 8.
        emotionData(SPUtil.getEmotionState());
        String industryName = "";
        if (!TextUtils.isEmpty(SPUtil.getIndustry())) {
            infoSize++;
            // && binds tighter than ||, so the industry is used when the detail equals "其他" or is
            // empty, and the detail otherwise. Example: industry "X" with detail "其他" shows "X",
            // while detail "Y" shows "Y".
            if (!TextUtils.isEmpty(SPUtil.getIndustryDetail()) && TextUtils.equals("其他", SPUtil.getIndustryDetail()) || TextUtils.isEmpty(SPUtil.getIndustryDetail())) {
                industryName = SPUtil.getIndustry();
            } else {
                industryName = SPUtil.getIndustryDetail();
            }
        }
        // The value "无" hides the job chip just as an empty one does.
        if (TextUtils.isEmpty(industryName) || TextUtils.equals(industryName, "无")) {
            jobName.setVisibility(View.GONE);
        } else {
            jobName.setVisibility(View.VISIBLE);
            jobName.setText(industryName);
            jobName.setBackgroundResource(R.drawable.boader_b_w10_26);
        }
        if (!TextUtils.isEmpty(SPUtil.getConstellation())) {
            infoSize++;
            tvConstellation.setVisibility(View.VISIBLE);
            tvConstellation.setText(SPUtil.getConstellation());
            tvConstellation.setBackgroundResource(R.drawable.boader_b_w10_26);
        } else {
            tvConstellation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(SPUtil.getSchool())) {
            infoSize++;

            schoolName.setVisibility(View.VISIBLE);
            schoolName.setText(SPUtil.getSchool());
            schoolName.setBackgroundResource(R.drawable.boader_b_w10_26);
        } else {
            schoolName.setVisibility(View.GONE);
        }
        // A first-run tip: shown when fewer than 4 fields are filled and the guide key was never
        // stored, and the key is stored at once so it appears only the first time.
        if (infoSize < 4) {
            if (TextUtils.isEmpty(SPUtil.getString("userindex_info_guide"))) {
                infoTip.setVisibility(View.VISIBLE);
                SPUtil.putString("userindex_info_guide", "userindex_info_guide");
            }
        }
        // Labels are copied into labelList rather than replacing the list object, because the
        // adapter was built around this same list.
        if (SPUtil.getLabel() != null) {
            List<UserInfo.Label> labels = SPUtil.getLabel();
            this.labelList.clear();
            for (UserInfo.Label label : labels) {
                this.labelList.add(label);
            }
        }
        // Appends the null placeholder at the end; bindDataToView turns the last position into the
        // add-label button on the own page.
        labelList.add(labelList.size(), null);
        flowLayoutAdapter.notifyDataSetChanged();
        // Fragments are built only once. On the own page both dynamic fragments get true as their
        // first argument, while showUser passes mIsFriend for the friend tab.
        if (mMyHomePageWordFragment == null && mMyHomePageFriendFragment == null && mMyHomePagePhotoFragment == null) {
            mMyHomePageWordFragment = new MyHomePageDynamicFragment(true, mFriendId, 0, "");
            mMyHomePageFriendFragment = new MyHomePageDynamicFragment(true, mFriendId, 1, "");
            mMyHomePagePhotoFragment = (MyHomePagePhotoFragment) MyHomePagePhotoFragment.newInstance(mFriendId);
            initTabAndViewPager();
        }
    }

    /**
     * Maps emotion states 1 to 8 to their labels. It first adds one to infoSize and takes it back
     * in the default case, where the chip is hidden, so a caller that re-runs it must first undo
     * any count from an earlier run.
     */
    private void emotionData(int emotionText) {
        emotionContent.setVisibility(View.VISIBLE);
        emotionContent.setBackgroundResource(R.drawable.boader_b_w10_26);
        infoSize++;
        switch (emotionText) {
            case 1:
                emotionContent.setText("母胎solo");
                break;
            case 2:
                emotionContent.setText("今日等撩");
                break;
            case 3:
                emotionContent.setText("享受狗生");
                break;
            case 4:
                emotionContent.setText("怦然心动");
                break;
            case 5:
                emotionContent.setText("鱼塘被承包");
                break;
            case 6:
                emotionContent.setText("稳定甜蜜");
                break;
            case 7:
                emotionContent.setText("一言难尽");
                break;
            case 8:
                emotionContent.setText("习惯失恋");
                break;
            default:
                infoSize--;
                emotionContent.setVisibility(View.GONE);
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Runs on the main thread. Each code updates one part of the page, and codes that are not
        // listed are ignored.
        if (event != null) {
            switch (event.getCode()) {
                case 17:
                    try {
                        // Code 17 carries a new portrait key, which is presigned and reloaded into
                        // both head views the same way as in setMyData.
                        mHeadUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), (String) event.getData(), Constants.bucket_name_TIME);
                        Glide.with(mContext).load(new MyGlideUrl(mHeadUrl))
                                .placeholder(R.mipmap.head_default)
                                .into(mIvMyHomePageHead);
                        Glide.with(mContext).load(new MyGlideUrl(mHeadUrl))
                                .placeholder(R.mipmap.head_default)
                                .into(mIvMyHomePageHeadTop);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                    break;

                case 18:
                    try {
                        // Code 18 carries a new background key, which is presigned and loaded into
                        // the header background.
                        String bgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), (String) event.getData(), Constants.bucket_name_TIME);
                        Glide.with(mContext).load(new MyGlideUrl(bgUrl))
                                .placeholder(R.drawable.picture_default)
                                .into(mIvMyHomePageBg);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    // Code 5 updates both the large and the compact name; code 32 below updates
                    // only the large one.
                    mTvMyHomePageName.setText((String) event.getData());
                    mTvMyHomePageNameTop.setText((String) event.getData());
                    break;
                case 6:
                    mTvMyHomePageAutograph.setText((String) event.getData());
                    break;

                case 7:
                    // Code 7 carries the sex as an Integer. Only 1 and 2 change the icon; other
                    // values leave the current one in place.
                    if((Integer) event.getData()==1){
                        Drawable drawable = ContextCompat.getDrawable(UserIndexAct.this, R.mipmap.sex_boy);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        UserIndexAct.this.mTvMyHomePageName.setCompoundDrawables(null, null, drawable, null);
                    }else if((Integer) event.getData()==2){
                        Drawable drawable = ContextCompat.getDrawable(UserIndexAct.this, R.mipmap.sex_girl);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        UserIndexAct.this.mTvMyHomePageName.setCompoundDrawables(null, null, drawable, null);
                    }
                    break;
                case 8:
                    tvConstellation.setText((String) event.getData());
                    break;
                case 9:
                    // Code 9 always shows the address chip. A municipality is cut to its first two
                    // characters, e.g. "北京市…" becomes "北京", and any other text is shown whole.
                    tvAddress.setVisibility(View.VISIBLE);
                    String address = (String) event.getData();
                    Drawable drawable = ContextCompat.getDrawable(UserIndexAct.this, R.mipmap.wode_grzy_dingwei);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    UserIndexAct.this.tvAddress.setCompoundDrawables(drawable, null, null, null);
                    if (address.contains("上海") || address.contains("北京") || address.contains("天津") || address.contains("重庆")) {
                        tvAddress.setText(address.substring(0, 2));
                    } else {
                        tvAddress.setText(address);
                    }
                    tvAddress.setBackgroundResource(R.drawable.boader_b_w10_26);
                    break;
                case 35:
                    // Code 35 carries a job name; the value "无" hides the chip, matching
                    // setMyData.
                    if (TextUtils.equals((String) event.getData(), "无")) {
                        jobName.setVisibility(View.GONE);
                    } else {
                        jobName.setVisibility(View.VISIBLE);
                        jobName.setText((String) event.getData());
                        jobName.setBackgroundResource(R.drawable.boader_b_w10_26);

                    }
                    break;
                case 40:
                    // Code 40 always shows the school chip with the text it carries.
                    schoolName.setVisibility(View.VISIBLE);
                    schoolName.setText((String) event.getData());
                    schoolName.setBackgroundResource(R.drawable.boader_b_w10_26);
                    break;
                case 32:
                    mTvMyHomePageName.setText((String) event.getData());
                    break;
                case 21:
                    // Code 21 reloads the labels from SPUtil and re-appends the null placeholder,
                    // mirroring the own-page setup in setMyData.
                    List<UserInfo.Label> labels = SPUtil.getLabel();
                    this.labelList.clear();
                    for (UserInfo.Label label : labels) {
                        this.labelList.add(label);
                    }
                    labelList.add(labelList.size(), null);
                    flowLayoutAdapter.notifyDataSetChanged();
                    break;
                case 16:
                    // Code 16 removes the count of a visible emotion chip first, because
                    // emotionData adds it again; without this a repeated change would raise
                    // infoSize twice for one field.
                    if (emotionContent.getVisibility() == View.VISIBLE) {
                        infoSize--;
                    }
                    emotionData(SPUtil.getEmotionState());
                    break;
            }
        }
    }

    private FlowLayoutAdapter flowLayoutAdapter;

    /**
     * Builds the label adapter over labelList, so later changes only need notifyDataSetChanged.
     */
    private void initRecycle() {
        // Palette of six label backgrounds, picked at random per binding, so a label's colour can
        // change whenever it is rebound.
        List<Integer> colors = new ArrayList<>();
        colors.clear();
        colors.add(R.drawable.border_label_bg1);
        colors.add(R.drawable.border_label_bg2);
        colors.add(R.drawable.border_label_bg3);
        colors.add(R.drawable.border_label_bg4);
        colors.add(R.drawable.border_label_bg5);
        colors.add(R.drawable.border_label_bg6);
        flowLayoutAdapter = new FlowLayoutAdapter<UserInfo.Label>(labelList) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, UserInfo.Label data) {

                TextView labelName = (TextView) holder.getView(R.id.text);
                UserInfo.Label labelBean = data;
                // On the own page the last position holds the null placeholder and becomes the add
                // button. The placeholder is removed from labelList here, so the JSON handed to
                // AllLabelNewAct holds only the real labels.
                if (((mFriendId.equals(SPUtil.getUserId())) && (position == labelList.size() - 1))) {
                    labelName.setText("+  添加标签");
                    labelName.setBackgroundResource(R.drawable.border_label_bg5);
                    labelList.remove(position);

                    labelName.setOnClickListener(v -> {
                        Intent intent = new Intent();
                        intent.putExtra("selectLabel", new Gson().toJson(labelList));
                        intent.setClass(UserIndexAct.this, AllLabelNewAct.class);
                        UserIndexAct.this.startActivity(intent);

                    });
                } else {
                    labelName.setText(labelBean.getName());
                    // Math.random() is in [0, 1), so with six colours the cast gives an index from
                    // 0 to 5.
                    int number = (int) (Math.random() * colors.size());
                    labelName.setBackgroundResource(colors.get(number));
                }

            }

            @Override
            public void onItemClick(View view, int position, UserInfo.Label data) {
                // Only the own page opens the label editor; taps on another user's labels do
                // nothing.
                if (mFriendId.equals(SPUtil.getUserId())) {
                    Intent intent = new Intent();
                    intent.putExtra("selectLabel", new Gson().toJson(labelList));
                    intent.setClass(UserIndexAct.this, AllLabelNewAct.class);
                    UserIndexAct.this.startActivity(intent);
                }
            }

            @Override
            public int getItemLayoutID(int position, UserInfo.Label data) {
                return R.layout.layout_item_lable;
            }
        };
        mRvMyHomePageLabel.setAdapter(flowLayoutAdapter);
        // Labels beyond two lines are not shown.
        mRvMyHomePageLabel.setMaxLines(2);//设置最大行数
    }

    private void setPhotoData(String photoUrl) {
        // A non-empty key is recorded for the preview and loaded through a presigned URL. An empty
        // key picks a built-in image by dress type 0 to 3, and any other dress type leaves the
        // image unchanged.
        if (!TextUtils.isEmpty(photoUrl)) {
            mBackList.clear();
            mBackList.add(photoUrl);
            try {
                String imgUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), photoUrl, Constants.bucket_name_TIME);
                Glide.with(mContext).load(new MyGlideUrl(imgUrl))
                        .placeholder(R.drawable.picture_default)
                        .into(mIvMyHomePageBg);
            } catch (ClientException e) {
                e.printStackTrace();
            }
        } else {
            if (SPUtil.getDressType() == 0) {
                mIvMyHomePageBg.setImageResource(R.mipmap.user_index_bg);
            } else if (SPUtil.getDressType() == 1) {
                mIvMyHomePageBg.setImageResource(R.mipmap.wechatims111);
            } else if (SPUtil.getDressType() == 2) {
                mIvMyHomePageBg.setImageResource(R.mipmap.wechatims112);
            } else if (SPUtil.getDressType() == 3) {
                mIvMyHomePageBg.setImageResource(R.mipmap.wechatims113);
            }
        }
    }

    @Override
    public void showUser(UserInfo baseModel) {
        // Non-200 codes only show the server message; the bottom bar then stays hidden and no tabs
        // are built.
        mLoadDialog.dismissLoading();
        if (baseModel.getCode() == 200) {
            // Leaves 49dp at the bottom for the action bar shown by setUserData; showError sets
            // this margin back to 0 when offline.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlMyHomePageActivity.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, DensityUtil.dp2px(mContext, 49));
            setUserData(baseModel);
            // Fragments are built after setUserData so that mIsFriend already holds the fetched
            // friend status; built earlier, the friend tab would get its default false.
            if (mMyHomePageWordFragment == null && mMyHomePageFriendFragment == null && mMyHomePagePhotoFragment == null) {
                mMyHomePageWordFragment = new MyHomePageDynamicFragment(true, mFriendId, 0, "");
                mMyHomePageFriendFragment = new MyHomePageDynamicFragment(mIsFriend, mFriendId, 1, "");
                mMyHomePagePhotoFragment = (MyHomePagePhotoFragment) MyHomePagePhotoFragment.newInstance(mFriendId);
                initTabAndViewPager();
            }
        } else {
            ToastUitl.showToastImg(baseModel.getMsg(), "toast_failed");
        }
    }

    private void setUserData(UserInfo baseModel) {
        mUserMenber = baseModel.getData();
        // The background is applied before the null check, so a reply without userVo still gets a
        // background and then leaves the rest at its defaults.
        if (mUserMenber != null && mUserMenber.getUserVo() != null) {
            setPhotoData(mUserMenber.getUserVo().getBackground());
        }
        UserInfo.UserVo userVo = mUserMenber != null ? mUserMenber.getUserVo() : null;
        if (userVo == null) {
            return;
        }
        mHeadList.clear();
        mHeadList.add(userVo.getPortrait());
        try {
            mHeadUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), userVo.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(mHeadUrl))
                    .placeholder(R.mipmap.head_default)
                    .into(mIvMyHomePageHead);
            Glide.with(mContext).load(new MyGlideUrl(mHeadUrl))
                    .placeholder(R.mipmap.head_default)
                    .into(mIvMyHomePageHeadTop);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        mTvMyHomePageNameTop.setText(userVo.getNickname());
        // A friend remark takes the main name slot, with the nickname moved to the secondary line
        // after "昵称："; without a remark the nickname is shown and the secondary line is hidden.
        if (userVo.getFriendsMark() == null || userVo.getFriendsMark().isEmpty()) {
            mTvMyHomePageName.setText(userVo.getNickname());
            mTvMyHomePageNameOrNote.setVisibility(View.GONE);
        } else {
            mTvMyHomePageName.setText(userVo.getFriendsMark());
            mTvMyHomePageNameOrNote.setVisibility(View.VISIBLE);
            mTvMyHomePageNameOrNote.setText("昵称：" + userVo.getNickname());
        }
        if (userVo.getSex() == 1) {

            Drawable drawable = ContextCompat.getDrawable(UserIndexAct.this, R.mipmap.sex_boy);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvMyHomePageName.setCompoundDrawables(null, null, drawable, null);
        } else if (userVo.getSex() == 2) {
            Drawable drawable = ContextCompat.getDrawable(UserIndexAct.this, R.mipmap.sex_girl);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mTvMyHomePageName.setCompoundDrawables(null, null, drawable, null);
        }
        if (!TextUtils.isEmpty(userVo.getSignature())) {
            mTvMyHomePageAutograph.setVisibility(View.VISIBLE);
            mTvMyHomePageAutograph.setText(userVo.getSignature());
        } else {
            // INVISIBLE keeps the signature's space in the header when it is empty.
            mTvMyHomePageAutograph.setVisibility(View.INVISIBLE);
        }
        String address = "";
        String province = "";
        String city = "";
        if (!TextUtils.isEmpty(userVo.getProvince())) {
            province = userVo.getProvince();
        }
        if (!TextUtils.isEmpty(userVo.getCity())) {
            city = userVo.getCity();
        }
        // Same address rule as setMyData: municipalities show the province alone, other provinces
        // add the city after a dash when there is one.
        if (!TextUtils.isEmpty(province)) {
            tvAddress.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.wode_grzy_dingwei);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvAddress.setCompoundDrawables(drawable, null, null, null);
            if (province.contains("上海") || province.contains("北京") || province.contains("天津") || province.contains("重庆")) {
                address = province;
            } else if (!TextUtils.isEmpty(city)) {
                address = province + "—" + city;
            } else {
                address = province;
            }
            tvAddress.setText(address);
            tvAddress.setBackgroundResource(R.drawable.boader_b_w10_26);
        } else {
            tvAddress.setVisibility(View.GONE);
        }
        emotionData(userVo.getEmotionState());
        String job = "";
        if (!TextUtils.isEmpty(userVo.getIndustry())) {

            // Same precedence as in setMyData: the industry is used when the detail is "其他" or
            // empty, and the detail otherwise.
            if (!TextUtils.isEmpty(userVo.getIndustryDetail()) && TextUtils.equals("其他", userVo.getIndustryDetail()) || TextUtils.isEmpty(userVo.getIndustryDetail())) {
                job = userVo.getIndustry();
            } else {
                job = userVo.getIndustryDetail();
            }
        }
        if (TextUtils.isEmpty(job) || TextUtils.equals(job, "无")) {
            jobName.setVisibility(View.GONE);
        } else {
            jobName.setVisibility(View.VISIBLE);
            jobName.setText(job);
            jobName.setBackgroundResource(R.drawable.boader_b_w10_26);

        }
        if (!TextUtils.isEmpty(userVo.getConstellation())) {
            tvConstellation.setVisibility(View.VISIBLE);
            tvConstellation.setText(userVo.getConstellation());
            tvConstellation.setBackgroundResource(R.drawable.boader_b_w10_26);
        } else {
            tvConstellation.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(userVo.getSchool())) {
            schoolName.setVisibility(View.VISIBLE);
            schoolName.setText(userVo.getSchool());
            schoolName.setBackgroundResource(R.drawable.boader_b_w10_26);
        } else {
            schoolName.setVisibility(View.INVISIBLE);
        }
        // Follow and fan counts come with the profile reply here rather than from
        // findCountInMyPage.
        mTvMyHomePageFollowNum.setText(StringUtils.lastNum(mUserMenber.getConcernCount().getConcernCount()));
        mTvMyHomePageFansNum.setText(StringUtils.lastNum(mUserMenber.getConcernCount().getConcernedCount()));
        // Another user's labels get no placeholder. When the reply has no label list, the whole
        // label area and its divider line are hidden.
        if (mUserMenber.getLabelList() != null) {
            List<UserInfo.Label> labels = mUserMenber.getLabelList();
            this.labelList.clear();
            for (UserInfo.Label label : labels) {
                this.labelList.add(label);
            }
            flowLayoutAdapter.notifyDataSetChanged();
        } else {
            labelLayout.setBackground(null);
            mRvMyHomePageLabel.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        // isConcern 0 or 2 means the follow button is offered, so the full bottom bar is shown.
        // For other values the follow button is removed, and a friend still gets the bottom bar
        // while a non-friend gets only the add-friend bar.
        isConcern = userVo.getConcernedStatus();
        if (isConcern == 0 || isConcern == 2) {
            mRlMyHomePageBottom.setVisibility(View.VISIBLE);
            onlyAddFriendBot.setVisibility(View.GONE);
        } else {
            follow.setVisibility(View.GONE);
            if (userVo.isFriend()) {
                mRlMyHomePageBottom.setVisibility(View.VISIBLE);
                onlyAddFriendBot.setVisibility(View.GONE);
            } else {
                // The first time (no "userindex_add" key) a guide dialog is shown and the
                // add-friend bar stays invisible until the dialog calls back or is cancelled;
                // either path shows the bar and stores the key.
                boolean isAdd = TextUtils.isEmpty(SPUtil.getString("userindex_add"));
                if (isAdd) {
                    dialogGuide = new DialogGuide(mContext, "userindex_follow");
                    dialogGuide.show();
                    onlyAddFriendBot.setVisibility(View.INVISIBLE);
                    dialogGuide.setOnCallBack(v -> {
                        onlyAddFriendBot.setVisibility(View.VISIBLE);
                        SPUtil.putString("userindex_add", "userindex_add");
                    });
                    dialogGuide.setOnCancelListener(dialog -> {
                        onlyAddFriendBot.setVisibility(View.VISIBLE);
                        SPUtil.putString("userindex_add", "userindex_add");
                    });
                } else {
                    onlyAddFriendBot.setVisibility(View.VISIBLE);

                }
                mRlMyHomePageBottom.setVisibility(View.GONE);
            }
        }
        // Friends get chat and call buttons instead of add-friend. The one-time chat guide is
        // keyed by "userindex_chat", and its variant depends on whether the follow button was
        // removed above.
        if (userVo.isFriend()) {
            mIsFriend = true;
            addFriend.setVisibility(View.GONE);
            boolean isChat = TextUtils.isEmpty(SPUtil.getString("userindex_chat"));
            if (isChat) {
                if (follow.getVisibility() == View.GONE)
                    dialogGuide = new DialogGuide(mContext, "userindex_follow_chat");
                else dialogGuide = new DialogGuide(mContext, "userindex_not_follow_chat");

                dialogGuide.show();
                chat.setVisibility(View.INVISIBLE);
                voiceVideoChat.setVisibility(View.INVISIBLE);
                dialogGuide.setOnCallBack(v -> {
                    chat.setVisibility(View.VISIBLE);
                    voiceVideoChat.setVisibility(View.VISIBLE);
                    SPUtil.putString("userindex_chat", "userindex_chat");
                });
                dialogGuide.setOnCancelListener(dialog -> {
                    chat.setVisibility(View.VISIBLE);
                    voiceVideoChat.setVisibility(View.VISIBLE);
                    SPUtil.putString("userindex_chat", "userindex_chat");
                });
            } else {
                chat.setVisibility(View.VISIBLE);
                voiceVideoChat.setVisibility(View.VISIBLE);
            }
        } else {
            mIsFriend = false;
            // A non-friend whose follow button is showing gets the add guide. It shares the
            // "userindex_add" key with the add-friend bar guide, so only one of the two ever
            // appears.
            if (follow.getVisibility() == View.VISIBLE) {
                boolean isAdd = TextUtils.isEmpty(SPUtil.getString("userindex_add"));
                if (isAdd) {
                    dialogGuide = new DialogGuide(mContext, "userindex_not_follow");
                    dialogGuide.show();
                    addFriend.setVisibility(View.INVISIBLE);
                    dialogGuide.setOnCallBack(v -> {
                        addFriend.setVisibility(View.VISIBLE);
                        SPUtil.putString("userindex_add", "userindex_add");
                    });
                    dialogGuide.setOnCancelListener(dialog -> {
                        addFriend.setVisibility(View.VISIBLE);
                        SPUtil.putString("userindex_add", "userindex_add");
                    });

                } else {
                    addFriend.setVisibility(View.VISIBLE);

                }
            } else {
                addFriend.setVisibility(View.VISIBLE);
            }
            // Non-friends cannot chat or call, so both buttons are removed from the bar.
            chat.setVisibility(View.GONE);
            voiceVideoChat.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.add_friend, R.id.chat, R.id.tvMyHomePageNameOrNote, R.id.tvMyHomePageName, R.id.tvMyHomePageAutograph, R.id.info,
            R.id.tv_school, R.id.only_add_friend_bot, R.id.follow, R.id.ivMyHomePageBack, R.id.ivMyHomePageBackTop, R.id.ivMyHomePageBg,
            R.id.ivMyHomePageHead, R.id.iv_right2, R.id.iv_right, R.id.llMyHomePageFans, R.id.llMyHomePageFollow, R.id.rlMyHomePagePhoto,
            R.id.rlWordDynamic, R.id.rlFriendDynamic, R.id.voice_video_chat})
    public void onClick(View view) {
        // Most cases check mUserMenber, so taps do nothing before another user's profile has
        // arrived and on the own page, where it stays null.
        switch (view.getId()) {
            case R.id.voice_video_chat:
                if (mUserMenber != null) {
                    voiceVideoChat();
                }
                break;
            case R.id.info:
            case R.id.tv_school:
            case R.id.tvMyHomePageName:
            case R.id.tvMyHomePageNameOrNote:
            case R.id.tvMyHomePageAutograph:
                // On another user's page this opens UserInfoAct with the user data and stores the
                // labels as JSON under "labelList"; if the fetched user is the signed-in one,
                // nothing happens.
                if (mUserMenber != null) {
                    if (!mUserMenber.getUserVo().getId().equals(SPUtil.getUserId())) {
                        getIntentBundle(UserInfoAct.class, mUserMenber.getUserVo());
                        String str = new Gson().toJson(mUserMenber.getLabelList());
                        SPUtil.putString("labelList", str);
                    }

                } else {
                    // On the own page, where mUserMenber is null, these taps open the background
                    // preview when a background key is known.
                    if (!mBackList.isEmpty()) {
                        ImageOrVideoDetailActivity.openActivity(mContext, 0, mBackList, view);
                    }
                }
                break;

            case R.id.only_add_friend_bot:
            case R.id.add_friend:
                if (mUserMenber != null) {
                    // Passes the other user's id, portrait key, nickname and signature to the
                    // add-friend screen.
                    Intent intent = new Intent(mContext, AddFriendAct.class);
                    intent.putExtra("userId", mUserMenber.getUserVo().getId());
                    intent.putExtra("head", mUserMenber.getUserVo().getPortrait());
                    intent.putExtra("name", mUserMenber.getUserVo().getNickname());
                    intent.putExtra("sig", mUserMenber.getUserVo().getSignature());
                    mContext.startActivity(intent);
                }
                break;
            case R.id.chat:
                if (mUserMenber != null) {
                    SessionHelper.startP2PSession(mContext, mUserMenber.getUserVo().getId());
                }
                break;
            case R.id.ivMyHomePageBack://返回上一页
                onBackPressedSupport();
                break;
            case R.id.ivMyHomePageBackTop:
                onBackPressedSupport();
                break;
            case R.id.ivMyHomePageBg://大背景
                if (!mBackList.isEmpty()) {
                    ImageOrVideoDetailActivity.openActivity(mContext, 0, mBackList, view);
                }
                break;
            case R.id.ivMyHomePageHead://大头像
                if (!mHeadList.isEmpty()) {
                    ImageOrVideoDetailActivity.openActivity(mContext, 0, mHeadList, view);
                }
                break;
            case R.id.iv_right:
                // The own page goes to profile editing. Another user's page opens settings for a
                // result, passing the friend and follow state that onActivityResult later updates
                // from.
                if (mFriendId.equals(SPUtil.getUserId())) {
                    getIntent(EditInfoAct.class);
                } else {
                    if (mUserMenber != null) {
                        mIntent = new Intent(UserIndexAct.this, UserSettingAct.class);
                        mIntent.putExtra("isFriend", mIsFriend);
                        mIntent.putExtra("id", mUserMenber.getUserVo().getId());
                        mIntent.putExtra("isConcern", isConcern);
                        mIntent.putExtra("userVo", mUserMenber.getUserVo());
                        startActivityForResult(mIntent, REQUEST_NEXT);
                    }
                }
                break;
            case R.id.iv_right2:
                // The own page opens the QR code screen with type "1"; another user's page opens a
                // share dialog built from that user's id, nickname, code, portrait and signature.
                if (mFriendId.equals(SPUtil.getUserId())) {
                    Intent intent = new Intent(UserIndexAct.this, MyQRCodeActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else if (mUserMenber != null) {//分享
                    DialogDynamicMore dialogDynamicMore = new DialogDynamicMore(mContext);
                    dialogDynamicMore.setFlag("share");
                    dialogDynamicMore.shareCard(7, mUserMenber.getUserVo().getId(),
                            mUserMenber.getUserVo().getNickname(),
                            mUserMenber.getUserVo().getBonCode(), mUserMenber.getUserVo().getPortrait(), "image/format,webp/quality,q_50/resize,m_mfit,h_50,w_50", mUserMenber.getUserVo().getSignature());
                    dialogDynamicMore.show();
                }
                break;
            case R.id.follow:
                // mCanHttpLoad blocks repeat taps until showConcern or showError. isConcern 0 or 2
                // sends 1 to follow, and 1 or 3 sends 0 to unfollow.
                if (mUserMenber != null && mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    if (isConcern == 0 || isConcern == 2) {
                        mPresenter.getConcern(SPUtil.getToken(), mUserMenber.getUserVo().getId(), 1);
                    } else if (isConcern == 1 || isConcern == 3) {
                        mPresenter.getConcern(SPUtil.getToken(), mUserMenber.getUserVo().getId(), 0);
                    }
                }
                break;
            case R.id.llMyHomePageFans:
                // Fans and follows open the same screen, told apart by type 1 and type 0, for the
                // profile's owner.
                mIntent = new Intent(mContext, FollowActivity.class);
                mIntent.putExtra("type", 1);
                mIntent.putExtra("friendId", mFriendId);
                startActivity(mIntent);
                break;
            case R.id.llMyHomePageFollow:
                mIntent = new Intent(mContext, FollowActivity.class);
                mIntent.putExtra("type", 0);
                mIntent.putExtra("friendId", mFriendId);
                startActivity(mIntent);
                break;
            case R.id.rlWordDynamic://切换动态
                // setCurrentItem also fires onPageSelected, so the tab styling follows without a
                // direct setView call.
                mVpMyHomePage.setCurrentItem(0);
                break;
            case R.id.rlFriendDynamic://切换动态
                mVpMyHomePage.setCurrentItem(1);
                break;
            case R.id.rlMyHomePagePhoto://切换相册
                mVpMyHomePage.setCurrentItem(2);
                break;
        }
    }

    public void voiceVideoChat() {
        // Calls need the draw-over-apps permission. Without it a dialog explains this and its
        // confirm button opens the system setting; with it a menu offers video, voice or cancel.
        if (!isCanDrawOverlays()) {
            CustomDialog.Builder builder1 = new CustomDialog.Builder(UserIndexAct.this, UserIndexAct.this);
            builder1.setMessage("请开启音视频通话相关权限");
            builder1.setTitle("开启权限");
            builder1.setPositiveButton("确定", (dialog, i) -> {
                dialog.dismiss();
                requestAlertWindowPermission();
            });
            builder1.setNegativeButton("取消",
                    (dialog, which) -> dialog.dismiss());
            builder1.create().show();

        } else {
            CustomAlertDialog alertDialog = new CustomAlertDialog(this);
            alertDialog.setTitleView(false);
            alertDialog.addItem("视频通话", () -> {
                // Each call type checks the network first and shows a network toast instead of
                // calling when offline.
                if (NetworkUtil.isNetAvailable(UserIndexAct.this)) {
                    startAudioVideoCall(AVChatType.VIDEO);
                } else {
                    ToastUitl.showToastImg("", "toast_network");
                }

            });
            alertDialog.addItem("语音通话", () -> {
                if (NetworkUtil.isNetAvailable(UserIndexAct.this)) {
                    startAudioVideoCall(AVChatType.AUDIO);
                } else {
                    ToastUitl.showToastImg("", "toast_network");
                }
            });
            alertDialog.addItem("取消", alertDialog::dismiss);
            alertDialog.show();

        }
    }

    /**
     * 发起云信音频视频通话
     */
    public void startAudioVideoCall(AVChatType callType) {
        // Only reached from voiceVideoChat, whose click handler has already checked mUserMenber.
        // The call goes to the other user's id with the display name looked up through
        // UserInfoHelper.
        if (!TextUtils.isEmpty(mUserMenber.getUserVo().getId())) {
            AVChatKit.outgoingCall(UserIndexAct.this, mUserMenber.getUserVo().getId(), UserInfoHelper.getUserDisplayName(mUserMenber.getUserVo().getId()), callType.getValue(), 1);
        }
    }


    /**
     * Settings.canDrawOverlays is called through reflection. Below Android M the result is always
     * true, and on any exception it also stays true.
     */
    private boolean isCanDrawOverlays() {
        Boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Method method = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) method.invoke(null, UserIndexAct.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void requestAlertWindowPermission() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        // The package URI opens the overlay setting for this app rather than the general list.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Follow state from the profile reply and later updates: 0 and 2 offer the follow button, 1
     * and 3 mean the user is already followed. Following moves 0 to 1 and 2 to 3, and unfollowing
     * reverses it.
     */
    private int isConcern;

    @Override
    public void showConcern(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        // On success the state flips and the button follows it: 0 becomes 1 ("已关注"), 2 becomes 3
        // ("互相关注"), and 1 or 3 go back to "关注". Only a new follow sets RESULT_OK with
        // "userIndexConcern" true for the caller.
        if (smsCode.getCode() == 200) {
            if (isConcern == 0) {//单向关注
                follow.setBackgroundResource(R.drawable.boader_f5_e8);
                tvFollow.setText("已关注");
                ivFollow.setImageResource(R.mipmap.wd_trsjgrzy_ygz);
                isConcern = 1;
                setResult(RESULT_OK, new Intent().putExtra("userIndexConcern", true));
            } else if (isConcern == 1) {//取消关注
                follow.setBackgroundResource(R.drawable.boader_yellow18);
                tvFollow.setText("关注");
                ivFollow.setImageResource(R.mipmap.wd_trsjgrzy_gz);
                isConcern = 0;
            } else if (isConcern == 2) {//互相关注
                follow.setBackgroundResource(R.drawable.boader_f5_e8);
                tvFollow.setText("互相关注");
                ivFollow.setImageResource(R.mipmap.wd_trsjgrzy_ygz);
                isConcern = 3;
                setResult(RESULT_OK, new Intent().putExtra("userIndexConcern", true));
            } else if (isConcern == 3) {//取消关注
                follow.setBackgroundResource(R.drawable.boader_yellow18);
                tvFollow.setText("关注");
                ivFollow.setImageResource(R.mipmap.wd_trsjgrzy_gz);
                isConcern = 2;
            }
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showVisitor(SmsCode smsCode) {
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        // An offline cache miss shows the network toast, hides both bottom bars and removes the
        // 49dp margin that showUser added. A "timeout" message gets its own toast, and any other
        // error a generic one.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            ToastUitl.showToastImg("", "toast_network");
            mRlMyHomePageBottom.setVisibility(View.GONE);
            onlyAddFriendBot.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlMyHomePageActivity.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
        } else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so PermissionUtils can finish its own pending requests.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode,
                permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the album fragment first, whatever its request code, so that
        // fragment can act on results of its own.
        mMyHomePagePhotoFragment.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_NEXT) {//删除好友后去掉音视频按钮
                // The settings screen reports whether the friend was deleted and whether the
                // follow was cancelled; both default to false when absent.
                boolean isDeleteFriend = data.getBooleanExtra("isDeleteFriend", false);
                boolean isCancelFollow = data.getBooleanExtra("isCancelFollow", false);
                if (isDeleteFriend) {
                    mIsFriend = false;
                    ((View) ivRight.getParent()).setVisibility(View.VISIBLE);
                    // After a friend is deleted, a user who is still followed, with no cancel in
                    // the same result, gets only the add-friend bar; otherwise the add button
                    // returns and chat and call are removed.
                    if (isConcern != 0 && isConcern != 2 && !isCancelFollow) {
                        mRlMyHomePageBottom.setVisibility(View.GONE);
                        onlyAddFriendBot.setVisibility(View.VISIBLE);
                    } else {
                        addFriend.setVisibility(View.VISIBLE);
                        chat.setVisibility(View.GONE);
                        voiceVideoChat.setVisibility(View.GONE);
                    }
                }

                // A cancelled follow maps 1 to 0 and 3 to 2, then brings back the full bottom bar
                // with the follow button in its unfollowed look, as showConcern does after an
                // unfollow.
                if (isCancelFollow && isConcern != 0 && isConcern != 2) {
                    if (isConcern == 1) {
                        isConcern = 0;
                    }
                    if (isConcern == 3) {
                        isConcern = 2;

                    }
                    onlyAddFriendBot.setVisibility(View.GONE);
                    mRlMyHomePageBottom.setVisibility(View.VISIBLE);
                    follow.setVisibility(View.VISIBLE);
                    follow.setBackgroundResource(R.drawable.boader_yellow18);
                    tvFollow.setText("关注");
                    ivFollow.setImageResource(R.mipmap.wd_trsjgrzy_gz);
                }

            }
        }
    }


    /**
     * Serves the fragments built beforehand. Positions index straight into the three-element arrays,
     * and the count follows their length.
     */
    final class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentArrays[position];
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }

    }
}
