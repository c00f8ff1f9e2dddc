/*
 * Shows dynamics found by the search text as a paged, pull-to-refresh list. The refresh, load-more
 * and scroll listeners and the retry tip all call httpLoad, which sends one request at a time
 * through the presenter; showDynamic or showError then report back and reopen the gate. mPageNum
 * holds the page being fetched and then the next one, mHasNextPage stops paging after an empty
 * page, and mList backs the adapter from page 1 onward. Row taps open detail, video, image,
 * profile and circle screens, and a detail screen opened for result can ask for a reload or for
 * the tapped row to be removed.
 */
package com.daltatix.bonbon.UI.search.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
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
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.daltatix.bonbon.Base.BaseFragment;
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
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.LocationUtils;
import com.daltatix.bonbon.Util.PermissionUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRecyclerView;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.preview.ImageOrVideoDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Search results tab that lists dynamics whose name matches the search text, paged through
 * SearchDynamicNewPresenter. The lint check is silenced because a constructor takes the search
 * text; it keeps the text in the arguments, which the no-argument constructor's fragment reads back.
 */
@SuppressLint("ValidFragment")
public class SearchDynamicFragment extends BaseFragment<SearchDynamicNewPresenter> implements SearchDynamicNewContract.View {
    /**
     * Request code for the text detail screen; onActivityResult acts on a result only when it
     * carries this code together with RESULT_OK.
     */
    private static final int REQUEST_NEXT = 119;
    private SearchDynamicAdapter mAdapter;
    /**
     * Filled with page 1 and handed to the adapter; a delete reported by the detail screen removes
     * the tapped index from it and hands it over again.
     */
    private List<DynamicBean.Dynamic> mList = new ArrayList<>();
    /**
     * Page asked for by the last httpLoad; after a non-empty answer it is bumped, so from then on
     * it names the next page to fetch.
     */
    private int mPageNum = 1;
    /**
     * Gate for httpLoad: cleared when a request is sent and set again when showDynamic or
     * showError runs, so refresh, scroll or load-more calls in between send nothing; setData sets
     * it to push its own request through.
     */
    private boolean mCanHttpLoad = true;
    /**
     * Cleared by an empty page; while false, load-more and near-end scrolling only close the
     * footer.
     */
    private boolean mHasNextPage = true;

