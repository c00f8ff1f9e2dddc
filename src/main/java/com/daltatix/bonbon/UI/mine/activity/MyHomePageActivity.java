/*
 * Shows a user's profile page, either the signed-in user's own page or another user's page whose
 * id arrives in the friendId extra, and lets the owner replace the cover image. initView decides
 * which case applies. On the own page it first paints cached cover and profile data through the
 * presenter's cache callbacks and then requests fresh data; on another user's page it requests the
 * profile and photo wall directly. Presenter callbacks fill the header, and the first successful
 * profile also builds the two-tab pager of dynamic and photo fragments. Cover replacement runs
 * selectImage, the picker result, UCrop, an OSS upload and addPhotowall, whose success reloads the
 * photo wall.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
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
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.MultipleItem;
import com.daltatix.bonbon.Model.bean.PhotoWallList;
import com.daltatix.bonbon.Model.bean.Photowall;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserMenber;
import com.daltatix.bonbon.Model.model.Concern;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.activity.SignatureActivity;
import com.daltatix.bonbon.UI.center.adapter.LinerMangerAdapter;
import com.daltatix.bonbon.UI.contacts.activity.AddFriendDialog;
import com.daltatix.bonbon.UI.mine.fragment.MyHomePageDynamicFragment;
import com.daltatix.bonbon.UI.mine.fragment.MyHomePagePhotoFragment;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyHomePageContract;
import com.daltatix.bonbon.UI.mine.presenter.MyHomePagePresenter;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.dialog.MinePopWindow;
import com.daltatix.bonbon.View.flexible.FlexibleLayout;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 我的 个人主页
 */
public class MyHomePageActivity extends BaseActivity<MyHomePagePresenter> implements MyHomePageContract.View {

    @BindView(R.id.ablMyHomePage)
    AppBarLayout mAblMyHomePage;
    @BindView(R.id.rlMyHomePageTop)
    RelativeLayout mRlMyHomePageTop;
    @BindView(R.id.ivMyHomePageBackTop)
    ImageView mIvMyHomePageBackTop;
    @BindView(R.id.tvMyHomePageNameTop)
    TextView mTvMyHomePageNameTop;
    @BindView(R.id.ivMyHomePageMenuTop)
    ImageView mIvMyHomePageMenuTop;
    @BindView(R.id.ivMyHomePageBg)
    ImageView mIvMyHomePageBg;
    @BindView(R.id.ivMyHomePageBack)
    ImageView mIvMyHomePageBack;
    @BindView(R.id.ivMyHomePageMenu)
    ImageView mIvMyHomePageMenu;
    @BindView(R.id.ivMyHomePageHead)
    RoundCornerImageView mIvMyHomePageHead;
    @BindView(R.id.ivMyHomePageSex)
    ImageView mIvMyHomePageSex;
    @BindView(R.id.tvMyHomePageNameOrNote)
    TextView mTvMyHomePageNameOrNote;
    @BindView(R.id.tvMyHomePageName)
    TextView mTvMyHomePageName;
    @BindView(R.id.tvMyHomePageBonBon)
    TextView mTvMyHomePageBonBon;
    @BindView(R.id.tvMyHomePageConstellation)
    TextView mTvMyHomePageConstellation;
    @BindView(R.id.rvMyHomePageLabel)
    RecyclerView mRvMyHomePageLabel;
    @BindView(R.id.tvMyHomePageAutograph)
    TextView mTvMyHomePageAutograph;
    @BindView(R.id.tvMyHomePageMedal)
    TextView mTvMyHomePageMedal;
    @BindView(R.id.ivMyHomePageMedalSmall)
    ImageView mIvMyHomePageMedalSmall;
    @BindView(R.id.tvMyHomePageFollowNum)
    TextView mTvMyHomePageFollowNum;
    @BindView(R.id.tvMyHomePageFansNum)
    TextView mTvMyHomePageFansNum;
    @BindView(R.id.flMyHomePage)
    FlexibleLayout mFlMyHomePage;
    @BindView(R.id.llMyHomePageActivity)
    LinearLayout mLlMyHomePageActivity;
    @BindView(R.id.ivMyHomePageFollow)
    ImageView mIvMyHomePageFollow;
    @BindView(R.id.tvMyHomePageFollow)
    TextView mTvMyHomePageFollow;
    @BindView(R.id.tvMyHomePageDynamic)
    TextView mTvMyHomePageDynamic;
    @BindView(R.id.viewMyHomePageDynamic)
    View mViewMyHomePageDynamic;
    @BindView(R.id.tvMyHomePagePhoto)
    TextView mTvMyHomePagePhoto;
    @BindView(R.id.viewMyHomePagePhoto)
    View mViewMyHomePagePhoto;
    @BindView(R.id.vpMyHomePage)
    ViewPager mVpMyHomePage;
    @BindView(R.id.viewMyHomePageBottom)
    View viewMyHomePageBottom;
    @BindView(R.id.rlMyHomePageBottom)
    RelativeLayout mRlMyHomePageBottom;
    @BindView(R.id.ivMyHomePageFriend)
    ImageView mIvMyHomePageFriend;
    @BindView(R.id.tvMyHomePageFriend)
    TextView mTvMyHomePageFriend;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;

