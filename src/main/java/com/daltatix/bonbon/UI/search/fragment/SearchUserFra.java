/*
 * Shows users found by name in a paged, pull-to-refresh list with a follow toggle on each row.
 * httpLoad records the page and sends the request; showFindUser fills infoList, the list given to
 * the adapter, notifies the adapter and moves mPageNum to the next page, while showError reports
 * failures. mLoading only stops load-more and near-end scrolling from sending while a page is
 * pending, and refresh, setData and the retry tip send regardless. Follow taps flip the row at
 * once and showConcern flips it back if the server refuses.
 */
package com.daltatix.bonbon.UI.search.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.search.adapter.UserAdapter;
import com.daltatix.bonbon.UI.search.presenter.SearchUserPresenter;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchUserContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results tab listing users that match the name, ten per page, each with a follow toggle.
 * The lint check is silenced because a constructor takes the name; it keeps it in the arguments.
 */
@SuppressLint("ValidFragment")
public class SearchUserFra extends BaseFragment<SearchUserPresenter> implements SearchUserContract.View {
    /**
     * Given to the adapter when it is built and changed in place: cleared on page 1 and appended
     * to with each page.
     */
    private List<SearchUserBean.SearchUser> infoList = new ArrayList<>();
    private UserAdapter userAdapter;

    /**
     * Cleared by an empty page; load-more then marks the footer as out of data without sending.
     */
    private boolean mHasNextPage = true;
    private int mPageNum = 1;
    /**
     * True from a sent request until showFindUser or showError runs.
     */
    private boolean mLoading;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;


    private String name;
    /**
     * The user whose follow state the last tap flipped, flipped back if the server refuses it.
     */
    private SearchUserBean.SearchUser mConcernUser;

    public SearchUserFra() {
    }

    /**
     * Stores the name under the key onCreate reads back, so a re-created fragment keeps it.
     */
    public SearchUserFra(String name) {
        setArguments(new Bundle());
        getArguments().putString("search", name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getArguments().getString("search");
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_recyle_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initAdapter();
        mRefreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            httpLoad(1, name);
        });
        // While a page is pending load-more sends nothing; that page's answer closes the footer.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) {
                if (!mLoading) {
                    httpLoad(mPageNum, name);
                }
            } else {
                // No request is made here, so the footer is closed and marked as out of data right
                // away.
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        mLoadDialog.showLoading();
        httpLoad(1, name);
    }

    /**
     * Sends page 1 even while another page is pending, since this path does not look at mLoading.
     */
    public void setData(String name) {
        this.name = name;
        getArguments().putString("search", name);
        httpLoad(1, name);
    }

    /**
     * Sends one request for a page of 10 users.
     */
    public void httpLoad(int pageNum, String name) {
        // Recorded before sending so showFindUser can tell page 1 from later pages.
        mPageNum = pageNum;
        if (mPresenter != null) {
            // mLoading is raised only when a presenter exists to send the request.
            mLoading = true;
            mPresenter.findUser(SPUtil.getToken(), pageNum, 10, new SearchUserRequest(name));
        }
    }

    @Override
    public void showFindUser(SearchUserBean bean) {
        // Every answer closes the dialog and both indicators and clears mLoading before the code
        // is checked; a non-200 code only shows the server's message and keeps the rows.
        mLoadDialog.dismissLoading();
        mLoading = false;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (bean.getCode() == 200) {
            // Page 1 clears the rows and scrolls to the top before the body is looked at, so an
            // empty page 1 ends with an empty list.
            if (mPageNum == 1) {
                infoList.clear();
                recyclerView.scrollToPosition(0);
            }
            if (bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
                mHasNextPage = true;
                if (mPageNum == 1) {
                    mLlNoContent.setVisibility(View.GONE);
                }

                infoList.addAll(bean.getData().getList());
                // Example: a full page 1 moves mPageNum to 2 and the next scroll asks for page 2;
                // an empty page 2 leaves it at 2 and ends paging.
                mPageNum = mPageNum + 1;
            } else {
                // An empty page ends paging; only on page 1 are the no-search image and empty tip
                // shown.
                mHasNextPage = false;
                if (mPageNum == 1) {
                    mIvNoContentImage.setImageResource(R.mipmap.no_search);
                    mTvNoContentTips.setText("暂无内容");
                    mLlNoContent.setVisibility(View.VISIBLE);
                }
            }
            if (userAdapter != null) {
                // Any 200 answer, empty or not, gives the adapter the current name and a full
                // redraw.
                userAdapter.setSearch(name);
                userAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    /**
     * The row was already flipped locally; a refusal flips it back and shows the server's message.
     */
    @Override
    public void showConcern(SmsCode code) {
        mLoadDialog.dismissLoading();
        if (code.getCode() != 200 && mConcernUser != null) {
            mConcernUser.setConcernedByCurrentUser(!mConcernUser.isConcernedByCurrentUser());
            userAdapter.notifyDataSetChanged();
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    private void initAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        userAdapter = new UserAdapter(getActivity(), infoList, "");
        userAdapter.setSearch(name);
        recyclerView.setAdapter(userAdapter);
        userAdapter.setOnItemChildClickListener(new UserAdapter.OnItemChildClickListener() {
            @Override
            public void onTextFocusClick(View view, int position) {
                //判断是否已关注，切换关注状态
                mConcernUser = infoList.get(position);
                if (infoList.get(position).isConcernedByCurrentUser()) {
                    infoList.get(position).setConcernedByCurrentUser(false);
                    mPresenter.getConcern(SPUtil.getToken(), infoList.get(position).getId(), 0);
                } else {
                    infoList.get(position).setConcernedByCurrentUser(true);
                    mPresenter.getConcern(SPUtil.getToken(), infoList.get(position).getId(), 1);
                }
                userAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemClick(int position) {
                getIntent(UserIndexAct.class, infoList.get(position).getId());
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 rows and row 9 the last one visible, 9 + 10 = 19 is below 20,
                // so nothing happens; at row 10 it reaches 20 and the next page loads unless one
                // is pending.
                if (mLinearLayoutManager.findLastVisibleItemPosition() + 10 >= userAdapter.getItemCount()) { //+ 10 判断是不是接近最后一条数据，是的话加载新的一页
                    if (mLoading) {
                        return;
                    }
                    if (mHasNextPage) {
                        httpLoad(mPageNum, name);
                    } else if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                    }

                }
            }
        });

    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        mLoading = false;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The only-if-cached 504 text is treated as no network: an underlined retry tip with the
        // no-network image, which reloads page 1 through onClick. Timeouts get a toast, and any
        // other error gets a generic failure toast.
        if (errorMsg != null && errorMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String text = "<font color=\"#5783A6\"><u>" +
                    getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(text));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    @OnClick({R.id.tvNoContentTips})
    public void onClick(View v) {
        if (v.getId() == R.id.tvNoContentTips) {
            // 刷新
            mLoadDialog.showLoading();
            httpLoad(1, name);
        }
    }

}
