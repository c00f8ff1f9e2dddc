/*
 * Shows the main home screen: a three-page feed pager, a horizontal strip of the user's followed
 * circles, and a notice dot. initView builds the pages, restoring ones the system kept, and wires
 * the pager. It also registers with EventBus, the NIM system-message observer and a local
 * broadcast receiver, and onDestroy undoes each of these. initData asks the presenter for the
 * followed circles, and findConcernedCycleList rebuilds the strip from the reply. Header tabs,
 * sort buttons and filter choices call setData on the page fragments. Permission and activity
 * results are passed on to whichever page mPosition points at.
 */
package com.daltatix.bonbon.UI.main.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.HeaderViewPagerLceFragment;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.bean.CommentBean;
import com.daltatix.bonbon.Model.bean.ViewRedBean;
import com.daltatix.bonbon.Model.event.EventDress;
import com.daltatix.bonbon.Model.event.EventNoticeMessage;
import com.daltatix.bonbon.Model.event.EventRed;
import com.daltatix.bonbon.Model.event.EventWatchGruop;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.fragment.WordFragment;
import com.daltatix.bonbon.UI.chat.activity.AllNoticeActivity;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.findCircles.FindCirclesAct;
import com.daltatix.bonbon.UI.findCircles.MyCircleAct;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCircleContract;
import com.daltatix.bonbon.UI.findCircles.presenter.UserCirclePresenter;
import com.daltatix.bonbon.UI.search.activity.SearchAllAct;
import com.daltatix.bonbon.Util.AnimUtil;
import com.daltatix.bonbon.Util.DensityUtil;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.RoundCornerImageView;
import com.daltatix.bonbon.View.dialog.DialogDynamicFriend;
import com.daltatix.bonbon.View.dialog.DialogGuide;
import com.daltatix.bonbon.db.DaoUtils;
import com.daltatix.bonbon.weight.HeaderViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of UserCircleContract; the injected presenter calls back into
 * findConcernedCycleList, and its other contract callbacks do nothing here.
 */
