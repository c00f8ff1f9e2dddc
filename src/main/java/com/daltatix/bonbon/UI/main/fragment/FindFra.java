package com.daltatix.bonbon.UI.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.CircleDynamicBean;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.ViewRedBean;
import com.daltatix.bonbon.Model.event.EventMatchChatMessage;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.adapter.DynamicAdapter;
import com.daltatix.bonbon.UI.find.adapter.FindCircleAdapter;
import com.daltatix.bonbon.UI.find.presenter.FindPresenter;
import com.daltatix.bonbon.UI.find.presenter.contract.FindContract;
import com.daltatix.bonbon.UI.findCircles.FindCirclesAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.play.onlinematch.activity.OnLineMatchActivity;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.DialogGuide;
import com.daltatix.bonbon.db.DaoUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Discovery tab: a three-column grid of recommended posts with follow buttons, and below it a
 * circle-post list that pages in on pull-up.
 */
public class FindFra extends BaseFragment<FindPresenter> implements FindContract.View {
    @BindView(R.id.tv_msg_red)
    View tvMsgRed;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * 标题
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.dynamic_layout)
    LinearLayout dynamicLayout;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.dynamic_rv)
    RecyclerView dynamicRv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.circle_rv)
    RecyclerView circleRv;
    private DialogGuide dialogGuide;
    private DynamicAdapter dynamicAdapter;
    /**
     * Request code for the user page; onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_NEXT = 119;
    /**
     * mPosition and isConcern hold the last follow tap so showConcern can update that row; another
     * tap before the reply overwrites them.
     */
    private int mPosition;
    private boolean isConcern;
    private List<DynamicBean.Dynamic> dynamicList = new ArrayList<>();
    private FindCircleAdapter circleAdapter;
    private List<CircleDynamicBean.CircleDynamic> circleDynamicList = new ArrayList<>();

    /**
     * Circle list page counter; it starts at 1, and page 1 replaces the list instead of appending.
     */
    private int mPageNum = 1;
    private boolean mHasNextPage = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; onDataSynPlayRed receives events only between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected String getFragmentName() {
        return "发现";
    }

    @Override
    protected void initData() {
        // The guide chain runs only while find_guide is empty. The key is stored when step two
        // closes, so leaving during step one brings the guide back next time.
        if (TextUtils.isEmpty(SPUtil.getString("find_guide"))) {
            showGuide("find_guide",titleTv);
        }
        iv.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Opening the match screen clears red counts of types 3 and 30; type 30 is also the
            // one msgRed reads.
            DaoUtils.getInstanceHomeRedManager().setRedClearByType(3);
            DaoUtils.getInstanceHomeRedManager().setRedClearByType(30);
            Intent intent = new Intent(mContext, OnLineMatchActivity.class);
            mContext.startActivity(intent);
        });

        dynamicRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        dynamicRv.setNestedScrollingEnabled(false);
        ((DefaultItemAnimator) dynamicRv.getItemAnimator()).setSupportsChangeAnimations(false);
        initDynamicAdapter();
        mRefreshLayout.setEnableRefresh(true);
        // The page number advances before the request; with no next page the footer just closes in
        // the no-more-data state.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) {
                mPageNum++;
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        circleRv.setLayoutManager(new LinearLayoutManager(mContext));
        circleRv.setNestedScrollingEnabled(false);
        initCircleAdapter();

        // Both first requests share one loading dialog, and whichever reply comes first dismisses
        // it.
        mLoadDialog.showLoading();
        mPresenter.find3Random(SPUtil.getToken());
        httpLoad(mPageNum);
    }

    // Shows the guide steps one after another: find_guide -> find_guide1 -> find_guide2
    private void showGuide(String guideKey,View view){
        // Each step hides its target view until its dialog closes. Closing by callback or by
        // cancel both advance the chain, so the two handlers must stay alike.
        dialogGuide = new DialogGuide(mContext, guideKey);
        dialogGuide.show();
        view.setVisibility(View.INVISIBLE);
        dialogGuide.setOnCallBack(v -> {
            view.setVisibility(View.VISIBLE);
            if (TextUtils.equals(guideKey,"find_guide")){
                showGuide("find_guide1",tv);
            }
            if (TextUtils.equals(guideKey,"find_guide1")){
                showGuide("find_guide2",tv1);
                SPUtil.putString("find_guide","find_guide");
            }
        });
        dialogGuide.setOnCancelListener(dialogInterface -> {
            view.setVisibility(View.VISIBLE);
            if (TextUtils.equals(guideKey,"find_guide")){
                showGuide("find_guide1",tv);
            }
            if (TextUtils.equals(guideKey,"find_guide1")){
                showGuide("find_guide2",tv1);
                SPUtil.putString("find_guide","find_guide");
            }
        });
    }

    private void initDynamicAdapter() {
        dynamicAdapter = new DynamicAdapter(mContext, dynamicList);
        dynamicRv.setAdapter(dynamicAdapter);
        dynamicAdapter.setCallBack(new DynamicAdapter.CallBack() {
            @Override
            public void itemClick(DynamicBean.Dynamic course) {
                // 查看用户详情
                Intent intent = new Intent(mContext, UserIndexAct.class);
                // A post without a user opens nothing; otherwise the result comes back through
                // onActivityResult.
                if (course.dynamicUser != null) {
                    intent.putExtra("flag", course.dynamicUser.id);
                    startActivityForResult(intent, REQUEST_NEXT);
                }
            }

            @Override
            public void followClick(int i) {
                // 是否关注 0（取消关注），1（增加关注）
                mPosition = i;
                DynamicBean.Dynamic post = dynamicList.get(i);
                if (post.dynamicUser != null) {
                    // isConcern records the intended new state; showConcern applies it only on a
                    // 200 reply.
                    if (post.dynamicUser.concernedByCurrentUser) {
                        isConcern = false;
                        mPresenter.getConcern(SPUtil.getToken(), post.dynamicUser.id, 0);
                    } else {
                        isConcern = true;
                        mPresenter.getConcern(SPUtil.getToken(), post.dynamicUser.id, 1);
                    }
                }
            }
        });
    }

    @Override
    public void showFind3Random(BaseModel<DynamicBean> model) {
        mLoadDialog.dismissLoading();
        if (model != null) {
            if (model.code == 200) {
                dynamicLayout.setBackgroundResource(R.mipmap.yly_baidi);
                // Each successful reply replaces the whole grid; a missing or empty list leaves it
                // empty.
                dynamicList.clear();
                if (model.data != null && model.data.list != null && !model.data.list.isEmpty()) {
                    dynamicList.addAll(model.data.list);
                }
                dynamicAdapter.notifyDataSetChanged();
            } else {
                ToastUitl.showToastImg(model.msg, "toast_failed");
            }
        }
    }

    @Override
    public void showConcern(SmsCode smsCode) {
        if (smsCode.getCode() == 200) {
            if (isConcern) {
                dynamicList.get(mPosition).dynamicUser.concernedByCurrentUser = true;
            } else {
                dynamicList.get(mPosition).dynamicUser.concernedByCurrentUser = false;
            }
            dynamicAdapter.notifyItemChanged(mPosition);
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    private void initCircleAdapter() {
        circleAdapter = new FindCircleAdapter(mContext, circleDynamicList);
        circleRv.setAdapter(circleAdapter);
    }

    /**
     * The parameter shadows the field; callers pass mPageNum.
     */
    public void httpLoad(int mPageNum) {
        mPresenter.findRandom(SPUtil.getToken(), mPageNum);
    }

    @Override
    public void showFindRandom(BaseModel<CircleDynamicBean> model) {
        mLoadDialog.dismissLoading();
        // The footer is closed on every reply, error codes included, so load more can be tried
        // again.
        mRefreshLayout.finishLoadMore();
        if (model != null) {
            if (model.code == 200) {
                // hasNextPage is taken before the list check, so an empty last page still stops
                // further loading. An empty page leaves the list as it was, even on page 1.
                mHasNextPage = model.data.hasNextPage;
                if (model.data.list != null && !model.data.list.isEmpty()) {
                    if (mPageNum == 1) {
                        circleDynamicList.clear();
                    }
                    circleDynamicList.addAll(model.data.list);
                }
                circleAdapter.notifyDataSetChanged();
            } else {
                ToastUitl.showToastImg(model.msg, "toast_failed");
            }
        }
    }

    @OnClick({R.id.user_recommend_change, R.id.circle_recommend_all})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_recommend_change: // 换一换
                mLoadDialog.showLoading();
                mPresenter.find3Random(SPUtil.getToken());
                break;
            case R.id.circle_recommend_all: // 全部
                getIntent(FindCirclesAct.class);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        mRefreshLayout.finishLoadMore();
        // OkHttp reports a cache-only request it cannot answer with this 504 text, so it is
        // treated as no network; other messages containing timeout get a different toast.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            ToastUitl.showToastImg("", "toast_network");
        } else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynPlayRed(EventMatchChatMessage event) {
        initPlayRed();
    }

    private void initPlayRed() {
        msgRed();
    }

    /**
     * The dot shows only when a type 30 record exists with a count above zero. INVISIBLE keeps its
     * layout space.
     */
    public void msgRed() {
        ViewRedBean liaofuPuzzle = DaoUtils.getInstanceHomeRedManager().queryViewRedByType(30);
        if (liaofuPuzzle != null) {
            if (liaofuPuzzle.getRedNumber() > 0) {
                tvMsgRed.setVisibility(View.VISIBLE);
            } else {
                tvMsgRed.setVisibility(View.INVISIBLE);
            }
        } else {
            tvMsgRed.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume as well as on each match chat event, so counts cleared on
        // other screens show on return.
        initPlayRed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a follow is copied back, and only as true; an unfollow made on the user page is not
        // reflected in this list.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NEXT) {
            boolean concern = data.getBooleanExtra("userIndexConcern", false);
            if (concern) {
                dynamicList.get(mPosition).dynamicUser.concernedByCurrentUser = true;
                dynamicAdapter.notifyItemChanged(mPosition);
            }
        }
    }
}
