/*
 * Runs a paged search of dynamic items inside one circle, whose id arrives in the "flag" intent
 * extra. Pressing the keyboard search action, pulling to refresh and tapping the empty-state tip
 * each call httpLoad(1), while load-more calls it with the next page. httpLoad stores the
 * requested page, closes the mCanHttpLoad gate and asks the presenter. The presenter answers
 * through showDynamic or showError; both reopen the gate and stop the refresh and load-more
 * animations. mPageNum, mHasNextPage and mList are shared across these callbacks: page 1 replaces
 * the list and later pages append to it.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.model.DynamicRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.DetailActivity;
import com.daltatix.bonbon.UI.center.activity.DynamicVideoDetailActivity;
import com.daltatix.bonbon.UI.findCircles.CirclesDetailAct;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.UI.search.adapter.SearchDynamicAdapter;
import com.daltatix.bonbon.UI.search.presenter.SearchDynamicNewPresenter;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchDynamicNewContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of SearchDynamicNewContract; mPresenter, mContext and mLoadDialog are used
 * here but not declared, so they come from BaseActivity.
 */
public class CircleSearchDynamicAct extends BaseActivity<SearchDynamicNewPresenter> implements SearchDynamicNewContract.View {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    /**
     * Empty-state panel shown when page 1 comes back with nothing or the network is unavailable;
     * its image and tip text are swapped for each case.
     */
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    /**
     * The tip text also works as a retry button: tapping it reloads page 1 through onClick.
     */
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;


    private List<DynamicBean.Dynamic> mList = new ArrayList<>();//动态列表数据
    /**
     * Updated from each successful response; when false, load-more closes the footer in its
     * no-more-data state instead of sending a request.
     */
    private boolean mHasNextPage = true;
    /**
     * Gate against overlapping requests: httpLoad clears it and only showDynamic or showError set
     * it again, so a call made while a request is in flight is dropped, not queued.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Page last requested, set before the response arrives; showDynamic reads it to choose between
     * replacing and appending. Failures roll it back by one when it is above 1, e.g. a failed
     * request for page 3 leaves it at 2, so the next load-more asks for page 3 again.
     */
    private int mPageNum = 1;
    private SearchDynamicAdapter mAdapter;


    /**
     * Id of the circle to search within; it is sent as cycleId on every request.
     */
    private String circleId;
    /**
     * Query from the last search action; it stays null until the first search, so a refresh before
     * any search sends a null name.
     */
    private String mSearchTxt;


