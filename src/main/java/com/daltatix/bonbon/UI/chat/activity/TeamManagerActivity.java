/*
 * Shows a team's owner and its managers, and lets the user remove a manager or open the screen for
 * adding one. initData takes the team id from the "tid" extra and sets up the adapter's callbacks.
 * onResume and each successful delete reload the data through the handler, which asks the NIM
 * TeamService for the member list and sorts the members by type. A delete goes through a confirm
 * dialog and then presenter.deleteManager, and its result comes back in showDeleteManager. The
 * complete button and the delete icon switch the adapter in and out of delete mode.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.TeamManagerAdapter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.TeamManagerContract;
import com.daltatix.bonbon.UI.contacts.presenter.TeamManagerPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.TeamMemberUtil;
import com.daltatix.bonbon.View.dialog.DialogCommon;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群管理员
 */
public class TeamManagerActivity extends BaseActivity<TeamManagerPresenter> implements TeamManagerContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_delete_team_manager)
    ImageView iv_delete_team_manager;
    @BindView(R.id.complete)
    TextView complete;
    @BindView(R.id.tv_team_manager_num)
    TextView tv_team_manager_num;
    @BindView(R.id.civ_team_owner_head)
    CircleImageView civ_team_owner_head;
    @BindView(R.id.tv_team_owner_name)
    TextView tv_team_owner_name;
    @BindView(R.id.rv_team_manager)
    RecyclerView rv_team_manager;
    private TeamManagerAdapter adapter;
    /**
     * True while delete mode is on. Each change is passed to the adapter.
     */
    private boolean isDelete;
    private String teamId;
    /**
     * Created with no looper argument, so it runs on the looper of the thread that builds the
     * activity. Only message 1 does anything: it closes any loading dialog and then reloads the
     * member list.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mLoadDialog != null) {
                    mLoadDialog.dismissLoading();
                }
                NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> param) {
                        // The owner goes into the header views and is not added to this list.
                        // Members of any type other than Owner and Manager are left out.
                        List<TeamMember> managers = new ArrayList<>();
                        for (TeamMember member : param) {
                            if (member.getType() == TeamMemberType.Owner) {
                                TeamMemberUtil.getInstance(member).setTeamMemberName(tv_team_owner_name).
                                        setTeamMemberPicture(mContext, civ_team_owner_head).clear();
                            } else if (member.getType() == TeamMemberType.Manager) {
                                managers.add(member);
                            }
                        }
                        // The count is shown over a fixed 3, so two managers show as "(2/3)".
                        tv_team_manager_num.setText("(" + managers.size() + "/3)");
                        // Each reload hands the adapter a new list.
                        adapter.setData(managers);
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }
        }
    };

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_team_manager;
    }

    @Override
    protected void initData() {
        teamId = getIntent().getStringExtra("tid");
        // A staggered grid with a span of one gives a single vertical column.
        rv_team_manager.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new TeamManagerAdapter(this);
        adapter.setDeleteInterface(new TeamManagerAdapter.ManagerCallBackInterface() {
            @Override
            public void deleteItem(TeamMember teamMember) {
                DialogCommon common = new DialogCommon(TeamManagerActivity.this, "是否要将" +
                        TeamMemberUtil.getInstance(teamMember).getTeamMemberName() + "管理员的管理员删除？");
                common.show();
                common.setOnCallBack(new DialogCommon.CallBack() {
                    @Override
                    public void onLeftClick(View view) {

                    }

                    @Override
                    public void onRightClick(View view) {
                        // The loading dialog opened here is closed by the reload's handler on
                        // success, or by showDeleteManager when the code is not 200.
                        mLoadDialog.showLoading();
                        List<String> account = new ArrayList<>();
                        // The request holds only the account of the member whose delete button was
                        // tapped.
                        account.add(teamMember.getAccount());
                        mPresenter.deleteManager(SPUtil.getToken(),
                                teamId,
                                account
                        );
                    }
                });
            }

            @Override
            public void addManagerItem() {
                // The team id is passed along, and onResume reloads when the user comes back, so a
                // newly added manager appears in the list.
                Intent intent = new Intent(mContext, AddMemberOwnerActivity.class);
                intent.putExtra("tid", teamId);
                startActivity(intent);
            }

            @Override
            public void onItemClick(TeamMember teamMember) {

            }
        });
        rv_team_manager.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immediate reload on every resume, including the first one after initData.
        setTeamManager(false);
    }

    @Override
    public void showAddManager(SmsCode smsCode) {

    }

    @Override
    public void showDeleteManager(SmsCode smsCode) {
        // Only code 200 counts as success. The reload is delayed one second and the loading dialog
        // stays up until the handler closes it.
        if (smsCode.getCode() == 200){
            setTeamManager(true);
        } else if (mLoadDialog != null) {
            mLoadDialog.dismissLoading();
        }
    }

    @Override
    public void showError(String msg) {

    }

    @OnClick({R.id.back, R.id.complete, R.id.iv_delete_team_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complete:
                isDelete = false;
                complete.setVisibility(View.INVISIBLE);
                ((View) iv_delete_team_manager.getParent()).setVisibility(View.VISIBLE);
                adapter.setDelete(isDelete);
                break;
            case R.id.iv_delete_team_manager:
                isDelete = true;
                complete.setVisibility(View.VISIBLE);
                ((View) iv_delete_team_manager.getParent()).setVisibility(View.INVISIBLE);
                adapter.setDelete(isDelete);
                break;
        }
    }

    /**
     * With isDelay true, message 1 is posted after 1000 ms. With false it is posted at once, but
     * it still runs after the current message finishes.
     */
    private void setTeamManager(boolean isDelay){
        if (isDelay){
            handler.sendEmptyMessageDelayed(1,1000);
        }else{
            handler.sendEmptyMessage(1);
        }
    }
}
