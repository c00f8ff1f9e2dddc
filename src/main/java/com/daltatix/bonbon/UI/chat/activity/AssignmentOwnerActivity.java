/*
 * Lists a team's members other than its owner so that one of them can be chosen as the new owner.
 * initView reads the team id from the intent, loads the member list from NIM asynchronously, drops
 * the owner entry, shows the count and fills the adapter. Tapping a member resolves a display name
 * and opens a confirmation dialog. Confirming shows a loading dialog and asks the presenter to
 * change the owner, using the stored token. The presenter answers through showChange or showError,
 * which both dismiss the loading dialog; on success, EventGruop(true) is posted to EventBus and
 * the screen closes.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.daltatix.bonbon.Model.event.EventGruop;
import com.daltatix.bonbon.Model.model.NewOwner;
import com.daltatix.bonbon.Model.model.QueryChatMember;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.AssignmentOwnerAdapter;
import com.daltatix.bonbon.UI.chat.presenter.AssignmentOwnerPresenter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.AssignmentOwnersContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.dialog.DialogCommon;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssignmentOwnerActivity extends BaseActivity<AssignmentOwnerPresenter> implements AssignmentOwnersContract.View {

    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;
    @BindView(R.id.tv_member_number)
    TextView mTvMemberNumber;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Replaced by a new dialog on every item tap.
     */
    private DialogCommon mTransferDialog;

    private String tid;
    private AssignmentOwnerAdapter mAssignmentOwnerAdapter;

    /**
     * Null until the member query succeeds; it then holds the list without the owner.
     */
    private List<TeamMember> allUserList;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_assignment_owner;
    }

    @Override
    protected void initView() {
        setToolBar("转让群主");

        tid = getIntent().getStringExtra("tid");

        mAssignmentOwnerAdapter = new AssignmentOwnerAdapter(mContext);

        mRecycleQun.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleQun.setAdapter(mAssignmentOwnerAdapter);

        NIMClient.getService(TeamService.class)
                .queryMemberList(tid)
                .setCallback(new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> param) {
                        // Only the first Owner entry is removed. The break matters, because
                        // continuing a for-each loop after removing from the same list would throw
                        // ConcurrentModificationException. With 10 members including the owner,
                        // the label reads 9.
                        for (TeamMember member : param) {
                            if (member.getType() == TeamMemberType.Owner) {
                                param.remove(member);
                                break;
                            }
                        }
                        allUserList = param;
                        mTvMemberNumber.setText("群成员（" + allUserList.size() + "人）");
                        mAssignmentOwnerAdapter.addAll(allUserList);
                    }

                    @Override
                    public void onFailed(int code) {
                        // On failure the list stays empty and only a generic toast is shown.
                        ToastUitl.showToastImg("", "toast_unknown");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUitl.showToastImg("", "toast_unknown");
                    }
                });
        mEditSearch.addTextChangedListener(new TextWatcher() {//搜索
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        mAssignmentOwnerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                // The display name is chosen in order: the contact alias, then the member's team
                // nickname, then the profile name from the user info provider.
                UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(mAssignmentOwnerAdapter.getItem(position).getAccount());
                String name = NimUIKit.getContactProvider().getAlias(mAssignmentOwnerAdapter.getItem(position).getAccount());//设置的备注name
                if (TextUtils.isEmpty(name)) {
                    if (!TextUtils.isEmpty(mAssignmentOwnerAdapter.getItem(position).getTeamNick())) {
                        name = mAssignmentOwnerAdapter.getItem(position).getTeamNick();
                    } else {
                        name = userInfo.getName();
                    }
                }

                // The dialog's message is the chosen name followed by fixed text saying that
                // person will become the new owner.
                mTransferDialog = new DialogCommon(mContext, "", "确定转让群主？", name + "将成为新的群主", true);
                mTransferDialog.show();
                mTransferDialog.setOnCallBack(new DialogCommon.CallBack() {
                    @Override
                    public void onLeftClick(View view) {

                    }

                    @Override
                    public void onRightClick(View view) {
                        // Shown here; it is dismissed in showChange or showError when the
                        // presenter replies.
                        mLoadDialog.showLoading();
                        // The request pairs this screen's team id with the account at the tapped
                        // position.
                        NewOwner newOwner = new NewOwner(tid, mAssignmentOwnerAdapter.getItem(position).getAccount());
                        mPresenter.getChangeOwner(SPUtil.getToken(), newOwner);
                    }
                });
            }
        });

    }

    @Override
    public void showList(QueryChatMember list) {

    }

    @Override
    public void showChange(SmsCode result) {
        mLoadDialog.dismissLoading();
        // Code 200 counts as success; the server message is toasted in both cases, but only
        // success notifies listeners and closes the screen.
        if (result.getCode() == 200) {
            EventBus.getDefault().post(new EventGruop(true));
            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only messages containing "timeout" produce a toast; other errors just dismiss the
        // loading dialog.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
