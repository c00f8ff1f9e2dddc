package com.daltatix.bonbon.UI.chat.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventNoticeMessage;
import com.daltatix.bonbon.Model.event.EventWatchGruop;
import com.daltatix.bonbon.Model.model.TeamInvitation;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.NoticeAdapter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.NoticeContract;
import com.daltatix.bonbon.UI.chat.presenter.NoticePresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.SlideRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the team-invitation notices as a swipe-to-delete list with pull-to-refresh. It reloads
 * when an EventWatchGruop event with its flag set arrives while the fragment is visible.
 */
public class NoticeFragment extends BaseFragment<NoticePresenter> implements NoticeContract.View {

    @BindView(R.id.srlNoticeFragment)
    SmartRefreshLayout mSrlNoticeFragment;
    @BindView(R.id.recycler_view)
    SlideRecyclerView recyclerView;
    @BindView(R.id.emptyBg)
    RelativeLayout mEmptyBg;

    private NoticeAdapter mNoticeAdapter;
    private TeamInvitation.DataBean mItem;

    @Override
    protected String getFragmentName() {
        return "系统通知";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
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
        // EventBus throws if the same subscriber registers twice, so a repeated initView must not
        // register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initAdapter();
        //刷新的头部
        mSrlNoticeFragment.setRefreshHeader(new MyRefreshHeader(mContext));
        mSrlNoticeFragment.setOnRefreshListener(refreshLayout ->
                mPresenter.getChatTeamInvitationList(SPUtil.getToken(),SPUtil.getAccid()));
        // The loading dialog is dismissed in either showTeamInvitationList or showError.
        mLoadDialog.showLoading();
        mPresenter.getChatTeamInvitationList(SPUtil.getToken(),SPUtil.getAccid());
    }

    @Override
    public void showTeamInvitationList(TeamInvitation teamInvitation) {
        mLoadDialog.dismissLoading();
        // Both the success and the failure path end the refresh, so the header never keeps
        // spinning after a reply.
        mSrlNoticeFragment.finishRefresh();
        if (teamInvitation.getCode() == 200) {
            // Only after a 200 reply is the IM SDK's unread count for TeamInvite reset.
            // EventNoticeMessage(true) is then posted so other screens can update their badge.
            ArrayList<SystemMessageType> types = new ArrayList<>();
            types.add(SystemMessageType.TeamInvite);
            NIMClient.getService(SystemMessageService.class)
                    .resetSystemMessageUnreadCountByType(types);
            EventBus.getDefault().post(new EventNoticeMessage(true));
            // A non-empty result replaces the whole list. An empty one only shows the empty
            // background and leaves the adapter items as they are.
            if (teamInvitation.getData().size() > 0) {
                mNoticeAdapter.clear();
                mNoticeAdapter.addAll(teamInvitation.getData());
            } else {
                mEmptyBg.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUitl.showToastImg(teamInvitation.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showDelete(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200){
            // mItem is the row recorded by the delete callback in initAdapter. It is removed from
            // the adapter only after the server returns 200.
            mNoticeAdapter.removeItem(mItem);
        }else {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        mSrlNoticeFragment.finishRefresh();
        // Only errors whose text contains "timeout" show a toast. Any other error, or a null one,
        // just stops the loading indicators.
        if (error!=null && error.contains("timeout")){
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mNoticeAdapter = new NoticeAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mNoticeAdapter);
        //删除的点击事件
        mNoticeAdapter.setCallBack(mItem -> {
            // The open swipe menu is closed before the row is deleted.
            recyclerView.closeMenu();
            this.mItem = mItem;
            mLoadDialog.showLoading();
            mPresenter.delTeamInvitation(SPUtil.getToken(),mItem.getId());
        });
    }


    /**
     * 收到事件且当前可见时刷新列表
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataWatchGroupEvent(EventWatchGruop groups) {
        // A hidden fragment ignores the event and does not reload later on its own.
        if (groups.isflag() && !isHidden()) {
            mLoadDialog.showLoading();
            mPresenter.getChatTeamInvitationList(SPUtil.getToken(),SPUtil.getAccid());
        }
    }

    /**
     * 当隐藏改变时的监听
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Closes any open swipe menu so that it is not left open after hiding or showing.
        recyclerView.closeMenu();
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroy() {
        // This matches the registration in initView. Without it EventBus would keep a reference to
        // the destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
