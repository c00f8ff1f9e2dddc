/*
 * Shows the list of team-invitation notices and lets the user delete one. The list reloads on a
 * pull-to-refresh, on a tap of the empty/no-network tip, or when an EventWatchGruop event arrives
 * with its flag set. Every request goes through the injected NoticePresenter, which answers
 * through showTeamInvitationList, showDelete or showError. Those callbacks dismiss the loading
 * indicators started before each request. Deletion takes two steps: the adapter callback stores
 * the row in mItem and opens the confirm dialog, and the dialog's right button sends the delete
 * request for that stored item.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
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
import com.daltatix.bonbon.View.dialog.DialogCommon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeActivity extends BaseActivity<NoticePresenter> implements NoticeContract.View {


    @BindView(R.id.srlNoticeFragment)
    SmartRefreshLayout mSrlNoticeFragment;
    @BindView(R.id.recycler_view)
    SlideRecyclerView recyclerView;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    private NoticeAdapter mNoticeAdapter;
    /**
     * The row picked for deletion. The adapter callback sets it, the dialog's confirm button reads
     * it, and showDelete reads it again to remove the row once the server agrees.
     */
    private TeamInvitation.DataBean mItem;
    /**
     * Created once in initView and reused for every delete; only its text is fixed.
     */
    private DialogCommon mDeleteDialog;

    @Override
    protected void initInject() {
        // Fills mPresenter through the members injector before the presenter is used in initView.
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initView() {
        setToolBar("通知");
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIvNoContentImage.setImageResource(R.mipmap.empty_img);
        mTvNoContentTips.setText("暂无消息哦~");

        mDeleteDialog = new DialogCommon(mContext, "确定要删除该条通知消息吗？");
        initAdapter();
        mSrlNoticeFragment.setRefreshHeader(new MyRefreshHeader(mContext));
        // A pull-to-refresh sends the same request without the loading dialog; the refresh header
        // shows progress until a callback calls finishRefresh.
        mSrlNoticeFragment.setOnRefreshListener(refreshLayout2 -> mPresenter.getChatTeamInvitationList(SPUtil.getToken(), SPUtil.getAccid()));
        mLoadDialog.showLoading();
        mPresenter.getChatTeamInvitationList(SPUtil.getToken(), SPUtil.getAccid());

        mDeleteDialog.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onRightClick(View v) {
                recyclerView.closeMenu();
                mLoadDialog.showLoading();
                // Deletes by the id of mItem, the row whose delete action opened this dialog.
                mPresenter.delTeamInvitation(SPUtil.getToken(), mItem.getId());
            }

            @Override
            public void onLeftClick(View v) {

            }
        });
    }

    @Override
    public void showTeamInvitationList(TeamInvitation response) {
        // Both the dialog and the refresh header are stopped here, because the response may answer
        // either a dialog-backed load or a pull-to-refresh.
        mLoadDialog.dismissLoading();
        mSrlNoticeFragment.finishRefresh();
        // Only code 200 counts as success. Any other code shows the server's message and leaves
        // the current list as it is.
        if (response.getCode() == 200) {
            //告诉消息服务，我懂了。
            List<com.netease.nimlib.sdk.msg.constant.SystemMessageType> type = new ArrayList();
            // Only the team-invite unread count is reset; unread counts for other system message
            // types stay as they are.
            type.add(com.netease.nimlib.sdk.msg.constant.SystemMessageType.TeamInvite);
            NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType(type);
            // Tells subscribers elsewhere that the notices have been seen, so they can update
            // their unread state.
            EventBus.getDefault().post(new EventNoticeMessage(true));
            // An empty list clears the adapter's current items and shows the empty-state panel.
            if (response.getData().size() > 0) {
                mLlNoContent.setVisibility(View.GONE);
                // Clearing before addAll makes a refresh replace the list instead of appending to
                // it.
                mNoticeAdapter.clear();
                mNoticeAdapter.addAll(response.getData());
            } else {
                mNoticeAdapter.clear();
                mLlNoContent.setVisibility(View.VISIBLE);
            }
        } else {
            ToastUitl.showToastImg(response.getMsg(), "toast_failed");
        }

    }

    @Override
    public void showDelete(SmsCode response) {
        mLoadDialog.dismissLoading();
        if (response.getCode() == 200) {
            // The row is removed locally on success, with no full reload.
            mNoticeAdapter.removeItem(mItem);
        } else {
            ToastUitl.showToastImg(response.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        mSrlNoticeFragment.finishRefresh();
        // A 504 on a cache-only request is taken to mean no network. The empty panel switches to
        // the no-network image and an underlined tip, and tapping the tip retries through onClick.
        // A timeout shows a generic toast. Any other message, or null, only stops the loading
        // indicators.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            // Html.fromHtml turns the font and underline tags into a styled tip.
            String netWorkError = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(netWorkError));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @OnClick(R.id.tvNoContentTips)
    public void onClick(View view) {
        if (view.getId() == R.id.tvNoContentTips) {
            mLoadDialog.showLoading();
            mPresenter.getChatTeamInvitationList(SPUtil.getToken(), SPUtil.getAccid());
        }
    }

    private void initAdapter() {
        mNoticeAdapter = new NoticeAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mNoticeAdapter);
        // Called with the row whose delete action was tapped; the row is saved before the user can
        // press the dialog's confirm button.
        mNoticeAdapter.setCallBack(item -> {
            mDeleteDialog.show();
            mItem = item;
        });
    }

    /**
     * MAIN thread mode delivers the event on the UI thread whatever thread posted it. An event
     * with a false flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataWatchGroupEvent(EventWatchGruop event) {
        if (event.isflag()) {
            mLoadDialog.showLoading();
            mPresenter.getChatTeamInvitationList(SPUtil.getToken(), SPUtil.getAccid());
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initView; without it the bus would keep referring to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
