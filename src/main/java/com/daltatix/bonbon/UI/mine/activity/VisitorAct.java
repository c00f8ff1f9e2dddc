/*
 * Shows a paged list of the user's visitors with pull-to-refresh and load-more. httpLoad sends at
 * most one request at a time, ten items per page, and showVisitor and showError both reopen the
 * gate and stop the refresh animations. Page 1 replaces the list and later pages append to it. An
 * empty page ends paging and, on page 1, shows the empty-state panel. Tapping a visitor opens
 * their user page, and tapping the panel text reloads page 1.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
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
import com.daltatix.bonbon.Model.bean.VisitorBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.adapter.VisitorAdapter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.VisitorContract;
import com.daltatix.bonbon.UI.mine.presenter.VisitorPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class VisitorAct extends BaseActivity<VisitorPresenter> implements VisitorContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;

    private VisitorAdapter mAdapter;
    private List<VisitorBean.DataBean.Visitor> mList = new ArrayList<>();
    /**
     * Holds the page to request next: set by httpLoad and raised by one after each non-empty page.
     * Example: page 1 returns items, so it becomes 2 and the next load-more asks for page 2.
     */
    private int mPageNum = 1;//当前页码
    /**
     * False while a request is outstanding. Calls to httpLoad made meanwhile are dropped,
     * including refreshes, and the pending response then stops their spinner.
     */
    private boolean mCanHttpLoad = true;//控制上拉下拉请求数据

    /**
     * Cleared when a page comes back empty; load-more then only stops its animation without
     * sending a request.
     */
    private boolean mHasNextPage = true;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_recyle_list;
    }

    @Override
    protected void initView() {
        setToolBar("谁看过我");
        initAdapter();
        refreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        refreshLayout.setOnRefreshListener((refreshLayout) -> {
            httpLoad(1);
        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            if (mHasNextPage) httpLoad(mPageNum);
            else refreshLayout.finishLoadMore();
        });
        mLoadDialog.showLoading();
        httpLoad(1);
    }

    private void httpLoad(int pageNum) {
        if (mCanHttpLoad) {
            mPageNum = pageNum;
            mCanHttpLoad = false;
            mPresenter.getVisitor(SPUtil.getToken(), pageNum, 10);
        }
    }

    @Override
    public void showVisitor(VisitorBean bean) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (bean != null) {
            if (bean.getCode() == 200) {
                // The old items are cleared only when the page 1 response arrives, so they stay
                // visible during a refresh.
                if (mPageNum == 1) {
                    mList.clear();
                    //另一种复位方法
                    recycleView.scrollToPosition(0);
                    recycleView.scrollBy(0, 0);
                }
                // An empty later page keeps the current items and page number; only on page 1 is
                // the empty panel shown.
                if (bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().isEmpty()) {
                    mHasNextPage = false;
                    if (mPageNum == 1) {
                        mTvNoContentTips.setText("还没有访客哦～\n快去圈子里表现优秀的你吧");
                        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHasNextPage = true;
                    mLlNoContent.setVisibility(View.GONE);
                    mList.addAll(bean.getData().getList());
                    mPageNum++;
                }
                mAdapter.notifyDataSetChanged();

            } else {
                // A non-200 code shows the server message and leaves the list unchanged; a null
                // bean changes nothing beyond the resets above.
                ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
            }
        }
    }


    @OnClick(R.id.tvNoContentTips)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNoContentTips:
                mLoadDialog.showLoading();
                httpLoad(1);
                break;
        }
    }


    private void initAdapter() {
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new VisitorAdapter(mContext, mList);
        recycleView.setAdapter(mAdapter);
        // The callback opens the visitor's user page with the name as the flag extra; empty names
        // are ignored.
        mAdapter.setCallBack(name -> {

            if (!TextUtils.isEmpty(name)) {
                Intent intent = new Intent(mContext, UserIndexAct.class);
                intent.putExtra("flag", name);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Matches the message of an HTTP 504 only-if-cached failure, which this screen treats as
        // no network and answers with the underlined tip that reloads page 1 on tap.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String text = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(text));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else ToastUitl.showShort("未知异常");
    }
}