    @Override
    protected int getLayout() {
        return R.layout.result_search_circle;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {

        circleId = getIntent().getStringExtra("flag");

        // The adapter must exist before any response reaches showDynamic, which calls mAdapter
        // without a null check.
        initAdapter();

        mRefreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh asks for page 1 with the current query and circle.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> httpLoad(1));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Without a next page, the footer is closed and switched to its no-more-data state
            // rather than firing a request.
            if (mHasNextPage) {
                httpLoad(mPageNum + 1);
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // Only the IME search action is handled and consumed by returning true; any other action
        // returns false and keeps the editor's default behaviour.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchTxt = etSearch.getText().toString();
                // An empty query shows a toast and sends nothing; the text is not trimmed, so a
                // query made only of spaces is still sent.
                if (!mSearchTxt.isEmpty()) {
                    mLoadDialog.showLoading();
                    httpLoad(1);
                } else {
                    ToastUitl.showShort("请输入搜索内容哦");
                }
                return true;
            }
            return false;
        });

    }

    /**
     * Starts a request for the given page unless one is already running. The page is stored before
     * the call, so the response handler knows which page it received.
     */
    public void httpLoad(int page) {
        if (mCanHttpLoad) {
            this.mPageNum = page;
            mCanHttpLoad = false;
            if (mPresenter != null) {
                DynamicRequest dynamicRequest = new DynamicRequest();
                // community and type are fixed at 0 here; only the circle id and the query change
                // between requests.
                dynamicRequest.community = 0;
                dynamicRequest.type = 0;
                dynamicRequest.cycleId = circleId;
                dynamicRequest.name = mSearchTxt;
                // The presenter reports back through showDynamic or showError, the only two places
                // that reopen mCanHttpLoad.
                mPresenter.getDynamic(SPUtil.getToken(), page, dynamicRequest);
            }
        }
    }

    @Override
    public void showDynamic(BaseModel<DynamicBean> dynamicBean) {
        // The dialog is dismissed, the gate reopened and both animations stopped before the body
        // is checked, so this also happens for a null body.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (dynamicBean != null) {
            if (dynamicBean.code == 200) {
                // hasNextPage is taken from every 200 response, so the last page received decides
                // whether the next load-more sends a request.
                mHasNextPage = dynamicBean.data.hasNextPage;
                // Page 1 means a new search or a refresh: old items are dropped and the list jumps
                // back to the top before the new results go in.
                if (mPageNum == 1) {
                    mList.clear();
                    recyclerView.scrollToPosition(0);
                }
                // Example: page 1 with 10 items hides the empty panel and shows them; page 2 with
                // an empty list adds nothing and leaves the panel as it is; page 1 with a null or
                // empty list shows the no-search image and tip.
                if (dynamicBean.data.list != null && !dynamicBean.data.list.isEmpty()) {
                    if (mPageNum == 1) {
                        mLlNoContent.setVisibility(View.GONE);
                    }
                    mList.addAll(dynamicBean.data.list);
                } else {
                    if (mPageNum == 1) {
                        mIvNoContentImage.setImageResource(R.mipmap.no_search);
                        mTvNoContentTips.setText("暂无内容");
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                }
                // The adapter receives the query together with the list on every 200 response,
                // even when nothing was added.
                mAdapter.setSearch(mSearchTxt);
                mAdapter.setData(mList);
            } else {
                // A non-200 code undoes the page advance, e.g. page 2 goes back to 1, so the next
                // load-more retries that page; the list is left unchanged.
                if (mPageNum > 1) mPageNum--;
                ToastUitl.showToastImg(dynamicBean.msg, "toast_failed");
            }
        }
    }

    /**
     * Sets up a vertical list and routes the adapter's click callbacks to other screens. In the
     * item and image callbacks, type 0 leads to DetailActivity or the image preview and type 1
     * leads to DynamicVideoDetailActivity.
     */
    private void initAdapter() {
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with an empty search term; showDynamic later passes the real query
        // through setSearch.
        mAdapter = new SearchDynamicAdapter(this, "");
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnChildClickListener(new SearchDynamicAdapter.OnChildClickListener() {
            @Override
            public void onItemClick(DynamicBean.Dynamic dynamic, int type, int position, View view) {
                // DetailActivity receives both the dynamic id and its author's id; a type other
                // than 0 or 1 opens nothing.
                if (type == 0) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("id", dynamic.id);
                    intent.putExtra("userId", dynamic.dynamicUser.id);
                    startActivity(intent);
                } else if (type == 1) {
                    DynamicVideoDetailActivity.openActivity(CircleSearchDynamicAct.this, dynamic.id);

                }
            }

            @Override
            public void onHeadImageClick(DynamicBean.Dynamic dynamic, int position, View view) {
                getIntent(UserIndexAct.class, dynamic.dynamicUser.id);
            }

            @Override
            public void onImageClick(DynamicBean.Dynamic dynamic, int type, int index, int position, View view) {
                if (type == 0) {
                    ImageOrVideoDetailActivity.openActivity(CircleSearchDynamicAct.this, index, true, dynamic.pathsList, view);

                } else if (type == 1) {
                    // A forwarded item (originDynamic non-null) opens the video of the original
                    // dynamic; otherwise its own id is used.
                    String id;
                    if (dynamic.originDynamic == null) {
                        id = dynamic.id;
                    } else {
                        id = dynamic.originDynamic.originDynamicId;
                    }
                    DynamicVideoDetailActivity.openActivity(CircleSearchDynamicAct.this, id);
                }
            }

            @Override
            public void onOriginDynamicImageClick(DynamicBean.Dynamic dynamic, int type, int index, int position, View view) {
                // The item is looked up in mList by position, so that position has to index the
                // same list that showDynamic gave the adapter; the preview then uses the
                // original's path list.
                DynamicBean.Dynamic originDynamic = mList.get(position);
                if (type == 0) {
                    ImageOrVideoDetailActivity.openActivity(CircleSearchDynamicAct.this, index, true, originDynamic.originDynamicPathsList, view);
                } else if (type == 1) {
                    DynamicVideoDetailActivity.openActivity(CircleSearchDynamicAct.this, originDynamic.originDynamic.originDynamicId);
                }
            }

            @Override
            public void onCircleClick(DynamicBean.Dynamic dynamic, int position, View view) {
                Intent intent = new Intent();
                // The circle id comes from the item's own circle, or from the original dynamic
                // when the item is forwarded.
                if (dynamic.originDynamic == null) {
                    intent.putExtra("flag", dynamic.dynamicCycle.id);
                } else {
                    intent.putExtra("flag", dynamic.originDynamic.cycleId);
                }
                intent.setClass(CircleSearchDynamicAct.this, CirclesDetailAct.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Failure path: it reopens the gate, rolls the page back one step as showDynamic does and
     * stops both animations. Only two kinds of error text get a visible reaction; any other
     * message is dropped silently.
     */
    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        if (mPageNum > 1) mPageNum--;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // A message containing the only-if-cached 504 text gets the no-network image and an
        // underlined tip; tapping that tip retries page 1.
        if (error != null && error.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String tvNoContentTips = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(tvNoContentTips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (error != null && error.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    /**
     * One handler for three views, bound to them through ButterKnife; it switches on the view id.
     */
    @OnClick({R.id.clear, R.id.cancle, R.id.tvNoContentTips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                onBackPressedSupport();
                break;
            // Clearing empties the box and the stored query but does not reload, so the old
            // results stay on screen; a later refresh or retry then sends an empty name.
            case R.id.clear:
                etSearch.setText("");
                mSearchTxt = "";
                break;
            // Retry from the empty panel reuses the stored query and circle and restarts at page
            // 1.
            case R.id.tvNoContentTips:
                mLoadDialog.showLoading();
                httpLoad(1);
                break;
        }
    }

}
