/*
 * Shows a paged list of groups that match the search term from the "flag" intent extra, and opens
 * a team chat when a row is tapped. initView sets up the list, asks for page 1 and adds pull-up
 * loading that fetches the next page while the server reports more. Results come back from the
 * presenter through showSearchGroup or showError, both of which close the loading dialog and stop
 * the load-more animation. mPageNum is raised by the listener before each request and lowered
 * again by the callbacks when that request fails.
 */
package com.daltatix.bonbon.UI.search.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.SearchFriend;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.search.adapter.SearchGroupAdapter;
import com.daltatix.bonbon.UI.search.presenter.SearchContactPresenter;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchContactContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

public class SearchMoreGroupActivity extends BaseActivity<SearchContactPresenter> implements SearchContactContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    private String search;

    /**
     * True at start so the first pull-up sends a request; each successful reply then sets it from
     * hasNextPage.
     */
    private boolean mHasNextPage = true;
    /**
     * Page last requested; 1 means the list is replaced, higher values mean rows are appended.
     */
    private int mPageNum = 1;
    private SearchGroupAdapter mSearchGroupAdapter;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_more_group;
    }

    @Override
    protected void initView() {
        setToolBar("更多群组");
        search = getIntent().getStringExtra("flag");
        mSearchGroupAdapter = new SearchGroupAdapter(mContext);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(10));
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchGroupAdapter.setSearch(search);
        mRecycleView.setAdapter(mSearchGroupAdapter);

        refreshLayout.setEnableRefresh(false);
        // Example: with page 1 shown and more reported, a pull-up makes mPageNum 2 and fetches
        // page 2; with no more pages, it only marks the footer as finished.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) {
                mPageNum += 1;
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        // First fetch uses page 1 while mPageNum is still 1, so the reply clears the adapter
        // first.
        httpLoad(1);
        mSearchGroupAdapter.setOnItemClickListener((position, id) -> {
            // Opens a team chat using the team id of the clicked group.
            SessionHelper.startTeamSession(mContext,
                    mSearchGroupAdapter.getItem(position).getTid());
        });
    }

    private void httpLoad(int pageNum) {
        mLoadDialog.showLoading();
        // Asks the presenter's group search for 10 rows per page, sending the stored token and the
        // search term.
        mPresenter.getSearchInGroup(SPUtil.getToken(), pageNum, 10,new SearchUserRequest(search));
    }

    /**
     * Friend results never reach this screen, so nothing is done.
     */
    @Override
    public void showSearch(SearchFriend searchFriend) { }

    @Override
    public void showSearchGroup(SearchGroup searchGroup) {
        mLoadDialog.dismissLoading();
        refreshLayout.finishLoadMore();
        if (searchGroup.getCode() == 200) {
            mHasNextPage = searchGroup.getData().isHasNextPage();
            if (mPageNum == 1) mSearchGroupAdapter.clear();
            mSearchGroupAdapter.addAll(searchGroup.getData().getList());
        } else {
            // A non-200 reply undoes the page increase, so a failed page 4 leaves mPageNum at 3
            // and the next pull-up requests 4 again.
            if (mPageNum > 1) mPageNum -= 1;
            ToastUitl.showToastImg(searchGroup.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String err) {
        mLoadDialog.dismissLoading();
        refreshLayout.finishLoadMore();
        // Network errors roll back the page the same way; only a message containing "timeout"
        // shows a toast.
        if (mPageNum > 1) mPageNum -= 1;
        if (err != null && err.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
