/*
 * Lists the user's group chats in pages of ten and opens a team session when a row is tapped. On
 * start it clears the unread count of join-team application notices and asks the presenter for the
 * cached group list. Once that cache is shown, it requests page 1 from the server. Load-more
 * fetches later pages while the server reports more, and EventBus events for quitting, grouping
 * and group changes reload page 1. mPageNum is shared by httpLoad and both display callbacks to
 * decide whether results replace or extend the adapter, and it is rolled back when a page fails.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.event.EventGruop;
import com.daltatix.bonbon.Model.event.EventNotice;
import com.daltatix.bonbon.Model.event.EventQiute;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.activity.GroupNoticeAct;
import com.daltatix.bonbon.UI.main.adapter.MailListGroupAdapter;
import com.daltatix.bonbon.UI.main.presenter.Contract.MailListContract;
import com.daltatix.bonbon.UI.main.presenter.MaillistPresenter;
import com.daltatix.bonbon.UI.search.activity.SearchGroupActivity;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupAct extends BaseActivity<MaillistPresenter>
        implements MailListContract.View {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MailListGroupAdapter mGroupAdapter;
    /**
     * Taken from the last server page. It starts true so the first load-more always makes a
     * request.
     */
    private boolean mHasNextPage = true;
    /**
     * One-based number of the page last requested.
     */
    private int mPageNum = 1;
    @BindView(R.id.group_num)
    TextView groupNum;
    @BindView(R.id.rlNoContent)
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Registration is guarded because EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //进群申请
        EventBus.getDefault().post(new EventNotice(true, SystemMessageType.ApplyJoinTeam));
        // Only the ApplyJoinTeam unread count is reset, since opening this screen counts as seeing
        // those applications.
        ArrayList<SystemMessageType> types = new ArrayList<>();
        types.add(SystemMessageType.ApplyJoinTeam);
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCountByType(types);

        setToolBar("群聊");
        // Pull-to-refresh is off. Page 1 is reloaded only by the cache callback, the events below
        // or a tap on the no-content tip.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                    // For example, on page 2 with hasNextPage true, load-more raises mPageNum to 3
                    // and requests page 3. When it is false, the footer ends with no more data and
                    // no request is made.
                    if (mHasNextPage) {
                        mPageNum++;
                        httpLoad(mPageNum);
                    } else {
                        refreshlayout.finishLoadMore();
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                }
        );

        mGroupAdapter = new MailListGroupAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(mGroupAdapter);
        // The tap opens a team session using the tid of the adapter item at the tapped position.
        mGroupAdapter.setOnItemClickListener((position, id) -> SessionHelper.startTeamSession(GroupAct.this, mGroupAdapter.getItem(position).getTid()));
        // The cached list is shown first, and its callback then starts the server request for page
        // 1.
        mPresenter.getMailListFragmentGroupCaCheDate();
    }

    private void httpLoad(int pageNum) {
        // Setting mPageNum here tells showSearchGroup and showError which page the reply belongs
        // to. Each request asks for 10 groups with an empty search keyword.
        mPageNum = pageNum;
        mLoadDialog.showLoading();
        mPresenter.getSearchInGroup(SPUtil.getToken(), pageNum, 10, new SearchUserRequest(""));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.act_group;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEventQuit(EventQiute qiute) {
        Log.i("GroupAct","============");
        // Only events whose flag is true reload page 1. The same applies to the two handlers
        // below.
        if (qiute.isflag()) {
            httpLoad(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFenzuEvent(EventFenzu fenzu) {
        if (fenzu.isflag()) {
            httpLoad(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEventGruop(EventGruop gruop) {
        if (gruop.isIsflag()) {
            httpLoad(1);
        }
    }

    @Override
    public void showGruop(FriendGroup friendGroup) {

    }

    @Override
    public void showMailListFragmentFriendCaCheDate(List<FriendGroup.DataBean> friendGroup) {

    }

    @Override
    public void showMailListFragmentGroupCaCheDate(List<SearchGroup.DataBean.TeamMinVo> groups) {
        mLoadDialog.dismissLoading();
        if (groups != null) {
            // On page 1 a non-empty cache replaces the adapter data and an empty one leaves it
            // unchanged. A null list skips the display but still leads to the server request.
            if (mPageNum == 1) {
                if (!groups.isEmpty()) {
                    mGroupAdapter.setDatas(groups);
                    mGroupAdapter.notifyDataSetChanged();
                }
            } else {
                if (!groups.isEmpty()) {
                    mGroupAdapter.addAll(groups);
                    mGroupAdapter.notifyDataSetChanged();
                }
            }
            groupNum.setText(mGroupAdapter.getCount() + "个群聊");

        }
        // Page 1 is always requested from the server after the cache callback, whatever the cache
        // held.
        httpLoad(1);
    }

    @Override
    public void notifyGroupsItem(FriendGroup friendGroup) {

    }

    @Override
    public void showSearchGroup(SearchGroup searchGroup) {
        mLoadDialog.dismissLoading();
        // Code 200 is success. Any other code rolls back the page and shows the server's message.
        if (searchGroup.getCode() == 200) {
            refreshLayout.finishLoadMore();
            mHasNextPage = searchGroup.getData().isHasNextPage();
            // Page 1 clears the adapter so that a reload replaces the list instead of appending to
            // it.
            if (mPageNum == 1) {
                mGroupAdapter.clear();
            }
            // An empty page 1 shows the no-content view. An empty later page leaves the list and
            // that view unchanged.
            if (searchGroup.getData().getList() == null || searchGroup.getData().getList().size() == 0) {
                if (mPageNum == 1) {
                    mLlNoContent.setVisibility(View.VISIBLE);
                }
            } else {
                mLlNoContent.setVisibility(View.GONE);
                if (mPageNum == 1) {
                    mGroupAdapter.addAll(searchGroup.getData().getList());
                    // Only page 1 is saved through SPUtil. That saved page is what the cache path
                    // can show the next time.
                    SPUtil.setMailListFragmentGroup(searchGroup.getData().getList());
                } else {
                    mGroupAdapter.addAll(searchGroup.getData().getList());

                }
            }
            mGroupAdapter.notifyDataSetChanged();
            groupNum.setText(mGroupAdapter.getCount() + "个群聊");


        } else {
            refreshLayout.finishLoadMore();
            // A failed load-more rolls the page back. For example, a failure on page 3 sets
            // mPageNum to 2, so the next load-more requests page 3 again.
            if (mPageNum > 1) {
                mPageNum--;
            }
            ToastUitl.showToastImg(searchGroup.getMsg(), "toast_failed");
        }

    }

    @OnClick({R.id.search_layout, R.id.tvNoContentTips, R.id.group_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                getIntent(SearchGroupActivity.class);
                break;
            case R.id.group_msg:
                getIntent(GroupNoticeAct.class);
                break;
            // The no-content tip also serves as a retry for page 1, for instance after the
            // no-network message below.
            case R.id.tvNoContentTips:
                mLoadDialog.showLoading();
                httpLoad(1);
                break;
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        refreshLayout.finishLoadMore();
        if (mPageNum > 1) {
            mPageNum--;
        }

        // This text is what OkHttp reports when a request limited to its cache cannot be answered.
        // The screen treats it as having no network and shows the no-content view with an
        // underlined no-internet tip.
        if (errorMsg != null && errorMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            String html = "<font color=\"#5783A6\"><u>" + getString(R.string.no_internet_tips) + "</u><font/>";
            mTvNoContentTips.setText(Html.fromHtml(html));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
        } else if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