    /**
     * Tab titles filled in initTabAndViewPager; each index matches the same slot in
     * mFragmentArrays and the pager position.
     */
    private String[] mTabTitles = new String[2];
    /**
     * Pager pages, with the dynamic fragment at 0 and the photo fragment at 1; both slots stay
     * null until the first successful showUser creates the fragments.
     */
    private Fragment[] mFragmentArrays = new Fragment[2];
    private MyHomePageDynamicFragment mMyHomePageDynamicFragment;
    private MyHomePagePhotoFragment mMyHomePagePhotoFragment;
    private LinerMangerAdapter linerMangerAdapter;
    /**
     * Backing list handed to linerMangerAdapter; setData clears and refills this same instance and
     * then notifies, so the adapter must keep this list object.
     */
    private List<MultipleItem> multipleItemList = new ArrayList<>();
    private static final int REQUEST_IMAGE = 22;// 打开相册请求码
    /**
     * Shared request code for the settings screen, the add-friend dialog and the signature screen;
     * onActivityResult reads the same isDeleteFriend and isRefresh extras whichever one returns.
     */
    private static final int REQUEST_NEXT = 119;
    /**
     * Rebuilt in initView and showPhotoWall, so its entries depend on whose page this is and on
     * whether a cover exists.
     */
    private MinePopWindow mUpdateBgImagePop;// 修改封面
    /**
     * Id of the profile shown; initView replaces a missing or empty extra with the signed-in id,
     * so equals(SPUtil.getUserId()) serves as the own-page test everywhere after that.
     */
    private String mFriendId;
    private boolean mIsDynamic = true;
    private Intent mIntent;
    /**
     * Latest profile stored by setData; it stays null until a cached or network profile arrives,
     * and the menu, head, follow and friend clicks do nothing while it is null.
     */
    private UserMenber.DataBean mUserMenber;
    /**
     * Single-entry list holding the raw portrait key, passed to the image viewer at index 0.
     */
    private ArrayList<String> mHeadList = new ArrayList<>();
    /**
     * Single-entry list holding the raw cover key; while it is empty, the cover popup is not
     * offered on another user's page.
     */
    private ArrayList<String> mBackList = new ArrayList<>();
    /**
     * Zero means the header is fully expanded; the FlexibleLayout ready listener reads this value
     * to allow the pull-to-stretch effect.
     */
    private float mPercent = 0; // 滑动的百分比
    /**
     * Set after a successful cover upload or when a child screen reports isRefresh; on back press
     * it becomes a RESULT_OK with an isRefresh extra for the caller.
     */
    private boolean mIsRefresh;
    /**
     * Written by setData and cleared when REQUEST_NEXT reports a deleted friend; the app bar
     * listener reads it to decide whether to show the menu icons.
     */
    private boolean mIsFriend;  //是否是好友
    /**
     * Presigned portrait URL passed to the medal wall; it stays null until setData presigns
     * successfully.
     */
    private String mHeadUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_home_page;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        StatusUtils.overlayMode(mContext, true);
        // The placeholder starts blank; showError gives it an image and tip text only in the
        // offline case.
        mIvNoContentImage.setImageBitmap(null);
        mTvNoContentTips.setText("");
        // The bottom follow and friend bar stays hidden until showUser confirms a successful
        // profile for another user.
        viewMyHomePageBottom.setVisibility(View.GONE);
        mRlMyHomePageBottom.setVisibility(View.GONE);
        mFriendId = getIntent().getStringExtra("friendId");
        // The adapter has to exist before any setData call, because setData notifies
        // linerMangerAdapter and the cache path can reach setData soon after this.
        initRecycle();
        // A missing id, an empty id and the signed-in user's own id all take the own-page branch.
        if (mFriendId == null || "".equals(mFriendId) || mFriendId.equals(SPUtil.getUserId())) {
            mFriendId = SPUtil.getUserId();
            // On the own page, the top entry changes the cover and the centre entry views it.
            mUpdateBgImagePop = new MinePopWindow(mContext, "更换封面", "查看大图", "取消", false);
            if (mFriendId.equals(SPUtil.getUserId())) {
                // The own page starts from cache: showMineFragmentPhotoCacheData chains to the
                // profile cache, which then issues the network requests.
                mPresenter.getMineFragmentPhotoCacheData();
            }
        } else {
            // Another user's page keeps the no-content placeholder until showUser succeeds, and
            // its popup offers viewing as the top entry with an empty centre entry.
            mLlNoContent.setVisibility(View.VISIBLE);
            mUpdateBgImagePop = new MinePopWindow(mContext, "查看大图", "", "取消", false);
            mLoadDialog.showLoading();
            mPresenter.getAll(SPUtil.getToken(), SPUtil.getUserId(), mFriendId);
            // Requests page 1 of the photo wall; showPhotoWall uses the first photo as the cover.
            mPresenter.getPhotoWall(SPUtil.getToken(), mFriendId, 1);
        }
        // verticalOffset is zero or negative while collapsing. For example, an offset of -300 with
        // a 600px cover gives mPercent 0.5, so the top bar is half opaque.
        mAblMyHomePage.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // 计算滑动的百分比
            mPercent = Math.abs(verticalOffset * 1.0f) / mIvMyHomePageBg.getHeight();
            // 设置顶部栏的透明度
            mRlMyHomePageTop.setAlpha(mPercent);
            mIvMyHomePageBackTop.setAlpha(mPercent);
            mTvMyHomePageNameTop.setAlpha(mPercent);
            mIvMyHomePageMenuTop.setAlpha(mPercent);
            // Only exactly zero counts as expanded, which shows the in-image back and menu
            // controls. Any scroll switches to the top bar and its own menu icon.
            if (mPercent == 0.0) {
                mIvMyHomePageBack.setVisibility(View.VISIBLE);
                // The menu is offered only on another user's page when that user is a friend.
                if (!mFriendId.equals(SPUtil.getUserId()) && mIsFriend) { // 不是自己且是好友
                    mIvMyHomePageMenu.setVisibility(View.VISIBLE);
                }
                mIvMyHomePageMenuTop.setVisibility(View.GONE);
                mRlMyHomePageTop.setVisibility(View.GONE);
            } else {
                mIvMyHomePageBack.setVisibility(View.GONE);
                mIvMyHomePageMenu.setVisibility(View.GONE);
                if (!mFriendId.equals(SPUtil.getUserId()) && mIsFriend) { // 不是自己且是好友
                    mIvMyHomePageMenuTop.setVisibility(View.VISIBLE);
                } else {
                    mIvMyHomePageMenuTop.setVisibility(View.GONE);
                }
                mRlMyHomePageTop.setVisibility(View.VISIBLE);
            }
        });

        // 背景图可下拉拉伸，仅在未折叠时生效
        mFlMyHomePage.setHeader(mIvMyHomePageBg)
                .setReadyListener(() -> mPercent <= 0);
    }


    /**
     * Each paired top-bar and in-image view shares a branch, so the collapsed bar behaves like the
     * expanded controls.
     */
    @OnClick({R.id.ivMyHomePageBack, R.id.ivMyHomePageMenu, R.id.ivMyHomePageHead, R.id.llMyHomePageFollow,
            R.id.llMyHomePageFans, R.id.rlMyHomePageMedal, R.id.rlMyHomePageDynamic, R.id.rlMyHomePagePhoto,
            R.id.ivMyHomePageBackTop, R.id.ivMyHomePageMenuTop, R.id.ivMyHomePageBg, R.id.llMyHomePageFollowBottom,
    R.id.llMyHomePageFriendBottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMyHomePageBackTop:
            case R.id.ivMyHomePageBack:
                onBackPressed();
                break;
            case R.id.ivMyHomePageMenuTop:
            case R.id.ivMyHomePageMenu:
                if (mUserMenber != null) {
                    mIntent = new Intent(this, MyHomePageSettingActivity.class);
                    // isFriend is sent only for friend flag 1 or 2; any other value leaves the
                    // extra absent. The result comes back through REQUEST_NEXT.
                    if (mUserMenber.getUserViewTwo().getIsFriendsWithCurrentUser() == 1) {
                        mIntent.putExtra("isFriend", true);
                    } else if (mUserMenber.getUserViewTwo().getIsFriendsWithCurrentUser() == 2){
                        mIntent.putExtra("isFriend", false);
                    }
                    mIntent.putExtra("id", mUserMenber.getId());
                    startActivityForResult(mIntent, REQUEST_NEXT);
                }
                break;
            case R.id.ivMyHomePageBg:
                // The own page always opens the popup. Another user's page opens it only when a
                // cover key is known, so the viewer is never given an empty list.
                if (mFriendId.equals(SPUtil.getUserId()) || !mBackList.isEmpty()) {
                    mUpdateBgImagePop.showAtLocation(mFlMyHomePage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The listener is set again on every tap, so it reads the current mFriendId
                    // and mBackList.
                    mUpdateBgImagePop.setOnItemClickListener(new MinePopWindow.OnItemClickListener() {
                        @Override
                        public void setOnTopItemClick(View view) {
                            // The top entry picks a new cover on the own page; on another user's
                            // page, where the top entry is the view entry, it opens the viewer.
                            if (mFriendId.equals(SPUtil.getUserId())) {
                                selectImage();
                            } else {
                                ImageOrVideoDetailActivity.openActivity(mContext, 0, mBackList, view);
                            }
                        }

                        @Override
                        public void setOnCenterItemClick(View view) {
                            ImageOrVideoDetailActivity.openActivity(mContext, 0, mBackList, view);
                        }

                        @Override
                        public void setOnBottomItemClick(View view) {
                        }
                    });
                }
                break;
            case R.id.ivMyHomePageHead:
                // A tap on the own portrait is ignored, and so is any tap before a profile has
                // loaded.
                if (mUserMenber == null || mUserMenber.getId().equals(SPUtil.getUserId())) {
                    return;
                }
                ImageOrVideoDetailActivity.openActivity(mContext, 0, mHeadList, view);
                break;
            case R.id.llMyHomePageFollow:
                mIntent = new Intent(mContext, FollowActivity.class);
                // Same screen as the fans entry below; the two differ only by type 0 versus 1.
                mIntent.putExtra("type", 0);
                mIntent.putExtra("friendId", mFriendId);
                startActivity(mIntent);
                break;
            case R.id.llMyHomePageFans:
                mIntent = new Intent(mContext, FollowActivity.class);
                mIntent.putExtra("type", 1);
                mIntent.putExtra("friendId", mFriendId);
                startActivity(mIntent);
                break;
            case R.id.rlMyHomePageMedal:
                mIntent = new Intent(mContext, MedalWallActivity.class);
                // mHeadUrl may still be null here if no profile has loaded or presigning failed.
                mIntent.putExtra("headUrl", mHeadUrl);
                startActivity(mIntent);
                break;
            case R.id.rlMyHomePageDynamic:
                // Switching the page fires onPageSelected, which then restyles the tab titles.
                mVpMyHomePage.setCurrentItem(0);
                break;
            case R.id.rlMyHomePagePhoto:
                mVpMyHomePage.setCurrentItem(1);
                break;
            case R.id.llMyHomePageFollowBottom:
                if (mUserMenber != null) {
                    mLoadDialog.showLoading();
                    // Concern flag 2 is the state that setData labels as not yet followed, so a
                    // tap follows. Any other value cancels the follow. Both result handlers reload
                    // the whole profile to refresh the button and counts.
                    if (mUserMenber.getUserViewTwo().getIsConcernedWithCurrentUser() == 2) {
                        mPresenter.getAddConcern(SPUtil.getToken(), new Concern(SPUtil.getUserId(), mUserMenber.getId()));
                    } else {
                        mPresenter.getCancelFoloow(SPUtil.getToken(), SPUtil.getUserId(), mUserMenber.getId());
                    }
                }
                break;
            case R.id.llMyHomePageFriendBottom:
                if (mUserMenber != null) {
                    // Flag 1 opens a chat and flag 2 opens the add-friend dialog, whose result
                    // returns through REQUEST_NEXT; any other value does nothing.
                    if (mUserMenber.getUserViewTwo().getIsFriendsWithCurrentUser() == 1) {
                        // 已是好友
                        SessionHelper.startP2PSession(mContext, mUserMenber.getId());
                    } else if (mUserMenber.getUserViewTwo().getIsFriendsWithCurrentUser() == 2) {
                        // 未添加好友
                        mIntent = new Intent(mContext, AddFriendDialog.class);
                        mIntent.putExtra("id", mUserMenber.getId());
                        startActivityForResult(mIntent, REQUEST_NEXT);
                    }
                }
                break;
        }
    }

    @Override
    public void showUser(UserMenber menber) {
        // Every response dismisses the loading dialog, but only code 200 changes the page.
        mLoadDialog.dismissLoading();
        if (menber.getCode() == 200) {
            mLlNoContent.setVisibility(View.GONE);
            // For another user the bottom bar appears, and the content gets a 49dp bottom margin
            // to leave room for it; showError resets this margin to 0 when offline.
            if (!mFriendId.equals(SPUtil.getUserId())) {
                viewMyHomePageBottom.setVisibility(View.VISIBLE);
                mRlMyHomePageBottom.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlMyHomePageActivity.getLayoutParams();
                layoutParams.setMargins(0,0,0,DensityUtil.dp2px(mContext, 49));
            }
            // setData must run before the fragments are created, because newInstance reads the
            // friend flag from mUserMenber.
            setData(menber.getData());
            // The fragments are built only once; later getAll calls after follow changes only
            // refresh the header through setData.
            if (mMyHomePageDynamicFragment == null && mMyHomePagePhotoFragment == null) {
                mMyHomePageDynamicFragment = (MyHomePageDynamicFragment) MyHomePageDynamicFragment.newInstance(mFriendId, mUserMenber.getUserViewTwo().getIsFriendsWithCurrentUser());
                mMyHomePagePhotoFragment = (MyHomePagePhotoFragment) MyHomePagePhotoFragment.newInstance(mFriendId);
                initTabAndViewPager();
            }
        } else {
            ToastUitl.showShort(menber.getMsg());
        }
    }

    @Override
    public void showPhotoWall(PhotoWallList list) {
        mLoadDialog.dismissLoading();
        if (list.getCode() == 200) {
            if (list.getData() != null && list.getData().getPhotoList() != null && !list.getData().getPhotoList().isEmpty()) {
                // The first photo in the list becomes the cover image and the sole entry of
                // mBackList.
                setPhotoData(list.getData().getPhotoList().get(0));
                // Now that a cover exists, the own page gets both the change entry and the view
                // entry.
                if (mFriendId.equals(SPUtil.getUserId())) {
                    mUpdateBgImagePop = new MinePopWindow(mContext, "更换封面", "查看大图", "取消", false);
                }
            } else {
                // With no photos, the popup is rebuilt with an empty centre entry, since there is
                // no cover to view. The background falls back to a resource chosen by
                // SPUtil.getDressType(); values outside 0 to 3 keep the current image.
                mUpdateBgImagePop = new MinePopWindow(mContext, "更换封面", "", "取消", false);
                if (SPUtil.getDressType() == 0) {
                    mIvMyHomePageBg.setImageResource(R.mipmap.wechatims110);
                } else if (SPUtil.getDressType() == 1) {
                    mIvMyHomePageBg.setImageResource(R.mipmap.wechatims111);
                } else if (SPUtil.getDressType() == 2) {
                    mIvMyHomePageBg.setImageResource(R.mipmap.wechatims112);
                } else if (SPUtil.getDressType() == 3) {
                    mIvMyHomePageBg.setImageResource(R.mipmap.wechatims113);
                }
            }
        } else {
            ToastUitl.showShort(list.getMsg());
        }
    }

    @Override
    public void showAddPhotoWall(SmsCode code) {
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            // Flags the caller for refresh and reloads the own photo wall, so showPhotoWall paints
            // the new cover.
            mIsRefresh = true;
            mPresenter.getPhotoWall(SPUtil.getToken(), SPUtil.getUserId(), 1 );
        } else {
            ToastUitl.showShort(code.getMsg());
        }
    }

    @Override
    public void showConcern(SmsCode code) {
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            // Reloads the profile so the follow button, the flags and the counts match the server.
            mPresenter.getAll(SPUtil.getToken(), SPUtil.getUserId(), mFriendId);
        } else {
            ToastUitl.showShort(code.getMsg());
        }
    }

    @Override
    public void showCancelFollow(SmsCode code) {
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            mPresenter.getAll(SPUtil.getToken(), SPUtil.getUserId(), mFriendId);
        } else {
            ToastUitl.showShort(code.getMsg());
        }
    }

    @Override
    public void showMineFragmentPhotoCacheData(String photoUrl) {
        // The cached cover is painted before the network responds; a missing one shows the
        // placeholder instead.
        if (photoUrl != null && !photoUrl.isEmpty()) {
            setPhotoData(photoUrl);
        } else {
            mLlNoContent.setVisibility(View.VISIBLE);
        }
        // Continues the chain from cover cache to profile cache; showMineFragmentAllCacheData then
        // starts the network requests.
        mPresenter.getMineFragmentAllCacheData();
    }

    @Override
    public void showMineFragmentAllCacheData(UserMenber.DataBean bean) {
        // A bean without an id counts as having no cached profile.
        if (bean != null && bean.getId() != null) {
            setData(bean);
        } else {
            mLlNoContent.setVisibility(View.VISIBLE);
        }
        // The network calls run after the cached data is shown, and their callbacks overwrite it.
        mLoadDialog.showLoading();
        mPresenter.getAll(SPUtil.getToken(), SPUtil.getUserId(), mFriendId);
        mPresenter.getPhotoWall(SPUtil.getToken(), mFriendId, 1 );
    }

    @Override
    public void showError(String message) {
        mLoadDialog.dismissLoading();
        // OkHttp reports this message when a cache-only request finds no cached response, which is
        // handled here as offline: the no-network placeholder appears and the bottom bar and its
        // margin are removed.
        if (message != null && message.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            mTvNoContentTips.setText(getString(R.string.no_internet_tips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
            viewMyHomePageBottom.setVisibility(View.GONE);
            mRlMyHomePageBottom.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLlMyHomePageActivity.getLayoutParams();
            layoutParams.setMargins(0,0,0,0);
        } else  if (message != null && message.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    private void initRecycle() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The labels scroll horizontally in one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvMyHomePageLabel.setLayoutManager(manager);
        linerMangerAdapter = new LinerMangerAdapter(multipleItemList);
        mRvMyHomePageLabel.setAdapter(linerMangerAdapter);
        linerMangerAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the add child's click is handled. It opens the signature screen with the
            // current labels as JSON, or with no label extra if no profile has loaded. An
            // isRefresh result then reloads the profile.
            if (view.getId() == R.id.image_add) {
                mIntent = new Intent(mContext, SignatureActivity.class);
                if (mUserMenber != null) {
                    mIntent.putExtra("label", new Gson().toJson(mUserMenber.getUserLabels()));
                }
                startActivityForResult(mIntent, REQUEST_NEXT);
            }
        });
    }

    /**
     * 初始化 Tab 和 ViewPager
     */
    private void initTabAndViewPager() {
        mTabTitles[0] = "动态";
        mTabTitles[1] = "照片墙";

        // Relies on showUser having created both fragments just before this call.
        mFragmentArrays[0] = mMyHomePageDynamicFragment;
        mFragmentArrays[1] = mMyHomePagePhotoFragment;

        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mVpMyHomePage.setAdapter(adapter);

        //viewpager加载的页面数
        mVpMyHomePage.setOffscreenPageLimit(mFragmentArrays.length);

        mVpMyHomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    mIsDynamic = true;
                } else {
                    mIsDynamic = false;
                    // The photo fragment gets the friend id again each time its tab is selected.
                    mMyHomePagePhotoFragment.setFriendId(mFriendId);
                }
                setView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置Tab 和 View 选中状态
     * @param position 选择的位置
     */
    private void setView(int position) {
        // Each title is checked on its own: the selected one is drawn at 20sp in fake bold with
        // its underline shown, and the other at 16sp regular with the underline hidden.
        if (position == 0) {
            mTvMyHomePageDynamic.setTextSize(20);
            mTvMyHomePageDynamic.getPaint().setFakeBoldText(true);
            mViewMyHomePageDynamic.setVisibility(View.VISIBLE);
        } else {
            mTvMyHomePageDynamic.setTextSize(16);
            mTvMyHomePageDynamic.getPaint().setFakeBoldText(false);
            mViewMyHomePageDynamic.setVisibility(View.GONE);
        }

        if (position == 1) {
            mTvMyHomePagePhoto.setTextSize(20);
            mTvMyHomePagePhoto.getPaint().setFakeBoldText(true);
            mViewMyHomePagePhoto.setVisibility(View.VISIBLE);
        } else {
            mTvMyHomePagePhoto.setTextSize(16);
            mTvMyHomePagePhoto.getPaint().setFakeBoldText(false);
            mViewMyHomePagePhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Serves the fragments already stored in mFragmentArrays. FragmentPagerAdapter calls getItem
     * only when the fragment manager does not yet hold a page, so getCount stays 2.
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

    /**
     * 打开相册选择图片，选中后在回调中裁剪
     */
    private void selectImage() {
        // Both read/write permission and camera permission must be granted, one after the other;
        // if either is denied, nothing happens. The picker result arrives with REQUEST_IMAGE.
        PermissionUtils.getInstance().readAndWrite(this, isGarderReadAndWrite -> {
            if (isGarderReadAndWrite) {
                PermissionUtils.getInstance().camera(this, isGarder -> {
                    if (isGarder) {
                        // 单选图片,显示相机
                        MultiImageSelector.create().showCamera(true).single().start(this, REQUEST_IMAGE);
                    }
                });
            }
        });
    }

    /**
     * The parameter shadows the field, so it is stored first and every later read in the activity
     * sees this profile.
     */
    private void setData(UserMenber.DataBean mUserMenber) {
        this.mUserMenber = mUserMenber;
        mHeadList.clear();
        mHeadList.add(mUserMenber.getPortrait());
        try {
            // Presigns the portrait key with the bucket from getBuckName(0) and the expiry
            // Constants.bucket_name_TIME. On ClientException, mHeadUrl and the shown image keep
            // their previous values.
            mHeadUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), mUserMenber.getPortrait(), Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(mHeadUrl)).placeholder(R.mipmap.head_default)
                    .into(mIvMyHomePageHead);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        mTvMyHomePageNameTop.setText(mUserMenber.getNickname());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvMyHomePageNameOrNote.getLayoutParams();
        // With a friend remark, the remark takes the main line with a -4dp top margin and a
        // nickname line appears below it; otherwise the nickname takes the main line with a 10dp
        // margin.
        if (mUserMenber.getFriendsRemark() != null && !mUserMenber.getFriendsRemark().isEmpty()) {
            layoutParams.setMargins(DensityUtil.dp2px(mContext, 24), - DensityUtil.dp2px(mContext, 4), 0, 0);
            mTvMyHomePageNameOrNote.setText(mUserMenber.getFriendsRemark());
            mTvMyHomePageName.setVisibility(View.VISIBLE);
            mTvMyHomePageName.setText("昵称：" + mUserMenber.getNickname());
        } else {
            layoutParams.setMargins(DensityUtil.dp2px(mContext, 24), DensityUtil.dp2px(mContext, 10), 0, 0);
            mTvMyHomePageNameOrNote.setText(mUserMenber.getNickname());
            mTvMyHomePageName.setVisibility(View.GONE);
        }
        // Sex values 1 and 2 set an icon; any other value keeps whatever icon was shown before.
        if (mUserMenber.getSex() == 1) {
            mIvMyHomePageSex.setImageResource(R.mipmap.sex_boy);
        } else if (mUserMenber.getSex() == 2) {
            mIvMyHomePageSex.setImageResource(R.mipmap.sex_girl);
        }
        mTvMyHomePageBonBon.setText("即言号：" + mUserMenber.getBonCode());
        // The province is dropped when it is null or equals the city. For example, constellation X
        // with province A and city B gives X, four spaces, then AB; with A and A it gives X, four
        // spaces, then A.
        mTvMyHomePageConstellation.setText(mUserMenber.getConstellation() + "    " +
                ((mUserMenber.getProvince() != null && !mUserMenber.getProvince().equals(mUserMenber.getCity())) ? mUserMenber.getProvince() : "")
                + (mUserMenber.getCity() != null ? mUserMenber.getCity() : ""));
        mTvMyHomePageAutograph.setText(mUserMenber.getProduction());
        mTvMyHomePageMedal.setText("1枚");
        mTvMyHomePageMedal.setBackgroundResource(R.drawable.view_background_f8f8f8_ffffff_200);
        mIvMyHomePageMedalSmall.setVisibility(View.VISIBLE);
        // Both counts are formatted through StringUtils.lastNum before display.
        mTvMyHomePageFollowNum.setText(StringUtils.lastNum(mUserMenber.getUserViewTwo().getConcernTotal()));
        mTvMyHomePageFansNum.setText(StringUtils.lastNum(mUserMenber.getUserViewTwo().getFansTotal()));

        // 标签
        List<UserMenber.DataBean.UserLabelsBean> userLabels = mUserMenber.getUserLabels();
        // Each label becomes a type 6 item; the own page also appends one type 5 item at the end.
        multipleItemList.clear();
        for (UserMenber.DataBean.UserLabelsBean userLabelsBean : userLabels) {
            multipleItemList.add(new MultipleItem(6, userLabelsBean));
        }
        if (mFriendId.equals(SPUtil.getUserId())) { //判断是否是自己
            multipleItemList.add(new MultipleItem(5, 1));
        }
        linerMangerAdapter.notifyDataSetChanged();

        // 判断是否关注
        if (mUserMenber.getUserViewTwo().getIsConcernedWithCurrentUser() == 2) {
            mIvMyHomePageFollow.setImageResource(R.mipmap.follow_no);
            mTvMyHomePageFollow.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            mTvMyHomePageFollow.setText("加关注");
        } else if (mUserMenber.getUserViewTwo().getIsOther() == 1){
            mIvMyHomePageFollow.setImageResource(R.mipmap.follow_yes);
            mTvMyHomePageFollow.setTextColor(getResources().getColor(R.color.c_A8A8A8));
            mTvMyHomePageFollow.setText("取消关注");
        } else {
            mIvMyHomePageFollow.setImageResource(R.mipmap.follow_each);
            mTvMyHomePageFollow.setTextColor(getResources().getColor(R.color.c_A8A8A8));
            mTvMyHomePageFollow.setText("互相关注");
        }

        // 判断是否是好友
        if (mUserMenber.getUserViewTwo().getIsFriendsWithCurrentUser() == 1) {
            // 已是好友
            mIsFriend = true;
            mIvMyHomePageMenu.setVisibility(View.VISIBLE);
            mIvMyHomePageMenuTop.setVisibility(View.VISIBLE);
            mIvMyHomePageFriend.setImageResource(R.mipmap.friend_yes);
            mTvMyHomePageFriend.setText("聊天");
        } else if (mUserMenber.getUserViewTwo().getIsFriendsWithCurrentUser() == 2) {
            // 未添加好友
            mIsFriend = false;
            mIvMyHomePageMenu.setVisibility(View.GONE);
            mIvMyHomePageMenuTop.setVisibility(View.GONE);
            mIvMyHomePageFriend.setImageResource(R.mipmap.friend_no);
            mTvMyHomePageFriend.setText("加好友");
        }
    }

    private void setPhotoData(String photoUrl) {
        // mBackList keeps the raw key for the viewer, while the image itself loads from a freshly
        // presigned URL.
        mBackList.clear();
        mBackList.add(photoUrl);
        try {
            String backUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), photoUrl, Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(backUrl)).placeholder(R.mipmap.picture_default)
                    .into(mIvMyHomePageBg);
        } catch (ClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行裁剪
     *
     * @param source 原图
     */
    private void startCrop(Uri source) {
        // The crop output is always written to the same uCrop.jpg in the external cache, so each
        // crop replaces the last one.
        UCrop.Options options = new UCrop.Options();
        // 输出路径
        UCrop uCrop = UCrop.of(source, Uri.fromFile(new File(getExternalCacheDir(), "uCrop.jpg")));
        options.setToolbarColor(Color.parseColor("#1D1D1D"));
        options.setStatusBarColor(Color.parseColor("#1D1D1D"));
        options.setAllowedGestures(1, 2, 3);
        //是否隐藏底部容器，默认显示
        options.setHideBottomControls(true);
        //允许自由调整裁剪框
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        // 9:8 is the starting frame, and free-style cropping lets the user change it. The result
        // returns with UCrop.REQUEST_CROP.
        uCrop.withAspectRatio(9, 8);
        uCrop.start(this);
    }

    @Override
    public void onBackPressedSupport() {
        // setResult has to run before super finishes the activity, or the caller never receives
        // the isRefresh extra.
        if (mIsRefresh) {
            setResult(RESULT_OK, new Intent().putExtra("isRefresh", true));
        }
        super.onBackPressedSupport();
        overridePendingTransition(R.anim.slide_no, R.anim.slide_right_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding here is what triggers the permission callbacks that selectImage registered.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its code, is also forwarded to the photo fragment once that
        // fragment exists.
        if (mMyHomePagePhotoFragment != null) {
            mMyHomePagePhotoFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    //获取选择器返回的数据
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    File imageFile = new File(images.get(0));
                    startCrop(Uri.fromFile(imageFile));
                    break;
                case UCrop.REQUEST_CROP:
                    Uri uri = UCrop.getOutput(data);
                    String path = FileUtils.getPath(mContext, uri);
                    // 裁剪完上传至OSS
                    double size = FileSizeUtil.getFileOrFilesSize(path, 3);
                    if (size <= 20) {
                        mLoadDialog.showLoading();
                        // A non-empty isOk string is the uploaded key, and it is saved as a
                        // photo-wall entry unless the activity has been destroyed;
                        // showAddPhotoWall then dismisses the loading dialog. An empty value
                        // dismisses the dialog and shows a failure toast.
                        OSSUtils.upImage(1, new FilePaths.FilePathsBean(path,
                                1), (isOk, bean) -> {
                            if (!TextUtils.isEmpty(isOk)) {
                                if (!isDestroyed()) {
                                    mPresenter.addPhotowall(SPUtil.getToken(), new Photowall(SPUtil.getUserId(), isOk, 1));
                                }
                            } else {
                                mLoadDialog.dismissLoading();
                                ToastUitl.showShort(getString(R.string.oss_upload_fail_tips));
                            }
                        });
                    } else {
                        ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                    }
                    break;
                case REQUEST_NEXT:
                    // This code can come back from the settings screen, the add-friend dialog or
                    // the signature screen. isDeleteFriend resets the friend UI locally without a
                    // refetch, while isRefresh marks the caller for refresh and reloads the
                    // profile.
                    boolean isDeleteFriend = data.getBooleanExtra("isDeleteFriend", false);
                    if (isDeleteFriend) {
                        mIsFriend = false;
                        mIvMyHomePageMenu.setVisibility(View.GONE);
                        mIvMyHomePageMenuTop.setVisibility(View.GONE);
                        mIvMyHomePageFriend.setImageResource(R.mipmap.friend_no);
                        mTvMyHomePageFriend.setText("添加好友");
                    }
                    boolean isRefresh = data.getBooleanExtra("isRefresh", false);
                    if (isRefresh) {
                        mIsRefresh = true;
                        mPresenter.getAll(SPUtil.getToken(), SPUtil.getUserId(), mFriendId);
                    }
                    break;
            }
        }
    }

}
