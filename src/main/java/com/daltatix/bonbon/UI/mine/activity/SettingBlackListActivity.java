/*
 * A paged blacklist screen with pull-to-refresh, load-more, an empty or no-network view, and
 * removal after a confirm dialog. httpLoad lets only one request run at a time through
 * mCanHttpLoad and records the page requested in mPageNum. showBlackList and showError both end
 * that request. showBlackList merges the page into mList, which the adapter shares, and moves to
 * the next page. A removal stores the row in mPosition, and showAddOrDeleteBlacklist drops that
 * row when the server accepts.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.Html;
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
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.SettingBlackListAdapter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SettingBlackListContract;
import com.daltatix.bonbon.UI.mine.presenter.SettingBlackListPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.DialogCommon;

import java.util.ArrayList;
import java.util.List;

public class SettingBlackListActivity extends BaseActivity<SettingBlackListPresenter> implements SettingBlackListContract.View {
    @BindView(R.id.rvSettingBlackList)
    RecyclerView mRvSettingBlackList;
    @BindView(R.id.llSettingBlackList)
    LinearLayout mLlSettingBlackList;
    @BindView(R.id.srlSettingBlackList)
    SmartRefreshLayout mSrlSettingBlackList;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the rows.
     */
    private List<Blacklist.DataBean.BlackList> mList = new ArrayList<>();
    private SettingBlackListAdapter mAdapter;
    /**
     * The row last acted on, set by both adapter callbacks; a successful removal deletes this
     * index.
     */
    private int mPosition;

    /**
     * The page being requested, or the next one to request; 1 means a fresh load that replaces the
     * list.
     */
    private int mPageNum = 1;
    /**
     * False while a request is in flight; showBlackList and showError set it back to true.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Comes from the last page's hasNextPage, and is false when the reply had no data.
     */
    private boolean mHasNextPage = true;
    private DialogCommon mDeleteDialog;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting_black_list;
    }

    @Override
    protected void initView() {
        setToolBar("黑名单");

        // Created once and reused for every removal; its callback is replaced on each use.
        mDeleteDialog = new DialogCommon(mContext,"你确定要将他移除黑名单吗？");

        initAdapter();

        mSrlSettingBlackList.setRefreshHeader(new MyRefreshHeader(mContext));
        // Refresh always asks for page 1; if a request is already running, httpLoad ignores it and
        // the spinner stops when that request returns.
        mSrlSettingBlackList.setOnRefreshListener(refreshLayout -> httpLoad(1));
        mSrlSettingBlackList.setOnLoadMoreListener(refreshLayout -> {
            // With no next page, load-more stops at once and sends nothing.
            if (mHasNextPage) {
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        // 加载数据
        mLoadDialog.showLoading();
        // First load of page 1, with the loading dialog shown.
        httpLoad(1);
    }

    @Override
    public void showBlackList(Blacklist blacklist) {
        // Spinners stop and loading is allowed again before the result is checked, so a null or
        // failed reply does not block later requests.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mSrlSettingBlackList.finishRefresh();
        mSrlSettingBlackList.finishLoadMore();

        if (blacklist != null) {
            if (blacklist.getCode() == 200) {
                // mPageNum is still the page just received, so 1 means a refresh and the old rows
                // are cleared.
                if (mPageNum == 1) {
                    mList.clear();
                }
                mHasNextPage = blacklist.getData() != null && blacklist.getData().isHasNextPage();

                // Example: page 1 returns 10 entries, so mList holds 10 and mPageNum becomes 2 for
                // the next load-more. A missing list on page 1 shows the empty view; on later
                // pages mPageNum stays unchanged.
                if (blacklist.getData() != null && blacklist.getData().getList() != null) {
                    if (mPageNum == 1) {
                        // 隐藏无内容提示
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    mList.addAll(blacklist.getData().getList());
                    mPageNum++;
                } else if (mPageNum == 1) {
                    // 显示无内容提示
                    mIvNoContentImage.setImageResource(R.mipmap.empty_img);
                    mTvNoContentTips.setText("黑名单里还没有人");
                    mLlNoContent.setVisibility(View.VISIBLE);
                }

                mAdapter.notifyDataSetChanged();
            } else {
                // A non-200 reply only toasts the server message; the list and paging state stay
                // as they were.
                ToastUitl.showToastImg(blacklist.getMsg(), "toast_failed");
            }
        }
    }

    @Override
    public void showAddOrDeleteBlacklist(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        // Removes the row at mPosition only after the server accepts, and shows the empty view if
        // that was the last row.
        if (smsCode.getCode() == 200) {
            mList.remove(mPosition);// 移除数据
            mAdapter.notifyDataSetChanged();

            // 显示无内容
            if (mList.size() == 0) {
                mIvNoContentImage.setImageResource(R.mipmap.empty_img);
                mTvNoContentTips.setText("黑名单里还没有人");
                mLlNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Resets the same loading state as showBlackList, so a failed request does not block
        // retries.
        mCanHttpLoad = true;
        mSrlSettingBlackList.finishRefresh();
        mSrlSettingBlackList.finishLoadMore();

        // The cached-504 text shows the no-network image with an underlined tip, and tapping the
        // tip reloads through onClick; a timeout or any other error only toasts and keeps the
        // list.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String content = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(content));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            // 显示无内容提示
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    @OnClick({R.id.tvNoContentTips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNoContentTips:
                // 显示加载框
                mLoadDialog.showLoading();
                httpLoad(1);
                break;
            default:
                break;
        }
    }

    /**
     * Drops the call while a request is pending. Otherwise it records the page and sends the token
     * with the fixed values 10 and 1.
     */
    private void httpLoad(int pageNum) {
        if (mCanHttpLoad) {
            mPageNum = pageNum;
            mCanHttpLoad = false;

            mPresenter.getBlacklist(SPUtil.getToken(), mPageNum, 10, 1);
        }
    }

    /**
     * The adapter's callbacks capture the row position at the moment of the tap.
     */
    private void initAdapter() {
        mRvSettingBlackList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SettingBlackListAdapter(mContext, mList);
        mRvSettingBlackList.setAdapter(mAdapter);

        // 回调
        mAdapter.setCallBack(new SettingBlackListAdapter.CallBack() {

            @Override
            public void headClick(int position) {
                // Opens the user's home page with that row's id.
                mPosition = position;
                // 跳转个人首页，并需要传入数据（该用户id）
                getIntent(UserIndexAct.class, mList.get(position).getId());
            }

            @Override
            public void deleteBlackList(int position) {
                mPosition = position;

                // The callback is set after show and replaced on every delete tap, so the confirm
                // button acts on the latest row.
                mDeleteDialog.show();
                mDeleteDialog.setOnCallBack(new DialogCommon.CallBack() {
                    // Cancel does nothing here; the row and mPosition are left as they are.
                    @Override
                    public void onLeftClick(View view) {
                    }

                    // Confirming sends the row's id with the fixed values 1 and 0; the row leaves
                    // the list only when the reply succeeds.
                    @Override
                    public void onRightClick(View view) {
                        // 显示加载框
                        mLoadDialog.showLoading();

                        // 移除黑名单
                        Blacklist.DataBean.BlackOperationBean blackOperationBean = new Blacklist.DataBean.BlackOperationBean(
                                mList.get(position).getId(),
                                1,
                                0
                        );
                        mPresenter.getAddOrDeleteBlacklist(SPUtil.getToken(), blackOperationBean);
                    }
                });
            }
        });
    }
}
