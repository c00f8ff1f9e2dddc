/*
 * Lists activities for the stored user id in a vertical list, ten per page, with pull-to-refresh
 * and load-more. Here httpLoad does not store the page, so the refresh and load-more listeners
 * keep mPageNum themselves, and showMyActivityList reads it to replace the list on page 1 or
 * append otherwise. Tapping a row opens FindDetailActivity with a title built from the activity
 * type and team size, plus the item id.
 */
package com.daltatix.bonbon.UI.find.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.model.ActiveList;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.activity.FindDetailActivity;
import com.daltatix.bonbon.UI.find.adapter.FindContentAdapter;
import com.daltatix.bonbon.UI.find.presenter.FindContentPresenter;
import com.daltatix.bonbon.UI.find.presenter.contract.FindContentContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;

/**
 * The lint check is suppressed for the constructor that takes arguments. An mType set through it
 * is a plain field, so a fragment recreated through the no-argument constructor has mType 0.
 */
@SuppressLint("ValidFragment")
public class FindContentFragment extends BaseFragment<FindContentPresenter> implements FindContentContract.View{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    private int mPageNum = 1;
    private int size = 10;
    private FindContentAdapter mFindContentAdapter;

    private int mType;

    /**
     * The framework needs this no-argument constructor to recreate the fragment.
     */
    public FindContentFragment() {
    }

    public FindContentFragment(int mType) {
        this.mType = mType;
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

        mFindContentAdapter = new FindContentAdapter(mContext);
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycle.setAdapter(mFindContentAdapter);

        mLoadDialog.showLoading();
        httpLoad(1);

        mRefreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // mPageNum must be reset here because httpLoad does not store the page. Otherwise
            // showMyActivityList would append the refreshed page.
            mPageNum = 1;
            httpLoad(1);
        });
        // The page is raised before the request, and a refresh to page 1 resets it.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after page 1, the first load-more sets mPageNum to 2 and requests page 2.
            mPageNum++;
            httpLoad(mPageNum);
        });

        mFindContentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {

                String teamLimit = null;
                // Maps team size to a label: 0 gives "无限制" and 2 to 5 give the matching group
                // label. Other values leave teamLimit null, and the concatenated title then ends
                // in "(null)".
                if(mFindContentAdapter.getItem(position).getCondition().getNumberTeams() == 0){
                    teamLimit = "无限制";
                }else if(mFindContentAdapter.getItem(position).getCondition().getNumberTeams() == 2){
                    teamLimit = "2人组";
                }else if(mFindContentAdapter.getItem(position).getCondition().getNumberTeams() == 3){
                    teamLimit = "3人组";
                }else if(mFindContentAdapter.getItem(position).getCondition().getNumberTeams() == 4){
                    teamLimit = "4人组";
                }else if(mFindContentAdapter.getItem(position).getCondition().getNumberTeams() == 5){
                    teamLimit = "5人组";
                }

                Intent intent = new Intent(mContext, FindDetailActivity.class);
                // The title is the type name followed by the label in brackets, for example a size
                // of 3 gives "TypeName(3人组)".
                intent.putExtra("title",mFindContentAdapter.getItem(position).getActivityType().getTypeName()+"("+teamLimit+")");
                // The item id is sent as a string extra under the key "type_id".
                intent.putExtra("type_id",mFindContentAdapter.getItem(position).getId()+"");
                startActivity(intent);
            }
        });
    }

    public void httpLoad(int page) {
        //发起网络请求
        mPresenter.getMyActivityList(SPUtil.getToken(),page,size,SPUtil.getUserId());
    }

    /**
     * On code 200 the first page replaces the list and later pages are appended. Other codes leave the
     * list unchanged.
     */
    @Override
    public void showMyActivityList(ActiveList activeList) {
        mLoadDialog.dismissLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if(activeList.getCode() == 200){
            // Uses the page kept by the listeners, not the page of the reply. This is why the
            // refresh listener must reset it first.
            if(mPageNum == 1){
                mFindContentAdapter.clear();
            }
            mFindContentAdapter.addAll(activeList.getData().getRecords());
        }

    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // The toast appears only when the message is non-null and contains "timeout". Other errors
        // just end the loading states.
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @Override
    protected String getFragmentName() {
        return "发布加入的活动";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_findcontent;
    }


}