    private Intent mIntent;
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.recycleView)
    MyRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    private String search;

    // 点击的位置
    private int mPosition;

    public SearchDynamicFragment() {
    }

    /**
     * Stores the text in a new arguments bundle under the key onCreate reads, so the text comes
     * back when the fragment is re-created through the no-argument constructor.
     */
    public SearchDynamicFragment(String search) {
        setArguments(new Bundle());
        getArguments().putString("search", search);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        search = getArguments().getString("search");
    }

    @Override
    protected String getFragmentName() {
        return "首页-所有动态";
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

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        initAdapter();

        mRefreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh asks for page 1; if a request is pending the gate drops this one and the
        // spinner stays until that pending request answers.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpLoad(1, search);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no next page no request is made, so the footer has to be closed here.
                if (mHasNextPage) {
                    httpLoad(mPageNum, search);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // First load of page 1 with the dialog shown; showDynamic or showError dismiss it.
        mLoadDialog.showLoading();
        httpLoad(1, search);
    }

    /**
     * A new text is always searched, even while an earlier request is still pending; the
     * presenter drops that request, so its late answer cannot replace the new one.
     */
    public void setData(String search) {
        this.search = search;
        // Keeps the arguments in step so a re-created fragment searches the new text.
        getArguments().putString("search", search);
        mCanHttpLoad = true;
        httpLoad(1, search);
    }

    public void httpLoad(int pageNum, String search) {
        // 设置一个开关防止重复请求
        if (mCanHttpLoad) {
            // The page is recorded when the request goes out, so showDynamic can tell page 1 from
            // later pages when the answer comes in.
            mPageNum = pageNum;
            mCanHttpLoad = false;
            if (mPresenter != null) {
                DynamicRequest request = new DynamicRequest();
                // Only name carries the search text; community, type and cycleId are set to the
                // same fixed values on every call.
                request.community = 0;
                request.type = 0;
                request.cycleId = "";
                request.name = search;
                mPresenter.getDynamic(SPUtil.getToken(), pageNum, request);
            }
        }
    }

    @Override
    public void showDynamic(BaseModel<DynamicBean> model) {
        // Every answer, good or not, closes the dialog and both refresh and load-more indicators
        // and reopens the gate before the body is checked.
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (model != null) {
            if (model.code == 200) {
                // A non-empty list means more pages may follow; the adapter is given the current
                // text again before rows are set or added.
                if (model.data.list != null && !model.data.list.isEmpty()) {
                    mHasNextPage = true;
                    if (mAdapter != null && model.data != null) {
                        mAdapter.setSearch(this.search);
                        // Page 1 replaces the contents of mList, which the adapter shows; later
                        // pages are appended to it through the adapter.
                        if (mPageNum == 1) {
                            mLlNoContent.setVisibility(View.GONE);
                            mList.clear();
                            mList.addAll(model.data.list);
                            mAdapter.setData(mList);
                        } else {
                            mAdapter.addData(model.data.list);
                        }
                    }
                    // Example: page 1 answers with rows, so mPageNum goes from 1 to 2 and the next
                    // load-more asks for page 2; an empty page 2 leaves it at 2.
                    mPageNum++;
                } else {
                    // An empty page ends paging; on page 1 it also empties the list and shows the
                    // no-search image with the empty tip, while an empty later page leaves the
                    // shown rows alone.
                    mHasNextPage = false;
                    if (mPageNum == 1) {
                        mList.clear();
                        mAdapter.setData(mList);
                        mIvNoContentImage.setImageResource(R.mipmap.no_search);
                        mTvNoContentTips.setText("暂无内容");
                        mLlNoContent.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // A non-200 code shows the server's message in a failure toast and leaves the rows
                // and paging state as they were.
                ToastUitl.showToastImg(model.msg, "toast_failed");
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // The only-if-cached 504 text is treated as no network: the tip becomes underlined,
        // link-coloured text with the no-network image, and tapping it reloads page 1 through
        // onClick. Timeouts get a toast; any other error shows nothing.
        if (errorMsg != null && errorMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String text = "<font color=\"#5783A6\"><u>" +
                    getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(text));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @OnClick({R.id.tvNoContentTips})
    public void onClick(View v) {
        if (v.getId() == R.id.tvNoContentTips) {
            // 刷新
            mLoadDialog.showLoading();
            httpLoad(1, search);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initAdapter() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter is built with an empty text and given the current one at once; showDynamic
        // passes it the text again for each non-empty answer.
        mAdapter = new SearchDynamicAdapter(getActivity(), "");
        mAdapter.setSearch(search);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnChildClickListener(new SearchDynamicAdapter.OnChildClickListener() {
            @Override
            public void onItemClick(DynamicBean.Dynamic dynamic, int type, int position, View view) {
                // Saved so a delete reported back by DetailActivity can remove this row in
                // onActivityResult.
                mPosition = position;
                // Type 0 opens DetailActivity for result with the dynamic and author ids, type 1
                // opens the video detail screen, and any other type does nothing.
                if (type == 0) {
                    mIntent = new Intent(mContext, DetailActivity.class);
                    mIntent.putExtra("id", dynamic.id);
                    mIntent.putExtra("userId", dynamic.dynamicUser.id);
                    startActivityForResult(mIntent, REQUEST_NEXT);
                } else if (type == 1) {
                    DynamicVideoDetailActivity.openActivity(getContext(), dynamic.id);
                }
            }

            @Override
            public void onHeadImageClick(DynamicBean.Dynamic dynamic, int position, View view) {
                getIntent(UserIndexAct.class, dynamic.dynamicUser.id);
            }

            @Override
            public void onImageClick(DynamicBean.Dynamic dynamic, int type, int position, int index, View view) {
                if (type == 0) {
                    ImageOrVideoDetailActivity.openActivity(mContext, position, true, dynamic.pathsList, view);
                } else if (type == 1) {
                    // For a repost the video screen is opened on the original dynamic's id.
                    String dynamicId = dynamic.originDynamic == null ? dynamic.id : dynamic.originDynamic.originDynamicId;
                    DynamicVideoDetailActivity.openActivity(getContext(), dynamicId);
                }
            }

            @Override
            public void onOriginDynamicImageClick(DynamicBean.Dynamic dynamic, int type, int position, int index, View view) {
                if (type == 0) {
                    ImageOrVideoDetailActivity.openActivity(mContext, position, true, dynamic.originDynamicPathsList, view);
                } else if (type == 1) {
                    DynamicVideoDetailActivity.openActivity(getContext(), dynamic.originDynamic.originDynamicId);
                }
            }

            @Override
            public void onCircleClick(DynamicBean.Dynamic dynamic, int position, View view) {
                // The circle id goes in the flag extra: the dynamic's own circle, or for a repost
                // the original's circle.
                Intent intent = new Intent();
                if (dynamic.originDynamic == null) {
                    intent.putExtra("flag", dynamic.dynamicCycle.id);
                } else {
                    intent.putExtra("flag", dynamic.originDynamic.cycleId);
                }
                intent.setClass(mContext, CirclesDetailAct.class);
                startActivity(intent);
            }

        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 30 rows and row 19 the last one visible, 19 + 10 = 29 is below 30,
                // so nothing loads; at row 20 it reaches 30 and page mPageNum is asked for. This
                // runs on every scroll-state change, so the gate in httpLoad is what stops repeat
                // requests.
                if (mLayoutManager.findLastVisibleItemPosition() + 10 >= mAdapter.getItemCount()) { //+ 10 判断是不是接近最后一条数据，是的话加载新的一页
                    if (mHasNextPage) {
                        httpLoad(mPageNum, search);
                    } else if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the location updates listener held by LocationUtils when the fragment is
        // destroyed.
        LocationUtils.getInstance(mContext).removeLocationUpdatesListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission answers are all handed to PermissionUtils.
        PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to LocationUtils first, whatever its request code.
        LocationUtils.getInstance(mContext).setOnActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NEXT) {
            // isRefresh reloads page 1, scrolls to the top and deletes the compressed-image folder
            // in shared storage; detailDelete drops the row at mPosition and resets the adapter;
            // if both are set, isRefresh wins.
            if (data.getBooleanExtra("isRefresh", false)) {
                // 刷新重新获取数据
                httpLoad(1, search);
                recyclerView.scrollToPosition(0);
                // 删除压缩后多余的图片
                FileSizeUtil.deleteFile(new File(Environment.getExternalStoragePublicDirectory("qiliao")
                        + "/qiliao_compress_image"));
            } else if (data.getBooleanExtra("detailDelete", false)) {
                mList.remove(mPosition);
                mAdapter.setData(mList);
            }
        }
    }

}
