/*
 * Shows a two-column grid of records for one type id, paged ten at a time, with pull-to-refresh
 * and load-more. httpLoad stores the requested page in mPageNum before asking the presenter, and
 * showFindAll reads that stored page to decide between replacing and appending rows. A tap on an
 * item's join button opens a confirm dialog, and confirming sends an apply request whose reply
 * arrives in showApplyTeam. The fragment is registered on EventBus from initView until
 * onDestroyView, and a flagged EventActiveRelese event reloads page 1.
 */
package com.daltatix.bonbon.UI.find.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.Model.bean.ApplyTeam;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventActiveRelese;
import com.daltatix.bonbon.Model.model.FindAll;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.find.adapter.FindAllAdapter;
import com.daltatix.bonbon.UI.find.presenter.FindAllPresenter;
import com.daltatix.bonbon.UI.find.presenter.contract.FindAllContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.dialog.DialogCommon;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindAllFragment extends BaseFragment<FindAllPresenter> implements FindAllContract.View{

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    private int mPageNum = 1;
    /**
     * Page size sent with every list request.
     */
    private int size = 10;
    private FindAllAdapter mFindAllAdapter;


    /**
     * Filled from the fragment arguments in initView. This keeps the values across recreation,
     * because the arguments bundle is restored with the fragment.
     */
    private String type_name;
    private int type_id;

    private DialogCommon mJoinDialog;

    public static Fragment newInstance(String type_name, int type_id) {
        FindAllFragment findAllFragment = new FindAllFragment();
        Bundle args = new Bundle();
        args.putString("type_name", type_name);
        args.putInt("type_id", type_id);
        findAllFragment.setArguments(args);
        return findAllFragment;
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

        // The guard avoids a second register when initView runs again for a new view. EventBus
        // throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Without arguments, type_id stays 0.
        if (getArguments() != null) {
            type_id = getArguments().getInt("type_id");
            type_name = getArguments().getString("type_name");
        }


        // One confirm dialog is created per view and reused for every join tap.
        mJoinDialog = new DialogCommon(mContext, "您确定要申请参与吗");
        mFindAllAdapter = new FindAllAdapter(mContext);
        mRecycle.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecycle.setAdapter(mFindAllAdapter);

        // The first page is requested before the refresh listeners are attached. The reply still
        // lands in showFindAll as usual.
        mLoadDialog.showLoading();
        httpLoad(1);

        mRefreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> httpLoad(1));
        // The page number is raised before the request. Refresh asks for page 1, and httpLoad
        // stores the requested page in mPageNum.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPageNum++;
            httpLoad(mPageNum);
        });

        // Each join tap sets a new callback on the shared dialog, so the right button applies for
        // the id captured by the latest tap.
        mFindAllAdapter.setCallBack(new FindAllAdapter.CallBack() {
            @Override
            public void joinClick(int id) {

                mJoinDialog.show();
                mJoinDialog.setOnCallBack(new DialogCommon.CallBack() {
                    @Override
                    public void onLeftClick(View view) {

                    }

                    @Override
                    public void onRightClick(View view) {
                        // The item id is sent as a string together with the stored user id and the
                        // value 0.
                        ApplyTeam applyTeam = new ApplyTeam(id+"", SPUtil.getUserId(),0);
                        mLoadDialog.showLoading();
                        // The dialog stays open during the request. showApplyTeam closes it only
                        // on success.
                        mPresenter.getApplyTeam(SPUtil.getToken(),applyTeam);
                    }
                });
            }
        });

        mFindAllAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long id) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, matching the register in initView, so events stop reaching a
        // fragment without a view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    /**
     * Runs on the main thread, so it can start a reload that touches the views. A false flag is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynActive(EventActiveRelese event) {
        if (event.isFlag()) {
            httpLoad(1);
        }
    }

    /**
     * Uses this page's type_id and a fixed page size of 10.
     */
    public void httpLoad(int page) {
        //发起网络请求
        mPageNum = page;
        // The reply comes back through showFindAll on success or through showError on failure.
        mPresenter.getFindAll(SPUtil.getToken(), page, size,type_id);

    }
    @Override
    public void showError(String errorMsg) {
        // All three loading states are ended so that no spinner stays up after a failure.
        mLoadDialog.dismissLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    /**
     * On code 200 the adapter is cleared for page 1 and the returned page is added. A load-more page
     * therefore follows the earlier rows.
     */
    @Override
    public void showFindAll(FindAll findAll) {
        mLoadDialog.dismissLoading();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Non-200 codes still end the dialog and the animations but leave the rows unchanged.
        if(findAll.getCode() == 200){
            // For example, load-more from page 1 sets mPageNum to 2, so the reply is appended. A
            // refresh sets mPageNum back to 1, so the reply replaces the rows.
            if (mPageNum == 1) {
                mFindAllAdapter.clear();
            }
            mFindAllAdapter.addAll(findAll.getData().getRecords());
        }
    }

    @Override
    public void showApplyTeam(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        // On a 200 code the dialog closes with a success toast. Any other code shows the server
        // message as a failure toast and keeps the dialog open.
        if(smsCode.getCode() == 200){
            mJoinDialog.dismiss();
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_success");
        }else{
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }
    }

    @Override
    protected String getFragmentName() {
        return "寻找既有";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_findall;
    }



}
