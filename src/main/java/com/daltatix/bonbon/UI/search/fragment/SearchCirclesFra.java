/*
 * Shows a paged list of circles that match a search term, with pull-to-refresh, load-more and
 * preloading while scrolling. httpLoad records the requested page and asks the presenter. The
 * presenter answers through showCircleTypesBean or showError. Both clear the loading flag; on
 * success, page 1 replaces the rows, a later page is appended, and mPageNum then advances. The
 * refresh, load-more and scroll listeners share mLoading and mHasNextPage, which stop overlapping
 * requests and stop paging after an empty page. Tapping the empty-state tip restarts the search
 * from page 1.
 */
package com.daltatix.bonbon.UI.search.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.Model.model.FindCircleRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.CircleAdapter;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCircleContract;
import com.daltatix.bonbon.UI.findCircles.presenter.FindCirclePresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * A constructor takes the search term, so this lint check is suppressed. It keeps the term in the
 * arguments, which a fragment the system recreates through the no-argument constructor reads back.
 */
@SuppressLint("ValidFragment")
public class SearchCirclesFra extends BaseFragment<FindCirclePresenter> implements FindCircleContract.View {
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private LinearLayoutManager mLinearLayoutManager;
    private CircleAdapter circleAdapter;
    private List<CircleInfoBean> infoList = new ArrayList<>();
    /**
     * Starts true so the first load-more or scroll can fetch. It becomes false when a page comes
     * back empty.
     */
    private boolean mHasNextPage = true;
    /**
     * The next page to request. httpLoad overwrites it, and each successful non-empty page adds
     * one to it.
     */
    private int mPageNum = 1;
    private String name;
    /**
     * True from the moment a request is sent until the presenter reports a result or an error. It
     * keeps load-more and scroll from sending a second request meanwhile.
     */
    private boolean mLoading;

    public SearchCirclesFra() {
    }

