/*
 * Shows a paged list of users that either the signed-in user or another user follows (type 0) or
 * is followed by (type 1), and lets the viewer follow or unfollow each row. initView reads the
 * intent, builds the adapter and refresh handlers, and requests page 1. The presenter answers
 * through showFollow, showConern or showError. Every request clears mCanHttpLoad, and each of
 * those three callbacks sets it again, so only one list or follow request is in flight and calls
 * made meanwhile are dropped. mList is shared with the adapter, which is told to redraw after each
 * change.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.daltatix.bonbon.UI.mine.adapter.FollowAdapter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.FollowContract;
import com.daltatix.bonbon.UI.mine.presenter.FollowPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.DialogCommon;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 我的好友关注页
 * </pre>
 */

public class FollowActivity extends BaseActivity<FollowPresenter> implements FollowContract.View {

    @BindView(R.id.llFollowActivity)
    LinearLayout mLlFollowActivity;
    @BindView(R.id.srlFollowActivity)
    SmartRefreshLayout mSrlFollowActivity;
    @BindView(R.id.rvFollowActivity)
    RecyclerView mRvFollowActivity;
    @BindView(R.id.tvFollowActivityTips)
    TextView mTvFollowActivityTips;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    private int mType;//0关注 1粉丝
    private Intent mIntent;
    private FollowAdapter mAdapter;
    /**
     * The same list instance is handed to FollowAdapter and is edited in place, never replaced, so
     * the adapter always sees the current rows.
     */
    private List<FollowBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Holds the page of the request in flight; after a non-empty reply it is advanced to the next
     * page to fetch. For example, page 1 with rows makes it 2, so load-more then asks for page 2.
     */
    private int mPageNum = 1;
    private DialogCommon mCancelFollowDialog;//取消关注
    /**
     * Row of the last sent follow request or item tap. showConern reads it, so it must still point
     * at that row when the reply arrives.
     */
    private int mPosition;
    /**
     * Cleared when a request is sent and set again in showFollow, showConern and showError; while
     * false, httpLoad and the follow actions do nothing.
     */
    private boolean mCanHttpLoad = true;
    private String mFriendId;//朋友的id
    /**
     * Becomes false once a page comes back empty; load-more then just stops its spinner without
     * sending a request.
     */
    private boolean mHasNextPage = true;
    /**
     * Records whether the pending concern request was a follow (true) or an unfollow (false),
     * since showConern receives only a status code.
     */
    private boolean isConcern;//是否是关注
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Without a type extra, mType is -1, which leaves the title and tip text unset and is
        // still sent as the type in the request.
        mType = getIntent().getIntExtra("type", -1);//0关注 1粉丝
        switch (mType) {
            case 0:
                setToolBar("关注");
                mTvFollowActivityTips.setText("全部关注");
                break;
            case 1:
                setToolBar("粉丝");
                mTvFollowActivityTips.setText("全部粉丝");
                break;
            default:
                break;
        }