public class CenterFragment extends BaseFragment<UserCirclePresenter> implements UserCircleContract.View {
    public static final String KEY_EXTRAS_CLEAR = "clear";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Only broadcasts with this action reach MessageReceiver's handling, because it is the only
     * action in the filter built by registerMessageReceiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    @BindView(R.id.tvCenterFragmentWord)
    TextView mTvCenterFragmentWord;
    @BindView(R.id.tvCenterFragmentNearby)
    TextView mTvCenterFragmentNearby;
    @BindView(R.id.tvCenterFragmentFollow)
    TextView mTvCenterFragmentFollow;
    @BindView(R.id.viewCenterFragmentWord)
    View mViewCenterFragmentWord;
    @BindView(R.id.viewCenterFragmentNearby)
    View mViewCenterFragmentNearby;
    @BindView(R.id.viewCenterFragmentFollow)
    View mViewCenterFragmentFollow;
    @BindView(R.id.viewTop)
    View mViewTop;
    @BindView(R.id.tvCenterFragmentCircle)
    TextView mTvCenterFragmentCircle;
    @BindView(R.id.viewCenterFragmentCircle)
    View mViewCenterFragmentCircle;
    @BindView(R.id.vp_view)
    ViewPager mTabViewpager;
    @BindView(R.id.llCenterFragmentTop)
    RelativeLayout mLlCenterFragmentTop;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private static final long DURATION = 500;
    /**
     * Static, so it is shared by every instance; it is true from initView until onDestroy.
     */
    public static boolean isForeground = false;
    private AnimUtil animUtil;
    private PopupWindow mPopupWindow;
    private String mCameraPath;
    public ArrayList<Fragment> mListFragment = new ArrayList<>();
    private MyViewPageAdapter mMyViewPageAdapter;
    private WordFragment followFragment;
    public static boolean ivFriend;
    private DialogGuide dialogGuide;
    /**
     * Static flag raised when a team invite is unread or arrives, and lowered when no invites are
     * unread or an EventNoticeMessage carries its flag.
     */
    public static boolean mTvCommentFragmentNotice;
    private float bgAlpha = 1f;
    private boolean bright = false;
    private static final int REQUEST_CAMERA = 120;
    private static final int REQUEST_IMAGE = 121;
    /**
     * Index of the selected pager page (0, 1 or 2), updated in onPageSelected. It decides which
     * page the sort buttons reload and which page gets forwarded permission and activity results.
     */
    public int mPosition = 0;
    private WordFragment wordFragment;
    @BindView(R.id.iv_msg_dot)
    TextView ivMsgDot;
    @BindView(R.id.notice)
    FrameLayout notice;
    @BindView(R.id.auto_sort)
    TextView autoSort;
    @BindView(R.id.time_sort)
    TextView timeSort;
    @BindView(R.id.my_quan_layout)
    LinearLayout myQuanLayout;
    private Intent mIntent;
    /**
     * Group ids picked in DialogDynamicFriend; they are handed back to the dialog on the next open
     * and passed to the page at index 2.
     */
    private List<String> mGroupId = new ArrayList<>();
    private WordFragment friendFragment;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.follow_select_layout)
    LinearLayout followSelectLayout;
    @BindView(R.id.follow_select_iv)
    ImageView followSelectIv;
    @BindView(R.id.sort_select_layout)
    LinearLayout sortSelectLayout;
    @BindView(R.id.follow_user)
    TextView followUser;
    @BindView(R.id.follow_quan)
    TextView followQuan;
    /**
     * Index 0 always holds the locally made entry card, so index i here matches the i-th child
     * view of myQuanLayout.
     */
    private List<CircleInfoBean> infoList = new ArrayList<>();
    @BindView(R.id.friend_want_show)
    TextView friendWantShow;
    public static final int REQUEST_NEXT = 119;
    private MessageReceiver mMessageReceiver;

    /**
     * Static request for a reload of the circle strip; onResume consumes it and resets it to
     * false.
     */
    public static boolean isCircleRefresh;
    public boolean isAutoSort = false;// 默认为时间排序
    /**
     * Set by either sort button so the next tab tap that returns to page 0 or 1 reapplies the
     * chosen sort. The first tab that reapplies it clears it.
     */
    public boolean isClickSort = false;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Page 0 starts selected, so its tab gets the same 15sp bold style that setView(0) gives.
        mTvCenterFragmentCircle.setTextSize(15);
        mTvCenterFragmentCircle.getPaint().setFakeBoldText(true);
        isForeground = true;
        // The check avoids a duplicate-registration error from EventBus if initView runs again on
        // the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ivMsgDot = mView.findViewById(R.id.iv_msg_dot);
        // The top spacer is made exactly as tall as the status bar, so the header starts below it.
        mViewTop.getLayoutParams().height = StatusUtils.getBarHeight(mContext);
        resetToDefaultIcon();
        mPopupWindow = new PopupWindow(mContext);
        animUtil = new AnimUtil();
        //第一次进入显示新手引导
        if (TextUtils.isEmpty(SPUtil.getString("index_guide"))) {
            SPUtil.putString("index_guide", "index_guide");
            dialogGuide = new DialogGuide(mContext, "index_guide");
            dialogGuide.show();
            notice.setVisibility(View.INVISIBLE);
            dialogGuide.setOnCallBack(view -> notice.setVisibility(View.VISIBLE));
            dialogGuide.setOnCancelListener(dialog -> notice.setVisibility(View.VISIBLE));
        }
        //添加Fragment
        mListFragment.clear();
        // The constructor's first argument is the same feed type later passed to setData: 0 here,
        // 2 or 3 for page 1 and 1 for page 2.
        wordFragment = page(0, new WordFragment(0, 0, ""));
        mListFragment.add(wordFragment);
        followFragment = page(1, new WordFragment(2, 0, ""));//最新关注
        mListFragment.add(followFragment);
        friendFragment = page(2, new WordFragment(1, 0, ""));
        mListFragment.add(friendFragment);
        mMyViewPageAdapter = new MyViewPageAdapter(getChildFragmentManager(), mListFragment);
        mTabViewpager.setAdapter(mMyViewPageAdapter);
        // The limit equals the page count (3), so the pager keeps every page alive and the held
        // references stay attached.
        mTabViewpager.setOffscreenPageLimit(mListFragment.size());
        mTabViewpager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mTabViewpager.setCurrentItem(0);
        // Tells the collapsing header which page's list drives scrolling; the initial call also
        // passes a 30dp offset, while page changes reuse the one-argument form.
        scrollableLayout.setCurrentScrollableContainer((HeaderViewPagerLceFragment) mListFragment.get(0), DensityUtil.dip2px(30));
        mTabViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                // The dropdown arrow belongs only to page 1, where it toggles the followed circles
                // / followed users choice.
                if (mPosition == 0 || mPosition == 2) {
                    followSelectIv.setVisibility(View.GONE);
                } else {
                    followSelectIv.setVisibility(View.VISIBLE);
                    followSelectIv.setImageResource(R.mipmap.xialajiantou);
                }
                setView(position);
                scrollableLayout.setCurrentScrollableContainer((HeaderViewPagerLceFragment) mListFragment.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // initRedDot runs after initMailListDot and sets the same dot, so its stored count decides
        // the final visibility and text.
        initMailListDot();
        registerSystemObserver(true);
        registerMessageReceiver();//注册BroadcastReceiver
        initRedDot();//初始化红点
    }

    @Override
    protected void initData() {
        // The stored login token is sent, and the reply arrives in findConcernedCycleList.
        mPresenter.findConcernedCycleList(SPUtil.getToken());
    }

    /** The page the pager got back when the system recreated the screen (it shows that one), else the new one. */
    private WordFragment page(int position, WordFragment fresh) {
        // FragmentPagerAdapter tags each page it adds as "android:switcher:<pager id>:<position>".
        // After recreation it reuses the fragment under that tag instead of calling getItem, so
        // the field must point at the restored instance for later setData calls to reach the
        // visible page.
        Fragment restored = getChildFragmentManager().findFragmentByTag("android:switcher:" + mTabViewpager.getId() + ":" + position);
        return restored != null ? (WordFragment) restored : fresh;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynNoticeMessage(EventNoticeMessage msg) {
        // Only a true flag lowers the invite flag; a false event leaves it unchanged.
        if (msg.isIsflag()) {
            mTvCommentFragmentNotice = false;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynHomeRed(EventRed msg) {
        // Re-reads the stored count for type 10, so any poster of EventRed refreshes the dot.
        initRedDot();
    }

    /**
     * 注册网易消息通知
     */
    private void registerSystemObserver(boolean register) {
        // The observer is a final field because NIM needs the same instance passed again with
        // false to unregister it in onDestroy.
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
    }

    private final Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
            @Override
            public void onEvent(SystemMessage systemMessage) {
                // Only team invites are acted on; other system message types are ignored. Each
                // invite shows the dot and tells EventBus subscribers through EventWatchGruop.
                if (systemMessage.getType() == SystemMessageType.TeamInvite) {
                    EventBus.getDefault().post(new EventWatchGruop(true));
                    ivMsgDot.setVisibility(View.VISIBLE);
                    mTvCommentFragmentNotice = true;
                }
            }
        };

    private void initMailListDot() {
        ArrayList<SystemMessageType> s = new ArrayList<>();
        s.add(SystemMessageType.TeamInvite);
        // Asks NIM how many system messages of the listed types, only TeamInvite here, are still
        // unread.
        int iUnRead = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountByType(s);
        if (iUnRead > 0) {
            ivMsgDot.setVisibility(View.VISIBLE);
            mTvCommentFragmentNotice = true;
        } else {
            ivMsgDot.setVisibility(View.GONE);
            mTvCommentFragmentNotice = false;
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app
        // process through the same manager are delivered.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mMessageReceiver, filter);
    }

    public void initRedDot() {
        // The count for type 10 is the same record that the notice click clears with
        // setRedClearByType(10).
        ViewRedBean viewRedBean = DaoUtils.getInstanceHomeRedManager().queryViewRedByType(10);
        if (viewRedBean != null && viewRedBean.getRedNumber() > 0) {
            ivMsgDot.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the label, so 150 shows "99+" while 5 shows "5".
            if ((viewRedBean != null && viewRedBean.getRedNumber() > 99)) {
                ivMsgDot.setText("99+");
            } else {
                ivMsgDot.setText(String.valueOf(viewRedBean.getRedNumber()));
            }
        } else {
            // INVISIBLE keeps the dot's space in the layout, while initMailListDot hides it with
            // GONE.
            ivMsgDot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initRedDot();
        // Another screen can set the static flag; the strip is reloaded once and the flag reset,
        // so later resumes skip the request.
        if (isCircleRefresh) {
            isCircleRefresh = false;
            mPresenter.findConcernedCycleList(SPUtil.getToken());
        }
    }

    @Override
    public void onDestroy() {
        isForeground = false;
        // Undoes the three registrations made in initView before the base class tears down.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mMessageReceiver);
        registerSystemObserver(false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void findRecent(BaseModel<List<CircleInfoBean>> model) {

    }

    @Override
    public void findConcernedCycleList(BaseModel<List<CircleInfoBean>> model) {
        // The strip is rebuilt from scratch, so the list and the child views are both cleared to
        // keep their indices matched.
        mLoadDialog.dismissLoading();
        infoList.clear();
        myQuanLayout.removeAllViews();

        //第一项为发现圈子入口
        CircleInfoBean circleInfoBean = new CircleInfoBean();
        circleInfoBean.name = "发现圈子";
        infoList.add(circleInfoBean);
        if (model.code == 200) {
            infoList.addAll(model.data);
        }
        for (int i = 0; i < infoList.size(); i++) {
            View v = View.inflate(mContext, R.layout.item_my_quan, null);
            RoundCornerImageView quanImg = (RoundCornerImageView) v.findViewById(R.id.quan_img);
            TextView quanName = (TextView) v.findViewById(R.id.quan_name);
            if (i == 0) {
                quanName.setText("发现圈子");
                quanName.getPaint().setFakeBoldText(true);
                quanImg.setImageResource(R.mipmap.circle_all);
            } else {
                CircleInfoBean infoBean = infoList.get(i);
                quanName.getPaint().setFakeBoldText(false);
                // Circles with no portrait keep the layout's default image. A presigned URL is
                // built with the expiry from Constants and loaded with a placeholder; if signing
                // throws, the error is printed and the card keeps its name without an image.
                if (infoBean != null && infoBean.portraitImage != null) {
                    try {
                        String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), infoBean.portraitImage, Constants.bucket_name_TIME);
                        Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.default_circle).into(quanImg);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                }
                quanName.setText(infoBean.name);
            }

            myQuanLayout.addView(v);
            // The index is copied to a final local for the listener, and infoList is read at click
            // time. This is why the list and the views are always rebuilt together.
            final int finalI = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalI == 0) {
                        // The entry card opens FindCirclesAct; the other cards open the circle's
                        // detail screen with the whole bean.
                        getIntent(FindCirclesAct.class);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("bean", (Serializable) infoList.get(finalI));
                        intent.setClass(mContext, CirclesDetailAct.class);
                        // The detail screen's result comes back through onActivityResult under
                        // REQUEST_NEXT.
                        startActivityForResult(intent, REQUEST_NEXT);
                    }

                }
            });
        }
    }

    @Override
    public void updateConcernedCycleOrder(BaseModel model) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynNotice(EventDress msg) {
        // A change of dress sends EventDress, and the header is restyled without rebuilding the
        // screen.
        resetToDefaultIcon();
    }

    private void resetToDefaultIcon() {
        // Dress types 0 to 3 each set the header background, the tab text colour and the indicator
        // drawable. Any other value leaves the current styling as it is.
        if (SPUtil.getDressType() == 0) {
            //整体背景
            mLlCenterFragmentTop.setBackgroundColor(getResources().getColor(R.color.white));
            //选项文字
            mTvCenterFragmentWord.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            mTvCenterFragmentFollow.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            mTvCenterFragmentCircle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            //下标索引
            mViewCenterFragmentWord.setBackgroundResource(R.drawable.view_index_line);
            mViewCenterFragmentCircle.setBackgroundResource(R.drawable.view_index_line);
            mViewCenterFragmentFollow.setBackgroundResource(R.drawable.view_index_line);


        } else if (SPUtil.getDressType() == 1) {

            //整体背景
            mLlCenterFragmentTop.setBackgroundColor(getResources().getColor(R.color.c_10172B));
            //选项文字
            mTvCenterFragmentWord.setTextColor(getResources().getColor(R.color.white));
            mTvCenterFragmentFollow.setTextColor(getResources().getColor(R.color.white));
            mTvCenterFragmentCircle.setTextColor(getResources().getColor(R.color.white));
            //下标索引
            mViewCenterFragmentWord.setBackgroundResource(R.drawable.view_background_1550be_200);
            mViewCenterFragmentCircle.setBackgroundResource(R.drawable.view_background_1550be_200);
            mViewCenterFragmentFollow.setBackgroundResource(R.drawable.view_background_1550be_200);

        } else if (SPUtil.getDressType() == 2) {
            //整体背景
            mLlCenterFragmentTop.setBackgroundResource(R.mipmap.home_bc_top_backgorund);
            //选项文字
            mTvCenterFragmentWord.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            mTvCenterFragmentFollow.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            mTvCenterFragmentCircle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            //下标索引
            mViewCenterFragmentWord.setBackgroundResource(R.drawable.view_background_8e5746_200);
            mViewCenterFragmentCircle.setBackgroundResource(R.drawable.view_background_8e5746_200);
            mViewCenterFragmentFollow.setBackgroundResource(R.drawable.view_background_8e5746_200);

        } else if (SPUtil.getDressType() == 3) {
            //整体背景
            mLlCenterFragmentTop.setBackgroundColor(getResources().getColor(R.color.c_F2C2CC));
            //选项文字
            mTvCenterFragmentWord.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            mTvCenterFragmentFollow.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            mTvCenterFragmentCircle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            //下标索引
            mViewCenterFragmentWord.setBackgroundResource(R.drawable.view_background_fff399_200);
            mViewCenterFragmentCircle.setBackgroundResource(R.drawable.view_background_fff399_200);
            mViewCenterFragmentFollow.setBackgroundResource(R.drawable.view_background_fff399_200);

        }
    }

    /**
     * One ButterKnife handler serves the header tabs, the sort buttons, the follow filters, the
     * friend picker and the navigation buttons, split by view id.
     */
    @OnClick({R.id.rlCenterFragmentWord, R.id.rlCenterFragmentFollow, R.id.rlCenterFragmentNearby, R.id.rlCenterFragmentCircle, R.id.notice,
            R.id.time_sort, R.id.auto_sort, R.id.search_layout, R.id.friend_want_show, R.id.follow_user, R.id.follow_quan, R.id.my_quan_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlCenterFragmentFollow:
                followSelectIv.setVisibility(View.GONE);
                mTabViewpager.setCurrentItem(3);
                break;
            // The arrow is visible only while page 1 is selected, so a tap here while on page 1
            // toggles the follow dropdown. A tap from another page switches to page 1 with the
            // dropdown closed.
            case R.id.rlCenterFragmentWord:
                if (followSelectIv.getVisibility() == View.VISIBLE) {
                    followSelectIv.setImageResource(R.mipmap.shanglajiantou);
                    if (followSelectLayout.getVisibility() == View.VISIBLE) {
                        followSelectLayout.setVisibility(View.GONE);
                        followSelectIv.setImageResource(R.mipmap.xialajiantou);
                    } else {
                        followSelectLayout.setVisibility(View.VISIBLE);
                        followSelectIv.setImageResource(R.mipmap.shanglajiantou);
                    }
                } else {
                    followSelectIv.setVisibility(View.VISIBLE);
                    followSelectIv.setImageResource(R.mipmap.xialajiantou);
                    mTabViewpager.setCurrentItem(1);
                    followSelectLayout.setVisibility(View.GONE);

                    // A sort picked while on another page is reapplied here. The current tab label
                    // decides whether page 1 loads feed type 2 or 3.
                    if (isClickSort) {
                        if (TextUtils.equals(mTvCenterFragmentWord.getText().toString(), "关注的圈")) {
                            followFragment.setData(2, isAutoSort ? 1 : 0, "", null);
                        } else {
                            followFragment.setData(3, isAutoSort ? 1 : 0, "", null);
                        }
                        isClickSort = false;
                    }

                }

                break;
            case R.id.rlCenterFragmentNearby:
                followSelectIv.setVisibility(View.GONE);
                mTabViewpager.setCurrentItem(2);
                break;
            case R.id.rlCenterFragmentCircle:
                followSelectIv.setVisibility(View.GONE);
                mTabViewpager.setCurrentItem(0);
                // Page 0 always uses feed type 0, so only the sort value has to be reapplied.
                if (isClickSort) {
                    wordFragment.setData(0, isAutoSort ? 1 : 0, "", null);
                    isClickSort = false;
                }
                break;
            case R.id.follow_quan:
                // The label set here is what the sort buttons and tab taps later compare against
                // to choose feed type 2 over 3.
                mTvCenterFragmentWord.setText("关注的圈");

                followSelectLayout.setVisibility(View.GONE);
                followSelectIv.setImageResource(R.mipmap.xialajiantou);

                // Feed type 2 is reloaded with the current sort, and the two filter buttons swap
                // their highlight backgrounds.
                followFragment.setData(2, isAutoSort ? 1 : 0, "", null);
                followUser.setBackgroundResource(R.drawable.boader_grey6);
                followQuan.setBackgroundResource(R.drawable.boader_yellow6);

                break;
            case R.id.follow_user:
                mTvCenterFragmentWord.setText("关注的人");
                followSelectLayout.setVisibility(View.GONE);
                followSelectIv.setImageResource(R.mipmap.xialajiantou);
                // Feed type 3 is reloaded with the current sort; any label other than the one set
                // by follow_quan selects it.
                followFragment.setData(3, isAutoSort ? 1 : 0, "", null);

                followUser.setBackgroundResource(R.drawable.boader_yellow6);
                followQuan.setBackgroundResource(R.drawable.boader_grey6);
                break;
            case R.id.friend_want_show:
                DialogDynamicFriend dialogDynamicFriend = new DialogDynamicFriend(mContext);
                dialogDynamicFriend.show();
                // The dialog is loaded with the previous selection, so it can show what was picked
                // before.
                dialogDynamicFriend.httpLoad(mGroupId);
                dialogDynamicFriend.setOnCallBack(dates -> {//选中的数据
                    // The selection is replaced in place rather than merged. The friend page is
                    // reloaded with feed type 1 and sort 0 whatever sort button is active.
                    if (mGroupId != null) {
                        mGroupId.clear();
                    } else {
                        mGroupId = new ArrayList<>();
                    }
                    if (dates != null) {
                        mGroupId.addAll(dates);
                    }
                    friendFragment.setData(1, 0, "", mGroupId);
                });
                break;
            case R.id.time_sort:
                // Only the visible page is reloaded; isClickSort lets the other feed page pick up
                // the new sort when its tab is tapped. Page 2 is never reloaded by the sort
                // buttons.
                isClickSort = true;
                isAutoSort = false;
                if (mPosition == 0)
                    wordFragment.setData(0, 0, "", null);
                if (mPosition == 1) {
                    if (TextUtils.equals(mTvCenterFragmentWord.getText().toString(), "关注的圈")) {
                        followFragment.setData(2, 0, "", null);
                    } else {
                        followFragment.setData(3, 0, "", null);
                    }
                }
                timeSort.setBackgroundResource(R.drawable.boader_w_e8);
                timeSort.setTextColor(ContextCompat.getColor(mContext, R.color.c_1D1D1D));

                autoSort.setBackground(null);
                autoSort.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));
                break;
            case R.id.auto_sort:
                // Auto sort passes 1 as the sort value, where the time sort passes 0. For example,
                // on page 1 with the follow_user label set, this calls setData(3, 1, "", null).
                isClickSort = true;
                isAutoSort = true;
                if (mPosition == 0)
                    wordFragment.setData(0, 1, "", null);
                if (mPosition == 1) {
                    if (TextUtils.equals(mTvCenterFragmentWord.getText().toString(), "关注的圈")) {
                        followFragment.setData(2, 1, "", null);
                    } else {
                        followFragment.setData(3, 1, "", null);
                    }
                }

                timeSort.setBackground(null);
                timeSort.setTextColor(ContextCompat.getColor(mContext, R.color.c_999999));


                autoSort.setBackgroundResource(R.drawable.boader_w_e8);
                autoSort.setTextColor(ContextCompat.getColor(mContext, R.color.c_1D1D1D));

                break;
            case R.id.search_layout:
                getIntent(SearchAllAct.class);
                break;
            case R.id.my_quan_more:
                getIntent(MyCircleAct.class);
                break;
            case R.id.notice:
                // The stored count is cleared before the dot is hidden, so a later initRedDot, for
                // example in onResume, keeps it hidden.
                DaoUtils.getInstanceHomeRedManager().setRedClearByType(10);
                ivMsgDot.setVisibility(View.INVISIBLE);
                mIntent = new Intent(mContext, AllNoticeActivity.class);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Three independent checks style every tab: the selected tab gets 15sp bold text and a visible
     * indicator, the others 14sp plain with no indicator. The sort row shows for pages 0 and 1,
     * and the friend picker only for page 2.
     */
    private void setView(int id) {
        if (id == 0) {
            sortSelectLayout.setVisibility(View.VISIBLE);
            followSelectLayout.setVisibility(View.GONE);
            friendWantShow.setVisibility(View.GONE);
            mTvCenterFragmentCircle.setTextSize(15);
            mTvCenterFragmentCircle.getPaint().setFakeBoldText(true);
            mViewCenterFragmentCircle.setVisibility(View.VISIBLE);
        } else {
            mTvCenterFragmentCircle.setTextSize(14);
            mTvCenterFragmentCircle.getPaint().setFakeBoldText(false);
            mViewCenterFragmentCircle.setVisibility(View.GONE);
        }
        if (id == 1) {
            sortSelectLayout.setVisibility(View.VISIBLE);
            followSelectLayout.setVisibility(View.GONE);
            friendWantShow.setVisibility(View.GONE);
            mTvCenterFragmentWord.setTextSize(15);
            mTvCenterFragmentWord.getPaint().setFakeBoldText(true);
            mViewCenterFragmentWord.setVisibility(View.VISIBLE);
        } else {
            mTvCenterFragmentWord.setTextSize(14);
            mTvCenterFragmentWord.getPaint().setFakeBoldText(false);
            mViewCenterFragmentWord.setVisibility(View.GONE);
        }
        if (id == 2) {
            sortSelectLayout.setVisibility(View.GONE);
            followSelectLayout.setVisibility(View.GONE);
            friendWantShow.setVisibility(View.VISIBLE);
            mTvCenterFragmentFollow.setTextSize(15);
            mTvCenterFragmentFollow.getPaint().setFakeBoldText(true);
            mViewCenterFragmentFollow.setVisibility(View.VISIBLE);
        } else {
            mTvCenterFragmentFollow.setTextSize(14);
            mTvCenterFragmentFollow.getPaint().setFakeBoldText(false);
            mViewCenterFragmentFollow.setVisibility(View.GONE);
        }
    }

    /**
     * 设置背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha from 0 to 1 through its layout attributes and turns on
        // dimming behind the window.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Hands out fragments from the list it was given, which is the fragment's own mListFragment,
     * so the page count and order match that list.
     */
    class MyViewPageAdapter extends FragmentPagerAdapter {

        private List<Fragment> mListFragment;
        private FragmentManager fragmetnmanager;

        public MyViewPageAdapter(FragmentManager fm, List<Fragment> listFragment) {
            super(fm);
            fragmetnmanager = fm;
            mListFragment = listFragment;
        }

        @Override
        public Fragment getItem(int position) {
            // The manager calls this only for a position that has no fragment under its tag yet;
            // restored pages bypass it, which is why page() looks them up.
            return mListFragment.get(position);
        }

        @Override
        public int getCount() {
            return mListFragment.size();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to PermissionUtils first and then to the selected page, since the page
        // fragments are children of this fragment.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mListFragment != null && !mListFragment.isEmpty()) {
            if (mListFragment.get(mPosition) != null) {
                mListFragment.get(mPosition).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first passed to the selected page, including results for requests this
        // fragment started itself.
        if (mListFragment != null && !mListFragment.isEmpty()) {
            if (mListFragment.get(mPosition) != null) {
                mListFragment.get(mPosition).onActivityResult(requestCode, resultCode, data);
            }
        }

        // For REQUEST_NEXT the detail screen can ask for two reloads through extras: the selected
        // page's feed with httpLoad(1), and the followed-circle strip.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NEXT:
                    boolean isRefresh = data.getBooleanExtra("isRefresh", false);
                    if (isRefresh) {
                        ((WordFragment)mListFragment.get(mPosition)).httpLoad(1);
                    }
                    boolean iscircleRefresh = data.getBooleanExtra("isCircleRefresh", false);
                    if (iscircleRefresh) {
                        mPresenter.findConcernedCycleList(SPUtil.getToken());
                    }
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseFragment, which holds every view bound with @BindView above.
        return R.layout.fragmnet_center;
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Override
    public void showError(String msg) {

    }

    //for receive customer msg from jpush server
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any exception thrown while reading or parsing the extras is printed and swallowed,
            // so onReceive never throws.
            try {

                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_EXTRAS);
                    // The clear flag defaults to false when the extra is absent.
                    boolean b = intent.getBooleanExtra(KEY_EXTRAS_CLEAR, false);
                    if (!b) {
                        CommentBean msg = GsonUtil.fromJsonToClass(messge, CommentBean.class);
                        // 收到的消息

                    } else {
                        CommentBean msg = GsonUtil.fromJsonToClass(messge, CommentBean.class);

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