    public SearchCirclesFra(String name) {
        setArguments(new Bundle());
        getArguments().putString("search", name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An arguments bundle must exist by this point; the one-argument constructor or
        // setArguments provides it.
        name = getArguments().getString("search");
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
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
    protected void initData() {

    }

    @Override
    protected void initView() {
        initAdapter();
        mRefreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh always restarts at page 1, even while another request is in flight.
        mRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            httpLoad(1, name);
        });
        mRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // When a request is already in flight, nothing is sent here, and the footer closes
            // when that response arrives. When there is no next page, the footer closes at once
            // and shows the no-more-data state.
            if (mHasNextPage) {
                if (!mLoading) {
                    httpLoad(mPageNum, name);
                }
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // The loading dialog is shown only for this first load. It is dismissed by
        // showCircleTypesBean or showError.
        mLoadDialog.showLoading();
        httpLoad(1, name);
    }

    /**
     * Replaces the term and also stores it in the arguments, so a recreated fragment searches the
     * new term. The results then reload from page 1.
     */
    public void setData(String name) {
        this.name = name;
        getArguments().putString("search", name);
        httpLoad(1, name);
    }

    public void httpLoad(int pageNum, String name) {
        // mPageNum is set before the request so the callback knows whether page 1 was loaded. If
        // mPresenter is null, nothing is sent and mLoading is left unchanged.
        mPageNum = pageNum;
        if (mPresenter != null) {
            FindCircleRequest request = new FindCircleRequest();
            // Only the name changes between searches; isHot and typeId are fixed for every
            // request.
            request.isHot = 0;
            request.name = name;
            request.typeId = "";
            mLoading = true;
            mPresenter.getCircleTypesBean(SPUtil.getToken(), pageNum, request);
        }
    }

    @Override
    public void showCircleTypes(BaseModel<List<CircleTypesBean>> model) {

    }

    @Override
    public void showCircleTypesBean(BaseModel<CircleTypesBean> model) {
        // Every response stops the refresh and load-more animations and clears mLoading, even when
        // the code is not 200. A non-200 code changes nothing else.
        mLoadDialog.dismissLoading();
        mLoading = false;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (model.code == 200) {
            if (mPageNum == 1) {
                recyclerView.scrollToPosition(0);
            }
            // A missing or empty list ends paging. On page 1 it also empties the adapter and shows
            // the no-content view. On a later page, the rows already shown stay.
            if (model.data == null || model.data.list == null || model.data.list.isEmpty()) {
                mHasNextPage = false;
                if(mPageNum == 1){
                    circleAdapter.setData(new ArrayList<>());
                    mIvNoContentImage.setImageResource(R.mipmap.no_search);
                    mTvNoContentTips.setText("暂无内容");
                    mLlNoContent.setVisibility(View.VISIBLE);
                }
                return;
            }
            mHasNextPage = true;
            if (circleAdapter != null && model.data != null) {
                circleAdapter.setSearch(name);
                if (mPageNum == 1) {
                    mLlNoContent.setVisibility(View.GONE);
                    circleAdapter.setData(model.data.list);
                } else {
                    circleAdapter.addData(model.data.list);
                }
            }
            // Example: page 1 replaces the rows and mPageNum becomes 2. Loading more appends page
            // 2 and mPageNum becomes 3. An empty page 3 leaves mPageNum at 3 and sets mHasNextPage
            // to false.
            mPageNum++;
        }
    }


    private void initAdapter() {
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        circleAdapter = new CircleAdapter(getActivity(), "");
        circleAdapter.setSearch(name);
        recyclerView.setAdapter(circleAdapter);
        circleAdapter.setOnItemChildClickListener(new CircleAdapter.OnItemChildClickListener() {
            @Override
            public void onTextFocusClick(View view, CircleInfoBean bean, int position) {
                // The follow flag is flipped on the bean and the row is redrawn straight away,
                // without waiting for the reply. The call sends 1 to follow and 0 to unfollow.
                if (bean.concerned) {
                    bean.concerned = false;
                    mPresenter.attentionCycle(SPUtil.getToken(), bean.id, 0);
                } else {
                    bean.concerned = true;
                    mPresenter.attentionCycle(SPUtil.getToken(), bean.id, 1);
                }
                circleAdapter.notifyItemChanged(position);
            }

            @Override
            public void onItemClick(CircleInfoBean bean, int position) {
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                intent.setClass(mContext, CirclesDetailAct.class);
                startActivity(intent);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Preload the next page when within 10 items of the end
                int lastPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                // This runs on every scroll-state change. Example with 20 rows: a last visible
                // position of 10 gives 20 >= 20 and loads, but 9 gives 19 and does not. With fewer
                // than 10 rows, every state change qualifies, so the mLoading check is what stops
                // duplicate requests.
                if (lastPosition + 10 >= circleAdapter.getItemCount()) {
                    if (mLoading) {
                        return;
                    }
                    if (mHasNextPage) {
                        httpLoad(mPageNum, name);
                    } else {
                        // With no next page, only the load-more footer is closed; no request is
                        // made.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void attentionCycle(BaseModel model) {

    }

    @Override
    public void showError(String errMsg) {
        mLoadDialog.dismissLoading();
        mLoading = false;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // An error message that contains the only-if-cached 504 text is treated as having no
        // network. It shows the no-network image and an underlined tip, which the user can tap to
        // retry through onClick. A message containing "timeout" shows an image toast. Any other
        // message, including null, shows a short generic toast.
        if (errMsg != null && errMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String errorHtml = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(errorHtml));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (errMsg != null && errMsg.contains("timeout")) {
            ToastUitl.showToastImg("","toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    @OnClick({R.id.tvNoContentTips})
    public void onClick(View view) {
        // tvNoContentTips is the only id handled. It shows the loading dialog and reloads from
        // page 1.
        switch (view.getId()) {
            case R.id.tvNoContentTips:
                mLoadDialog.showLoading();
                httpLoad(1, name);
                break;
        }
    }
}
