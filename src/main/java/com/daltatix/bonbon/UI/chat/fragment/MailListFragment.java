package com.daltatix.bonbon.UI.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.bonbon.Base.BaseFragment;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.IM.common.ui.drop.DropFake;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.ChildEntity;
import com.daltatix.bonbon.Model.ExpandableGroupEntity;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.event.EventCount;
import com.daltatix.bonbon.Model.event.EventDress;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.event.EventGruop;
import com.daltatix.bonbon.Model.event.EventNotice;
import com.daltatix.bonbon.Model.event.EventQiute;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.activity.GroupAct;
import com.daltatix.bonbon.UI.contacts.activity.FenzuManagerAct;
import com.daltatix.bonbon.UI.contacts.activity.FindPersonGroupAct;
import com.daltatix.bonbon.UI.contacts.activity.NewFriendActivity;
import com.daltatix.bonbon.UI.contacts.adapter.ExpandableAdapter;
import com.daltatix.bonbon.UI.main.adapter.MailListGroupAdapter;
import com.daltatix.bonbon.UI.main.presenter.Contract.MailListContract;
import com.daltatix.bonbon.UI.main.presenter.MaillistPresenter;
import com.daltatix.bonbon.UI.search.activity.SearchMessageHostoryActivity;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.FenzuPoppwindow;
import com.daltatix.bonbon.View.MyRefreshHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailListFragment extends BaseFragment<MaillistPresenter> implements MailListContract.View, FenzuPoppwindow.OnItemClickListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_new_friend)
    ImageView mIvNewFriend;
    @BindView(R.id.line_qunzu)
    LinearLayout mLineQunzu;
    @BindView(R.id.horizonMenu)
    HorizontalScrollView mHorizonMenu;
    @BindView(R.id.img_search)
    ImageView mImgSearch;
    @BindView(R.id.srlMailListFragment)
    public SmartRefreshLayout mSrlMailListFragment;
    @BindView(R.id.seal_num)
    DropFake mSealNum;
    @BindView(R.id.llMailListFragmentTop)
    LinearLayout mLlMailListFragmentTop;
    @BindView(R.id.viewTop)
    View mViewTop;
    @BindView(R.id.edit_search)
    TextView mEditSearch;
    @BindView(R.id.tv_qunnum)
    TextView mTvQunnum;
    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;
    @BindView(R.id.addpicture)
    ImageView mAddpicture;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.tv_msg_count)
    ImageView mTvMsgCount;
    @BindView(R.id.add_friend)
    ImageView mAddFriend;
    @BindView(R.id.main)
    LinearLayout mMain;

    private ExpandableAdapter mExpandableAdapter;
    private MailListGroupAdapter mGroupAdapter;
    private ArrayList<ExpandableGroupEntity> mFriendList = new ArrayList<>();
    private Intent mIntent = null;
    private int count = 0;
    private FenzuPoppwindow mFenzuPoppwindow;
    private int listSize;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maillist;
    }

    @Override
    protected String getFragmentName() {
        return "通讯录";
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView() {

        // Sizes the spacer to the status bar height so the top bar is drawn below it.
        mViewTop.getLayoutParams().height = StatusUtils.getBarHeight(mContext);

        // The guard matters because EventBus throws if the same subscriber registers twice, and
        // initView can run again for this instance when its view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        resetToDefaultIcon();

        initRrefresh();

        // Only pending friend requests (AddFriend) count toward the badge; other system message
        // types are ignored.
        List<SystemMessageType> types = new ArrayList<>();
        types.add(SystemMessageType.AddFriend);
        int unread = NIMClient.getService(SystemMessageService.class).querySystemMessageUnreadCountByType(types);
        // The badge is shown only when the verification setting is on; nothing here hides it, so
        // that is left to EventNotice.
        if (unread>0&&SPUtil.getVerification()==1){
            mTvMsgCount.setVisibility(View.VISIBLE);
        }
        initAdapter();
        // The horizontal group menu always starts hidden; line_qunzu clicks toggle it.
        mHorizonMenu.setVisibility(View.GONE);
        // This starts a chain: cached groups, then cached friends, then both network requests (see
        // the two cache callbacks below).
        mPresenter.getMailListFragmentGroupCaCheDate();

    }

    /**
     * Same rule as the initial check: a new-request event shows the badge only when verification
     * is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEventCount(EventCount eventCount) {
        if (eventCount.isflag()&&SPUtil.getVerification()==1){
            mTvMsgCount.setVisibility(View.VISIBLE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynNotice(EventNotice notice) {
        if (notice.isflag()){
            mTvMsgCount.setVisibility(View.GONE);
        }
    }

    /**
     * Quitting, regrouping and group changes all reload both lists, so the three handlers below
     * stay identical.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEventQuit(EventQiute eventQiute) {
        if (eventQiute.isflag()){
            loadTeamsAndFriends();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(EventFenzu fenzu) {
        if (fenzu.isflag()){
            loadTeamsAndFriends();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEventGruop(EventGruop eventGruop) {
        if (eventGruop.isIsflag()){
            loadTeamsAndFriends();
        }

    }

    /**
     * Re-applies the skin when the dress type changes, without recreating the fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynNotice(EventDress eventDress) {
        resetToDefaultIcon();
    }

    /*对皮肤设置的初始化 */
    private void resetToDefaultIcon() {

        if (SPUtil.getDressType()==0){
            mLlMailListFragmentTop.setBackgroundColor(getResources().getColor(R.color.white));
            mIvNewFriend.setImageResource(R.mipmap.new_you);
            mImgSearch.setImageResource(R.mipmap.img_search);
            mAddFriend.setImageResource(R.mipmap.add_friend);
            mTitle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
        }else if (SPUtil.getDressType()==1){
            mLlMailListFragmentTop.setBackgroundColor(getResources().getColor(R.color.c_10172B));
            mIvNewFriend.setImageResource(R.mipmap.new_you_mh);
            mImgSearch.setImageResource(R.mipmap.img_search_mh);
            mAddFriend.setImageResource(R.mipmap.add_friend_mh);
            mTitle.setTextColor(getResources().getColor(R.color.white));
        }else if (SPUtil.getDressType()==2){
            // Type 2 uses an image background; the other types use a plain colour.
            mLlMailListFragmentTop.setBackgroundResource(R.mipmap.home_bc_top_backgorund);
            mIvNewFriend.setImageResource(R.mipmap.new_you_bc);
            mImgSearch.setImageResource(R.mipmap.img_search_bc);
            mAddFriend.setImageResource(R.mipmap.add_friend_bc);
            mTitle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
        }else if (SPUtil.getDressType()==3){
            mLlMailListFragmentTop.setBackgroundColor(getResources().getColor(R.color.c_F2C2CC));
            mIvNewFriend.setImageResource(R.mipmap.new_you_tu);
            mImgSearch.setImageResource(R.mipmap.img_search_tu);
            mAddFriend.setImageResource(R.mipmap.add_friend_tu);
            mTitle.setTextColor(getResources().getColor(R.color.c_1D1D1D));
        }

    }


    @OnClick({R.id.addpicture, R.id.iv_new_friend, R.id.add_friend, R.id.edit_search, R.id.line_qunzu, R.id.img_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addpicture:
                mIntent = new Intent(mContext, GroupAct.class);
                startActivity(mIntent);
                break;
            case R.id.iv_new_friend:
                mIntent = new Intent(mContext, NewFriendActivity.class);
                startActivity(mIntent);
                break;
            case R.id.img_search:
                mIntent = new Intent(mContext, SearchMessageHostoryActivity.class).putExtra("flag", "friend");
                startActivity(mIntent);

                break;
            case R.id.add_friend:
                mIntent = new Intent(mContext, FindPersonGroupAct.class);
                startActivity(mIntent);

                break;
            // Toggles the group menu only when at least one group is loaded. An odd click count
            // shows it and an even count hides it, e.g. the first click shows it and the second
            // hides it.
            case R.id.line_qunzu:
                if (listSize>0){
                    count++;
                    if (count % 2 == 0) {
                        //偶数
                        mHorizonMenu.setVisibility(View.GONE);
                    } else {
                        mHorizonMenu.setVisibility(View.VISIBLE);

                    }
                }

                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void notifyGroupsItem(FriendGroup friendGroup) {
    }


    /*获取群组列表和好友列表*/
    private void loadTeamsAndFriends() {
        mPresenter.getSearchInGroup(SPUtil.getToken(), 1, 100, new SearchUserRequest(""));
        mPresenter.getGruop();
    }

    /*显示群组列表*/
    @Override
    public void showSearchGroup(SearchGroup chatTeam) {
        // 200 is the only success code; anything else just shows the server message.
        if (chatTeam.getCode() == 200) {
            // Caching the team list lets the next initView show it before the network answers.
            SPUtil.setMailListFragmentGroup(chatTeam.getData().getList());
            listSize = chatTeam.getData().getList().size();
            if (listSize==0){
                mHorizonMenu.setVisibility(View.GONE);
            }
            mTvQunnum.setText("(" + chatTeam.getData().getList().size() + ")");
            // Clearing before addAll replaces the list instead of appending a second copy.
            mGroupAdapter.clear();
            mGroupAdapter.addAll(chatTeam.getData().getList());

        } else {
            ToastUitl.showShort(chatTeam.getMsg());

        }

    }

    /*显示好友列表*/
    @Override
    public void showGruop(FriendGroup friendGruop) {
        // Only this callback and showError end the loading dialog and the pull-to-refresh;
        // showList does not.
        mLoadDialog.dismissLoading();
        mSrlMailListFragment.finishRefresh();
        if (friendGruop.getCode() == 200) {
            SPUtil.setMailListFragmentFriend(friendGruop.getData());
            addFriendList(friendGruop.getData());
        } else {
            ToastUitl.showShort(friendGruop.getMsg());
        }
    }

    @Override
    public void showMailListFragmentGroupCaCheDate(List<SearchGroup.DataBean.TeamMinVo> list) {
        // A null cache leaves the count text as it is. An empty cache shows "(0)" but leaves the
        // adapter untouched.
        if (list!=null){
            mTvQunnum.setText("(" + list.size() + ")");
            if (!list.isEmpty()){
                mGroupAdapter.setDatas(list);
            }
        }

        // Runs whether or not group data was cached, so the chain always continues to the friend
        // cache.
        mPresenter.getMailListFragmentFriendCaCheDate();


    }

    @Override
    public void showMailListFragmentFriendCaCheDate(List<FriendGroup.DataBean> list) {
        // A null or empty friend cache leaves the current list unchanged.
        if (list!=null){
            if (!list.isEmpty()){
                addFriendList(list);
            }
        }

        // The network requests go out only after the cached data has been shown, so fresh results
        // replace the cache.
        mLoadDialog.showLoading();
        loadTeamsAndFriends();

    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        mSrlMailListFragment.finishRefresh();

        // Only timeout errors are reported to the user; every other error just stops the loading
        // indicators.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }

    }


    private void initRrefresh() {
        mSrlMailListFragment.setRefreshHeader(new MyRefreshHeader(mContext));
        mSrlMailListFragment.setOnRefreshListener(refreshLayout -> {

            loadTeamsAndFriends();

        });

    }


    /*初始化适配器*/
    private void initAdapter() {

        mGroupAdapter = new MailListGroupAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleQun.setLayoutManager(layoutManager);
        mRecycleQun.setAdapter(mGroupAdapter);

        // A tap on a group opens that team's chat session, looked up by tid.
        mGroupAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                SessionHelper.startTeamSession(getActivity(), mGroupAdapter.getItem(position).getTid());
            }
        });


        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so this list scrolls with its parent rather than on its own.
        mRecycleView.setFocusableInTouchMode(false);
        mRecycleView.setNestedScrollingEnabled(false);
        mExpandableAdapter = new ExpandableAdapter(mContext, mFriendList);
        mRecycleView.setAdapter(mExpandableAdapter);

        // A long press on any group opens the same bottom popup; the group position is not used.
        mExpandableAdapter.setOnLongClickListener(new GroupedRecyclerViewAdapter.OnLongClickListener() {
            @Override
            public void onLongClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                popWindow();
            }
        });

        mExpandableAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition) {
                ExpandableAdapter expandableAdapter = (ExpandableAdapter) adapter;
                if (expandableAdapter.isExpand(groupPosition)) {
                    expandableAdapter.collapseGroup(groupPosition);
                } else {
                    expandableAdapter.expandGroup(groupPosition);
                }
            }
        });
    }


    /*添加好友列表*/
    private void addFriendList(List<FriendGroup.DataBean> list) {
        // The list is refilled in place because this same instance was passed to the adapter's
        // constructor.
        mFriendList.clear();
        for (int i = 0; i < list.size(); i++) {
            ArrayList<ChildEntity> childList = new ArrayList<>();
            for (FriendGroup.DataBean.FriendItemsBean item : list.get(i).getFriends()) {
                ChildEntity childEntity = new ChildEntity();
                childEntity.setName(TextUtils.isEmpty(item.getRemark()) ? item.getFriend().getNickname() : item.getRemark());
                childEntity.setState(0);
                childEntity.setImg(item.getFriend().getPortrait());
                childEntity.setSiangin(item.getFriend().getSignature());
                childEntity.setAccid(item.getFriend().getId());
                childList.add(childEntity);

            }

            // The second argument is the friend count as text, e.g. a group with 3 friends gives
            // "3".
            ExpandableGroupEntity groupEntity = new ExpandableGroupEntity(list.get(i).getGroupName(), list.get(i).getFriends().size() + "", null, childList, false);
            mFriendList.add(groupEntity);


        }

        // A full refresh is used because every group may have changed.
        mExpandableAdapter.notifyDataSetChanged();

    }

    /*显示底部的popwindow*/
    public void popWindow() {
        // A new popup is built on every long press, and its listener is this fragment.
        mFenzuPoppwindow = new FenzuPoppwindow(mActivity);
        mFenzuPoppwindow.setOnItemClickListener(MailListFragment.this);
        mFenzuPoppwindow.showAtLocation(mMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    @Override
    public void setOnItemClick(View v) {
        // Only the grouping button is handled: the popup is dismissed first, then the group
        // manager opens.
        switch (v.getId()) {
            case R.id.id_btn_fenzu:
                mFenzuPoppwindow.dismiss();
                startActivity(new Intent(mContext, FenzuManagerAct.class));
                break;

        }
    }

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are only set after this call and are null again after unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears every bound view field.
        unbinder.unbind();
    }
}
