/*
 * Shows the members of one friend group and lets the user add friends to it or delete the group.
 * The group id, name and default flag come from the intent, and the members are loaded through the
 * presenter with a one-element id list. showFriend fills the adapter and rebuilds data_list, which
 * is handed to SelectMailActivity so that the picker knows the current members. The ids the picker
 * returns go to getUpdate, whose success reloads the list and posts EventFenzu(true). A confirmed
 * delete calls getDeleteGroup, and success posts the same event and closes the screen. Every
 * presenter reply dismisses the loading dialog first.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.model.QueryDetail;
import com.daltatix.bonbon.Model.model.Updatafriend;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.SelectMailActivity;
import com.daltatix.bonbon.UI.contacts.adapter.ContactsNameAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.FenzuDetailContract;
import com.daltatix.bonbon.UI.contacts.presenter.FenzuDetailPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.weight.SpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FenzuDetailAct extends BaseActivity<FenzuDetailPresenter> implements FenzuDetailContract.View {

    private static final int REQUEST_PERMISSION = 1035;
    private Intent mIntent;
    @BindView(R.id.rvSearchDynamicActivityHotTopic)
    RecyclerView mRecycle;
    @BindView(R.id.group_name)
    TextView groupName;
    private ContactsNameAdapter mContactsNameAdapter;
    @BindView(R.id.btn_delete)
    TextView mBtnDelete;
    private DialogCommon mDeleteGroupPop;
    private String mGroupId;
    private String mGroupName;
    /**
     * When true, the delete button is hidden, so only non-default groups can be deleted.
     */
    private boolean mIsDefaultGroup;

    @Override
    protected int getLayout() {
        return R.layout.act_fenzu_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("分组详情");
        mGroupId = getIntent().getStringExtra("groupId");
        mGroupName = getIntent().getStringExtra("groupName");
        mIsDefaultGroup = getIntent().getBooleanExtra("isDefaultGroup", false);
        groupName.setText(mGroupName);
        if (mIsDefaultGroup) {
            // 默认分组不可删除
            mBtnDelete.setVisibility(View.GONE);
        }
        // A confirmation dialog: only its right button triggers deletion; the left button only
        // closes it.
        mDeleteGroupPop = new DialogCommon(mContext, "", getResources().getString(R.string.delete_group1), getResources().getString(R.string.delete_group), true);
        mContactsNameAdapter = new ContactsNameAdapter(mContext);
        mRecycle.addItemDecoration(new SpaceItemDecoration(10));
        mRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycle.setAdapter(mContactsNameAdapter);
        mDeleteGroupPop.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onRightClick(View v) {
                // The loading dialog shown here is dismissed by showDeleteGroup or by showError.
                mLoadDialog.showLoading();
                mPresenter.getDeleteGroup(SPUtil.getToken(), mGroupId);
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
        // Loads the members on open; the result arrives in showFriend.
        mLoadDialog.showLoading();
        List<String> groupids = new ArrayList<>();
        groupids.add(mGroupId);
        mPresenter.getFriendsWithGroup(groupids);
    }

    /**
     * The current members converted to MemberListBean, which is the form SelectMailActivity
     * receives. It is cleared and rebuilt on every successful load.
     */
    private List<QueryDetail.DataBean.MemberListBean> data_list = new ArrayList<>();

    @OnClick({R.id.btn_delete, R.id.move_friend})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                mDeleteGroupPop.show();
                break;
            case R.id.move_friend:
                mIntent = new Intent(mContext, SelectMailActivity.class);
                Bundle bundle1 = new Bundle();
                // The cast holds because data_list is an ArrayList.
                bundle1.putSerializable("member_list2", (Serializable) data_list);
                mIntent.putExtras(bundle1);
                // The picker's reply comes back in onActivityResult under MENMBER_PERMISSION.
                startActivityForResult(mIntent, MENMBER_PERMISSION);
                break;
        }
    }

    private static final int MENMBER_PERMISSION = 1036;


    @Override
    public void showFriend(FriendGroup friend) {
        mLoadDialog.dismissLoading();
        // Only code 200 counts as success; any other code shows the server's message.
        if (friend.getCode() == 200) {
            if (friend.getData() != null) {
                data_list.clear();
                List<FriendGroup.DataBean> data = friend.getData();
                // Only the first entry is read, matching the single group id sent in the request.
                List<FriendGroup.DataBean.FriendItemsBean> friendItems = data.get(0).getFriends();
                if (friendItems != null) {
                    for (int i = 0; i < friendItems.size(); i++) {
                        FriendGroup.DataBean.FriendDo friend1 = friendItems.get(i).getFriend();
                        // Entries without a friend object are left out of data_list, but the
                        // adapter below receives every item, so the two lists can differ in size.
                        if (friend1 != null) {
                            QueryDetail.DataBean.MemberListBean memberListBeans = new QueryDetail.DataBean.MemberListBean();
                            memberListBeans.setAccid(friend1.getId());
                            memberListBeans.setNickname(friend1.getNickname());
                            memberListBeans.setPortrait(friend1.getPortrait());
                            data_list.add(memberListBeans);
                        }
                    }
                }
                // clear then addAll replaces the shown list instead of appending to it.
                mContactsNameAdapter.clear();
                mContactsNameAdapter.addAll(friendItems);
            }
        } else {
            ToastUitl.showToastImg(friend.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showUpdate(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_success");
            List<String> groupids = new ArrayList<>();
            groupids.add(mGroupId);
            // After a successful update the member list is fetched again, and other screens are
            // told through EventFenzu(true) that the groups changed.
            mPresenter.getFriendsWithGroup(groupids);
            EventBus.getDefault().post(new EventFenzu(true));
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showDeleteGroup(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_success");
            // The event is posted before finish so that listeners can refresh the group list the
            // user returns to.
            EventBus.getDefault().post(new EventFenzu(true));
            finish();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }


    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // Only timeout errors produce a toast; other errors just end the loading state.
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other non-OK result changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PERMISSION:
                String code = data.getStringExtra("code");
                String name = data.getStringExtra("name");
                if (code.equals("1")) {
                    List<String> groupids = new ArrayList<>();
                    groupids.add(mGroupId);
                    mPresenter.getFriendsWithGroup(groupids);
                }
                if (!TextUtils.isEmpty(name)) {
                    groupName.setText(mGroupName);
                }
                break;
            case MENMBER_PERMISSION:
                // The picker returns the chosen account ids under "addList". Updatafriend is built
                // with those ids, an empty string and this group's id, and the reply is handled in
                // showUpdate.
                ArrayList<String> strings = data.getStringArrayListExtra("addList");
                mPresenter.getUpdate(SPUtil.getToken(), new Updatafriend(strings, "", mGroupId));
                break;
        }
    }


}
