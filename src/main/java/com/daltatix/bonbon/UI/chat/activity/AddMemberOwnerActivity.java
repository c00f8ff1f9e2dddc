/*
 * Shows a team's members, minus the owner, so the user can make one of them a manager. The team id
 * comes from the "tid" intent extra. The member list is loaded asynchronously from the TeamService
 * into allUserList, which is the only source both for the count label and for search filtering.
 * Tapping a member who is not muted sends a manager request through the presenter. showAddManager
 * then either returns RESULT_OK and closes the screen or shows the server message, and showError
 * only clears the loading dialog or shows a timeout toast.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseRecyclerAdapter;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.QueryChatMember;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.AddmemberOwnerAdapter;
import com.daltatix.bonbon.UI.chat.presenter.AddMemberOwnerPresenter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.AddMemberOwnersContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

public class AddMemberOwnerActivity extends BaseActivity<AddMemberOwnerPresenter> implements AddMemberOwnersContract.View {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;
    @BindView(R.id.tv_member_number)
    TextView mTvMemberNumber;
    private AddmemberOwnerAdapter mAddmemberOwnerAdapter;
    /**
     * Team id from the "tid" extra, used both for the member query and for the manager request.
     */
    private String tid;
    /**
     * Unfiltered member list that search results are drawn from; it starts empty, so typing before
     * the query returns shows nothing.
     */
    private List<TeamMember> allUserList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_add_member_owner;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("添加管理员");
        tid = getIntent().getStringExtra("tid");
        mAddmemberOwnerAdapter = new AddmemberOwnerAdapter(mContext);
        mRecycleQun.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleQun.setAdapter(mAddmemberOwnerAdapter);

        // Asynchronous query; the list, the count and the adapter are filled only in onSuccess.
        NIMClient.getService(TeamService.class).queryMemberList(tid).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> param) {
                // Only the first member of type Owner is removed, and the break stops the for-each
                // right after removal, so its iterator never advances over the changed list.
                for (TeamMember teamMember : param) {
                    if (teamMember.getType() == TeamMemberType.Owner) {
                        param.remove(teamMember);
                        break;
                    }
                }
                allUserList = param;
                // The count is taken after removing the owner, so a team of 10 including its owner
                // shows 9.
                mTvMemberNumber.setText("群成员（" + allUserList.size() + "人）");
                mAddmemberOwnerAdapter.addAll(allUserList);
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });


        mEditSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The emptiness check uses the raw text, but the match uses the trimmed text, so
                // typing only spaces gives an empty search string. String.contains("") is true, so
                // that lists every member with any non-empty nick, name or alias.
                if (s.length() > 0) {
                    String textSearch = mEditSearch.getText().toString().trim();
                    List<TeamMember> teamMembers = new ArrayList<>();
                    for (TeamMember member : allUserList) {
                        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(member.getAccount());
                        String alias = NimUIKit.getContactProvider().getAlias(member.getAccount());
                        // A member matches if its team nick, user name or contact alias is
                        // non-empty and contains the text; the match is case-sensitive, and any
                        // one of the three is enough.
                        if ((!TextUtils.isEmpty(member.getTeamNick()) && member.getTeamNick().contains(textSearch)) || (!TextUtils.isEmpty(userInfo.getName()) && userInfo.getName().contains(textSearch)) || (!TextUtils.isEmpty(alias) && alias.contains(textSearch))) {
                            teamMembers.add(member);
                        }
                    }
                    // Clearing before addAll replaces what is shown instead of appending to it.
                    mAddmemberOwnerAdapter.clear();
                    mAddmemberOwnerAdapter.addAll(teamMembers);
                } else {
                    mAddmemberOwnerAdapter.clear();
                    mAddmemberOwnerAdapter.addAll(allUserList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mAddmemberOwnerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // The request takes a list of accounts, so the single tapped account is wrapped in
                // one.
                List<String> account = new ArrayList<>();
                account.add(mAddmemberOwnerAdapter.getItem(position).getAccount());
                // Muted members are refused before any request is sent, so the loading dialog is
                // never shown for them.
                if (mAddmemberOwnerAdapter.getItem(position).isMute()) {
                    ToastUitl.showShort("请先解除该成员禁言");
                    return;
                }
                // The loading dialog shown here is dismissed in showAddManager or showError,
                // whichever the presenter calls back.
                mLoadDialog.showLoading();
                mPresenter.getAddManager(SPUtil.getToken(), tid, account);
            }
        });
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            }
        }
    };

    @Override
    public void showList(QueryChatMember quertChatMember) {

    }

    /**
     * A code of 200 returns RESULT_OK with an empty intent and finishes; any other code keeps the
     * screen open and toasts the server's message.
     */
    @Override
    public void showAddManager(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            setResult(RESULT_OK,new Intent());
            finish();
        } else {
            Toast.makeText(mContext, smsCode.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The dialog is always dismissed; only a message containing "timeout" produces a toast, and
     * any other error is silent.
     */
    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        if(errorMsg!=null&&errorMsg.contains("timeout")){
            ToastUitl.showToastImg("", "toast_unknown");
        }

    }
}
