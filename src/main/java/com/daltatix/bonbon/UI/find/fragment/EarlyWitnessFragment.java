/*
 * Shows a vertical list of twenty empty placeholder rows with pull-to-refresh and load-more.
 * httpLoad sends no request: it only dismisses the loading dialog and ends the refresh and
 * load-more animations, so every gesture finishes at once. The type passed to newInstance goes
 * into a static field rather than into fragment arguments, so all instances see the value from the
 * latest newInstance call. Results from a started activity are accepted only with RESULT_OK and
 * the REQUEST_NEXT code.
 */
package com.daltatix.bonbon.UI.find.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.adapter.EarlyWitnessAdapter;
import com.daltatix.bonbon.UI.find.presenter.EarlyWitnessPresenter;
import com.daltatix.bonbon.UI.find.presenter.contract.EarlyWitnessContract;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

public class EarlyWitnessFragment extends BaseFragment<EarlyWitnessPresenter> implements EarlyWitnessContract.View {

    /**
     * Backing list shared with EarlyWitnessAdapter. initAdapter fills it with twenty empty strings
     * before the adapter is built.
     */
    private List<String> mList = new ArrayList<>();
    private EarlyWitnessAdapter mAdapter;
    /**
     * Page passed to httpLoad on load-more. Nothing here raises it, so load-more keeps asking for
     * page 1.
     */
    private int mPageNum = 1;
    private boolean mCanHttpLoad = true;
    /**
     * Request code that onActivityResult matches. Only this value reaches the "detailReturn" read.
     */
    private static final int REQUEST_NEXT = 0x77;
    private int mPosition;
    private Intent mIntent;
    /**
     * Starts true. While it is true, load-more calls httpLoad with mPageNum. Once it is false,
     * load-more only ends its own animation.
     */
    private boolean mHasNextPage = true;
    @BindView(R.id.srlEarlyWitnessFragment)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvEarlyWitnessFragment)
    RecyclerView mRecycleView;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    private static int mType;

    /**
     * Writes the static mType and returns a fragment without arguments. A fragment recreated by
     * the framework therefore gets no type of its own.
     */
    public static Fragment newInstance(int type) {
        mType = type;
        return new EarlyWitnessFragment();
    }

    @Override
    protected void initInject() {
        // Fills the presenter field through the Dagger fragment component, via
        // EarlyWitnessFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // The empty-state tip text is set here, but nothing in this class changes the visibility
        // of mLlNoContent.
        mTvNoContentTips.setText("没有见证哦～\n快来发布你的第一条见证吧");
        // Builds the placeholder rows and the adapter before the refresh listeners and the first
        // load use the list.
        initAdapter();
        //刷新动画
        mRefreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh always asks for page 1, whatever mPageNum holds.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                httpLoad(1);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mHasNextPage) {
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
            }
        });

        // The dialog shown here is dismissed straight away by httpLoad(1), which ends it without
        // waiting for any result.
        mLoadDialog.showLoading();
        httpLoad(1);
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    /**
     * Ignores page. Finishing both the refresh and the load-more state on each call means
     * whichever gesture triggered it stops animating.
     */
    public void httpLoad(int page){
        mLoadDialog.dismissLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    private void initAdapter() {
        // Twenty empty strings give the adapter twenty rows to draw.
        for (int i = 0; i < 20; i++) {
            mList.add("");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecycleView.setLayoutManager(layoutManager);
        mAdapter = new EarlyWitnessAdapter(mContext, mList);
        mRecycleView.setAdapter(mAdapter);
        // Both callbacks have empty bodies, so row clicks and participate taps have no effect.
        mAdapter.setCallBack(new EarlyWitnessAdapter.CallBack() {
            @Override
            public void itemClick(int position) {

            }

            @Override
            public void participate(int position) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as a cancelled activity, are ignored before the request code is
        // checked.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NEXT:
                    // Reads the "detailReturn" extra with false as its default.
                    data.getBooleanExtra("detailReturn", false);
                    break;
            }
        }
    }

    @Override
    protected String getFragmentName() {
        return "早起见证人";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_early_witness;
    }
}