        mFriendId = getIntent().getStringExtra("friendId");
        // A missing or empty friendId, or one equal to the viewer's own id, means the viewer's own
        // list. Later checks compare mFriendId with the stored user id to detect that case.
        if (mFriendId == null || "".equals(mFriendId) || mFriendId.equals(SPUtil.getUserId())) {
            mFriendId = SPUtil.getUserId();
        }
        mCancelFollowDialog = new DialogCommon(mContext, "确定不再关注？");
        initAdapter();
        mSrlFollowActivity.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh always restarts at page 1; showFollow then clears mList before adding
        // the new rows.
        mSrlFollowActivity.setOnRefreshListener(refreshlayout -> {
            httpLoad(mType, 1);
        });
        mSrlFollowActivity.setOnLoadMoreListener(refreshlayout -> {
            if (mHasNextPage) {
                httpLoad(mType, mPageNum);
            } else {
                refreshlayout.finishLoadMore();
            }
        });
        mLoadDialog.showLoading();
        httpLoad(mType, 1);
    }

    private void httpLoad(int type, int pageNum) {
        // While a request is pending the call is dropped entirely, and mPageNum is left unchanged.
        if (mCanHttpLoad) {
            mPageNum = pageNum;
            mCanHttpLoad = false;
            // The viewer's own list is requested with "0" as the friend id, and another user's
            // list with that user's id. The page size is fixed at 10.
            if (TextUtils.equals(mFriendId, SPUtil.getUserId())) {
                mPresenter.getFollow(SPUtil.getToken(), pageNum, 10, type, "0");
            } else {
                mPresenter.getFollow(SPUtil.getToken(), pageNum, 10, type, mFriendId);
            }
        }
    }

    @Override
    public void showFollow(FollowBean followBean) {
        // Every reply, successful or not, closes the loading dialog and both refresh indicators
        // and re-enables requests.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlFollowActivity.finishRefresh();
        mSrlFollowActivity.finishLoadMore();
        if (followBean != null) {
            if (followBean.getCode() == 200) {
                // mPageNum still holds the page just requested, because it is only advanced
                // further below, after rows are added.
                if (mPageNum == 1) {
                    mList.clear();
                }
                // An empty page ends paging. On page 1 it also shows the empty state, with a tip
                // that depends on the list type and on whether the list is the viewer's own.
                if (followBean.getData() == null || followBean.getData().getList() == null || followBean.getData().getList().isEmpty()) {
                    mHasNextPage = false;
                    if (mPageNum == 1) {
                        switch (mType) {
                            case 0:
                                if (TextUtils.equals(mFriendId, SPUtil.getUserId())) {
                                    mTvNoContentTips.setText("还没有关注别人哦～");
                                } else {
                                    mTvNoContentTips.setText("对方还没有关注别人哦～");
                                }
                                break;
                            case 1:
                                if (TextUtils.equals(mFriendId, SPUtil.getUserId())) {
                                    mTvNoContentTips.setText("还没有粉丝哦～\n快去圈子里表现优秀的你吧");
                                } else {
                                    mTvNoContentTips.setText("对方还没有粉丝哦～");
                                }
                                break;
                            default:
                                break;
                        }
                        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }

                } else {
                    mHasNextPage = true;
                    if (mPageNum == 1) {
                        // A non-empty first page hides any empty or offline state left over from
                        // an earlier reply.
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    mList.addAll(followBean.getData().getList());
                    // For example, after page 3 arrives mPageNum becomes 4, which the next
                    // load-more requests.
                    mPageNum++;
                }
                mAdapter.notifyDataSetChanged();
            } else {
                // A non-200 code leaves mList unchanged and only shows the server's message.
                ToastUitl.showToastImg(followBean.getMsg(), "toast_failed");
            }
        }
    }

    @OnClick({R.id.tvNoContentTips})
    public void onClick(View view) {
        // The tip is also the retry text that showError sets when offline; tapping it reloads from
        // page 1 behind the loading dialog.
        if (view.getId() == R.id.tvNoContentTips) {
            mLoadDialog.showLoading();
            httpLoad(mType, 1);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_follow;
    }

    private void initAdapter() {
        mRvFollowActivity.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FollowAdapter(mContext, mList, mFriendId);
        mRvFollowActivity.setAdapter(mAdapter);
        mAdapter.setCallBack(new FollowAdapter.CallBack() {
            @Override
            public void itemClick(int position) {
                mPosition = position;
                // Opens that user's profile, passing the row's id as the "flag" extra.
                mIntent = new Intent(mContext, UserIndexAct.class);
                mIntent.putExtra("flag", mList.get(position).getId());
                mContext.startActivity(mIntent);
            }

            @Override
            public void follow(final int position) {
                // Statuses 0 (not following) and 2 (a fan) send a follow right away, while 1 and 3
                // ask for confirmation before unfollowing. Any other value does nothing.
                if (mList.get(position).getConcernedStatus() == 0 ||
                        mList.get(position).getConcernedStatus() == 2) {//粉丝关注
                    if (mCanHttpLoad) {
                        mCanHttpLoad = false;
                        mPosition = position;
                        mLoadDialog.showLoading();
                        isConcern = true;
                        // The last argument 1 asks to follow; the unfollow call below passes 0.
                        mPresenter.getConcern(SPUtil.getToken(), mList.get(position).getId(), 1);
                    }
                } else if (mList.get(position).getConcernedStatus() == 1
                        || mList.get(position).getConcernedStatus() == 3) {//取消关注
                    mCancelFollowDialog.show();
                    // The listener is replaced on every tap, so the dialog's right button acts on
                    // the row tapped most recently.
                    mCancelFollowDialog.setOnCallBack(new DialogCommon.CallBack() {
                        @Override
                        public void onLeftClick(View view) {

                        }

                        @Override
                        public void onRightClick(View view) {
                            if (mCanHttpLoad) {
                                mCanHttpLoad = false;
                                mPosition = position;
                                mLoadDialog.showLoading();
                                isConcern=false;
                                mPresenter.getConcern(SPUtil.getToken(), mList.get(position).getId(), 0);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showConern(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlFollowActivity.finishRefresh();
        mSrlFollowActivity.finishLoadMore();
        if (smsCode.getCode() == 200) {
            // On a follow, status 0 becomes 1, and any other status (in practice 2) becomes 3,
            // mutual.
            if (isConcern) {
                if (mList.get(mPosition).getConcernedStatus() == 0) {//未关注---->已关注
                    mList.get(mPosition).setConcernedStatus(1);
                } else {//粉丝--->双向关注
                    mList.get(mPosition).setConcernedStatus(3);
                }
            } else {
                // Unfollowing from the viewer's own following list removes the row, since it no
                // longer belongs there. Elsewhere, status 1 becomes 0 and any other status becomes
                // 2.
                if (mType == 0 && TextUtils.equals(mFriendId, SPUtil.getUserId())) {//我查看的是我的关注
                    mList.remove(mPosition);
                } else if (mList.get(mPosition).getConcernedStatus() == 1) {//已关注---->未关注
                    mList.get(mPosition).setConcernedStatus(0);
                } else {//双向关注-->粉丝
                    mList.get(mPosition).setConcernedStatus(2);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlFollowActivity.finishRefresh();
        mSrlFollowActivity.finishLoadMore();
        // This message marks a cache-only request that found nothing, which is treated as having
        // no network. The empty-state area then shows an underlined retry tip and the no-network
        // image.
        if (error != null && error.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {//处理没有网络的情况
            String sTipd = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(sTipd));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (error != null && error.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }
}
