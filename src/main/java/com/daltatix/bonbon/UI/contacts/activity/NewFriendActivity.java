/*
 * Lists friend applications from the server one page at a time. The user can delete an application
 * after a confirmation dialog, and an application is accepted when an EventNewFriend arrives,
 * after which NewFriendSettingAct opens for the new friend. Requests go through the injected
 * presenter, and its replies come back through the contract's show methods. mPageNum holds the
 * page being loaded, mHasNextPage decides whether load-more fetches again, and mCanHttpLoad lets
 * only one accept or delete request run at a time. A reply code of 200 means success; any other
 * code shows the server message in a toast.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.NewFriend;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.event.EventNewFriend;
import com.daltatix.bonbon.Model.event.EventNotice;
import com.daltatix.bonbon.Model.model.PassApply;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.adapter.NewFriendMonthAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.NewFriendContract;
import com.daltatix.bonbon.UI.contacts.presenter.NewFriendPresenter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MyRefreshHeader;
import com.daltatix.bonbon.View.SlideRecyclerView;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//注释：进入新的朋友页面

public class NewFriendActivity extends BaseActivity<NewFriendPresenter> implements NewFriendContract.View {

    @BindView(R.id.recycle_view)
    SlideRecyclerView mRecycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;

    private NewFriendMonthAdapter mNewFriendMonthAdapter;
    private boolean mHasNextPage = true;
    private int mPageNum = 1;
    /**
     * Cleared when an accept or delete request starts and set again in showApply, showDelete or
     * showError. While it is false, accept events and delete confirmations are ignored.
     */
    private boolean mCanHttpLoad = true;
    private String applyId;
    private NewFriend newFriendBean;
    /**
     * Adapter index of the item being accepted; showApply reads that item's user details from it.
     */
    private int position;
    private String id;
    /**
     * Set by the adapter's delete callback, then read by the dialog's confirm button and again by
     * showDelete.
     */
    private NewFriend.Bean mItem;
    private DialogCommon mLoginOutDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_new_friend;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    //注释：通讯录的中的数量通知显示去除
    @Override
    protected void initView() {
        // Opening this screen posts an EventNotice for AddFriend and clears the join-team unread
        // count in the SDK.
        EventBus.getDefault().post(new EventNotice(true,SystemMessageType.AddFriend));
        final List<SystemMessageType> typeList = new ArrayList<>();
        typeList.add(SystemMessageType.ApplyJoinTeam);
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType(typeList);

        mLoginOutDialog = new DialogCommon(mContext, "确定要删除该条申请消息吗？");
        mNewFriendMonthAdapter = new NewFriendMonthAdapter(mContext);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(mNewFriendMonthAdapter);

        //设置 Header 为 可供选择的 Header
        refreshLayout.setRefreshHeader(new MyRefreshHeader(mContext));
        // Pull-to-refresh always restarts at page 1. httpLoad sets mPageNum to 1, so showFriend
        // clears the list before adding rows.
        refreshLayout.setOnRefreshListener(refreshLayout -> httpLoad(1));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after page 2 loads with more data, load-more sets mPageNum to 3 and
            // requests page 3. If the last reply reported no next page, the footer is closed and
            // marked as having no more data.
            if (mHasNextPage) {
                mPageNum = mPageNum + 1;
                httpLoad(mPageNum);
            } else {
                refreshLayout.finishLoadMore();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        mNewFriendMonthAdapter.setCallBack(new NewFriendMonthAdapter.CallBack() {
            @Override
            public void delete(NewFriend.Bean item) {
                mLoginOutDialog.show();
                // The item is saved when the dialog opens because the confirm button only receives
                // the view, not the item.
                mItem = item;
            }
        });
        // The first page is requested after the adapter is attached, so its reply has a list to
        // fill.
        httpLoad(1);
        mLoginOutDialog.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // The open slide menu is closed on confirm whether or not a delete request is
                // sent.
                mRecycleView.closeMenu();
                // If an accept or delete is still pending, confirming does nothing.
                if (mCanHttpLoad) {
                    mCanHttpLoad = false;
                    mLoadDialog.showLoading();
                    mPresenter.deleteApplicationMessage(SPUtil.getToken(), mItem.getApplication().getId());
                }
            }
        });
    }

    //注释：联网操作
    private void httpLoad(int page) {
        // The page is stored first so that showFriend knows whether to clear the list and
        // showError knows which page to step back from.
        mPageNum = page;
        mLoadDialog.showLoading();
        mPresenter.getFriends(SPUtil.getToken(), page, 10, 0);
    }

    @Override
    public void showFriend(NewFriend bean) {
        this.newFriendBean = bean;
        // Loading and both refresh indicators are stopped before the code check, so they stop on
        // success and on failure alike.
        mLoadDialog.dismissLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (this.newFriendBean.getCode() == 200) {
            // The server flag is read first. A non-empty list below sets it to true, so only an
            // empty page stops further load-more requests.
            mHasNextPage = bean.getData() != null && bean.getData().isHasNextPage();
            // Page 1 replaces the list; later pages are appended to it.
            if (mPageNum == 1) {
                mNewFriendMonthAdapter.clear();
            }
            if (bean.getData() != null && bean.getData().getList() != null && !bean.getData().getList().isEmpty()) {
                mHasNextPage = true;
                if (mPageNum == 1) {
                    // Only page 1 changes the empty-state view; an empty later page leaves the
                    // rows already shown.
                    mLlNoContent.setVisibility(View.GONE);
                }
                mNewFriendMonthAdapter.addAll(this.newFriendBean.getData().getList());
                final List<SystemMessageType> typeList = new ArrayList<>();
                typeList.add(SystemMessageType.AddFriend);
                // The AddFriend unread count is reset only after rows have been added.
                NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType(typeList);

            } else {
                if (mPageNum == 1) {
                    mLlNoContent.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ToastUitl.showToastImg(this.newFriendBean.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showApply(SmsCode smsCode) {
        mCanHttpLoad = true;
        if (smsCode.getCode() == 200) {
            EventBus.getDefault().post(new EventFenzu(true));
            // Reads the item at the position saved when the accept event arrived, so the adapter
            // must still hold that item at the same index.
            NewFriend.Bean bean = mNewFriendMonthAdapter.getItem(position);
            String head = bean.getUser().getPortrait();
            String name = bean.getUser().getNickname();
            String sig = bean.getUser().getSignature();

            Intent intent = new Intent(mContext, NewFriendSettingAct.class);
            intent.putExtra("applyId", applyId);
            intent.putExtra("head", head);
            intent.putExtra("name", name);
            intent.putExtra("sig", sig);
            startActivity(intent);

            // The first item whose application id equals the saved id gets apply state 3 and is
            // redrawn; the loop stops at that match.
            if (mNewFriendMonthAdapter != null) {
                for (int i = 0; i < mNewFriendMonthAdapter.getCount(); i++) {
                    if (mNewFriendMonthAdapter.getItem(i).getApplication().getId().equals(id)) {
                        mNewFriendMonthAdapter.getItem(i).getApplication().setApplyState(3);
                        mNewFriendMonthAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showDelete(SmsCode smsCode) {
        mCanHttpLoad = true;
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            // Only the saved item is removed; the list is not reloaded.
            mNewFriendMonthAdapter.removeItem(mItem);
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String error) {
        mLoadDialog.dismissLoading();
        mCanHttpLoad = true;
        // A failed load-more steps mPageNum back so the next try asks for the same page. Example:
        // a failure while loading page 3 sets mPageNum back to 2, and the next load-more requests
        // page 3 again.
        if (refreshLayout.getState() == RefreshState.Loading && mPageNum > 1) {
            mPageNum = mPageNum - 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // OkHttp returns this message when a request limited to the cache finds nothing. This
        // branch shows the no-network empty state with a tip that reloads page 1 when tapped.
        if (error != null && error.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            // Html.fromHtml gives the tip a colour and an underline so it reads as a link; the tap
            // is handled in onClick.
            String tips = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(tips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (error != null && error.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    //注释：添加好友消息的刷新
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // A code 22 event carries an application id as its data, and the matching row gets the
        // same apply-state change that showApply makes.
        if (event != null && event.getCode() == 22) {
            // The cast assumes that a code 22 event always carries a String.
            String categoryId = (String) event.getData();
            if (mNewFriendMonthAdapter != null) {
                for (int i = 0; i < mNewFriendMonthAdapter.getCount(); i++) {
                    if (mNewFriendMonthAdapter.getItem(i).getApplication().getId().equals(categoryId)) {
                        mNewFriendMonthAdapter.getItem(i).getApplication().setApplyState(3);
                        mNewFriendMonthAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    //注释：同意添加
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataNewFriendEvent(EventNewFriend eventNewFriend) {
        // These are stored once the gate check passes because showApply reads them when the
        // reply arrives.
        if (mCanHttpLoad) {
            mCanHttpLoad = false;
            position = eventNewFriend.getPosition();
            applyId = eventNewFriend.getApplyId();
            id = eventNewFriend.getId();
            PassApply passApply = new PassApply(eventNewFriend.getId(),
                    eventNewFriend.getApplyId(),
                    eventNewFriend.getValidateMessage(),
                    eventNewFriend.getRemark(), eventNewFriend.getGroupId());
            mPresenter.getPassApply(SPUtil.getToken(), passApply);
        }
    }

    //注释：添加好友和点击左上角返回
    @OnClick({R.id.back, R.id.search_layout, R.id.tvNoContentTips,R.id.addfriends})
    public void onClick(View view) {
        // A tap that NoDoubleClickUtils reports as a repeat is dropped before dispatching by id.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.search_layout) {
            getIntent(FindPersonAct.class);
        } else if(id ==R.id.addfriends){
            getIntent(FindPersonGroupAct.class);
        }else if (id == R.id.tvNoContentTips) {
            // Tapping the no-content tip retries the list from page 1.
            httpLoad(1);
        }
    }


    @Override
    public void showAddOrDeleteBlacklist(SmsCode code) {

    }
}
