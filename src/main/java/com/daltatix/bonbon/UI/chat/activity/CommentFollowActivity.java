/*
 * Shows a paged list of a user's followers, ten per page, and lets the viewer follow or unfollow
 * each one. The user is the intent's friendId, or the signed-in user when that extra is absent.
 * httpLoad and the follow taps send requests through the presenter, and the answers come back in
 * showFollow, showConern or showError. One flag, mCanHttpLoad, allows only one request at a time,
 * and all three callbacks clear it again. Because of that flag, the list cannot be reloaded while
 * a follow request is pending, so mPosition still points at the same row when showConern runs.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.FollowBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.presenter.CommentFollowPresenter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.CommentFollowContract;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.mine.adapter.FollowAdapter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.DialogCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * description：评论粉丝列表
 */
public class CommentFollowActivity extends BaseActivity<CommentFollowPresenter> implements CommentFollowContract.View {

    /**
     * The binding class fills these fields. The no-content panel is used both for an empty list
     * and for the offline state, with its image and text swapped.
     */
    @BindView(R.id.srlCommentFollowActivity)
    SmartRefreshLayout mSrlCommentFollowActivity;
    @BindView(R.id.rvCommentFollowActivity)
    RecyclerView mRvCommentFollowActivity;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;

    /**
     * Only one dialog is created here. Each unfollow tap replaces its callback.
     */
    private DialogCommon mCancelFollowDialog;//取消关注确认弹框
    private Intent mIntent;
    /**
     * The adapter gets this same list object, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<FollowBean.DataBean.ListBean> mList = new ArrayList<>();
    private FollowAdapter mAdapter;
    /**
     * The next page load-more will ask for. mRequestPageNum holds the page of the request in
     * flight and only becomes mPageNum when that request succeeds.
     */
    private int mPageNum = 1;
    private int mRequestPageNum = 1;
    /**
     * Only true when no request is in flight. Any call made while it is false is dropped.
     */
    private boolean mCanHttpLoad = true;
    private boolean mHasNextPage = true;
    private String mFriendId;
    /**
     * Row of the follow or unfollow request sent last; showConern updates this row.
     */
    private int mPosition;
    /**
     * Set to true for a follow and false for an unfollow. showConern reads it to pick the status
     * change.
     */
    private boolean isConcern;//是否关注操作

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_follow;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("粉丝");//标题栏
        // A missing or empty extra falls back to the signed-in user's id.
        mFriendId = getIntent().getStringExtra("friendId");
        if (mFriendId == null || "".equals(mFriendId))
            mFriendId = SPUtil.getUserId();
        if (mFriendId.equals(SPUtil.getUserId()))
            mFriendId = SPUtil.getUserId();
        mCancelFollowDialog = new DialogCommon(mContext, "确定不再关注？");
        initAdapter();
        mSrlCommentFollowActivity.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh always reloads page 1. Load-more asks for mPageNum, or just stops the
        // spinner once a page has come back empty.
        mSrlCommentFollowActivity.setOnRefreshListener(refreshLayout -> httpLoad(1));
        mSrlCommentFollowActivity.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) httpLoad(mPageNum);
            else refreshLayout.finishLoadMore();
        });

        mLoadDialog.showLoading();
        httpLoad(1);
    }

    @OnClick({R.id.tvNoContentTips})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tvNoContentTips://刷新请求
                mLoadDialog.showLoading();
                httpLoad(1);
                break;
            default:
                break;
        }
    }

    /**
     * 获取粉丝
     *
     * @param bean 粉丝数据
     */
    @Override
    public void showFollow(FollowBean bean) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlCommentFollowActivity.finishRefresh();
        mSrlCommentFollowActivity.finishLoadMore();
        if (bean != null) {
            if (bean.getCode() == 200) {
                // Example: page 1 returns items, so the list is cleared, filled, and mPageNum
                // becomes 2. Load-more then commits 2, appends, and moves to 3. If page 3 is
                // empty, mPageNum stays at 3 and mHasNextPage turns false.
                mPageNum = mRequestPageNum;
                if (mPageNum == 1) mList.clear();
                // An empty page ends paging. The empty-state panel only shows when the first page
                // is empty, so earlier rows stay visible after the last page.
                if (bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().isEmpty()) {
                    mHasNextPage = false;
                    if (mPageNum == 1) {
                        mTvNoContentTips.setText("还没有粉丝哦～\n快去圈子里表现优秀的你吧");
                        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHasNextPage = true;
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    mList.addAll(bean.getData().getList());
                    // This is only advanced after a non-empty page, so load-more asks for the page
                    // after the last one that had data.
                    mPageNum++;
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // A non-200 code leaves the list and page numbers as they were, so the same page
                // can be requested again.
                ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
            }
        }
    }

    /**
     * 关注结果
     *
     * @param result 关注结果
     */
    @Override
    public void showConern(SmsCode result) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlCommentFollowActivity.finishRefresh();
        mSrlCommentFollowActivity.finishLoadMore();
        // Following moves status 0 to 1 and 2 to 3. Unfollowing moves 1 to 0 and 3 to 2. Each pair
        // stays within itself, matching the states the follow handler accepts.
        if (result.getCode() == 200) {
            if (isConcern) {
                if (mList.get(mPosition).getConcernedStatus() == 0)
                    mList.get(mPosition).setConcernedStatus(1);
                else mList.get(mPosition).setConcernedStatus(3);
            } else {
                if (mList.get(mPosition).getConcernedStatus() == 1)
                    mList.get(mPosition).setConcernedStatus(0);
                else mList.get(mPosition).setConcernedStatus(2);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");
        }
    }

    /**
     * 出错
     *
     * @param msg 出错信息
     */
    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlCommentFollowActivity.finishRefresh();
        mSrlCommentFollowActivity.finishLoadMore();
        // The offline case shows the panel with the tip underlined. Tapping that tip runs OnClick,
        // which reloads page 1.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String str = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(str));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    /**
     * 请求接口
     *
     * @param pageNum 分页
     */
    private void httpLoad(int pageNum) {
        // mRequestPageNum is set before sending so that showFollow knows which page answered.
        if (mCanHttpLoad) {
            mRequestPageNum = pageNum;
            mCanHttpLoad = false;
            // Asks for 10 rows per page. The 1 and mFriendId are passed on unchanged to the
            // presenter.
            mPresenter.getMineFollow(SPUtil.getToken(), pageNum, 10, 1, mFriendId);
        }
    }

    /**
     * 未关注、已关注适配器
     */
    private void initAdapter() {
        mRvCommentFollowActivity.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FollowAdapter(mContext, mList, true);
        mRvCommentFollowActivity.setAdapter(mAdapter);
        mAdapter.setCallBack(new FollowAdapter.CallBack() {
            @Override
            public void itemClick(int position) {
                mIntent = new Intent(mContext, UserIndexAct.class);
                // The tapped row's id is passed under the "flag" extra.
                mIntent.putExtra("flag", mList.get(position).getId());
                mContext.startActivity(mIntent);
            }

            @Override
            public void follow(int position) {
                // Status 0 or 2 sends a follow right away. The tap is ignored if another request
                // is still in flight.
                if (mList.get(position).getConcernedStatus() == 0 || mList.get(position).getConcernedStatus() == 2) {
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        mLoadDialog.showLoading();
                        mPosition = position;
                        isConcern = true;
                        mPresenter.getConcern(SPUtil.getToken(), mList.get(position).getId(), 1);
                    }
                } else if (mList.get(position).getConcernedStatus() == 1 || mList.get(position).getConcernedStatus() == 3) {
                    mCancelFollowDialog.show();
                    // The callback is replaced on every tap, so the position it captures is always
                    // that of the latest row shown in the dialog.
                    mCancelFollowDialog.setOnCallBack(new DialogCommon.CallBack() {
                        @Override
                        public void onLeftClick(View view) {
                        }

                        @Override
                        public void onRightClick(View view) {
                            // The flag is checked again here, because a request may have started
                            // while the dialog was open.
                            if (mCanHttpLoad) {
                                mCanHttpLoad = false;
                                mLoadDialog.showLoading();
                                mPosition = position;
                                isConcern = false;
                                mPresenter.getConcern(SPUtil.getToken(), mList.get(position).getId(), 0);
                            }
                        }
                    });
                }
            }
        });
    }

}
