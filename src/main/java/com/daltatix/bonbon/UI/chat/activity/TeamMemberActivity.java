/*
 * Lists a team's members under header entries for the owner, the managers (only when teamType is
 * 2) and the ordinary members, and lets users select members and delete them. initView reads the
 * "tid", "teamType" and "isDelete" extras, looks up the current account's member type, builds the
 * adapter and sets the starting mode. setTeamMember then makes the handler fetch the member list.
 * The delete button sends the selected accounts and their types through presenter.deleteMember. On
 * code 200, showDeleteMember reloads the list after one second.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.TeamMemberEntity;
import com.daltatix.bonbon.Model.TeamMemberPost;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.TeamMemberAdapter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.GruopMenberContract;
import com.daltatix.bonbon.UI.chat.presenter.GruopMenberPresenter;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组成员
 */
public class TeamMemberActivity extends BaseActivity<GruopMenberPresenter> implements GruopMenberContract.View {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rv_team_member)
    RecyclerView rv_team_member;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.iv_delete_team_member)
    ImageView iv_delete_team_member;
    @BindView(R.id.cancel)
    TextView cancel;


    private TeamMemberAdapter teamMemberAdapter;
    private String tid;
    private int teamType;
    /**
     * The current account's member type in this team. It is fixed in initView.
     */
    private TeamMemberType identity;
    private boolean isDelete;
    private String id;
    /**
     * Set to the Owner-type member on each successful reload. The delete request reads its account
     * from here.
     */
    private TeamMember owner;
    private boolean isAdd;
    /**
     * Only message 1 acts. It closes any loading dialog, then queries the member list and rebuilds
     * the adapter's data on the handler's thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                if (mLoadDialog != null){
                    mLoadDialog.dismissLoading();
                }
                NIMClient.getService(TeamService.class).queryMemberList(tid).setCallback(new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> param) {
                        Log.i("===============>", "===========>delete   param.size="+param.size());
                        // This list is untyped because it holds both header entries and member
                        // entries.
                        List data = new ArrayList<>();
                        List<TeamMemberEntity> OwnerData = new ArrayList<>();
                        List<TeamMemberEntity> managerData = new ArrayList<>();
                        List<TeamMemberEntity> normalData = new ArrayList<>();
                        // Any type other than Owner or Manager, such as Normal, goes into the
                        // ordinary group.
                        for (TeamMember teamMember: param){
                            switch (teamMember.getType()){
                                case Owner:
                                    owner = teamMember;
                                    OwnerData.add(new TeamMemberEntity(teamMember));
                                    break;
                                case Manager:
                                    managerData.add(new TeamMemberEntity(teamMember));
                                    break;
                                default:
                                    normalData.add(new TeamMemberEntity(teamMember));
                                    break;
                            }
                        }
                        // The owner header carries no count, while the other headers carry their
                        // group size. For teamType 2 with one owner, two managers and five
                        // ordinary members, the list has 1+1+1+2+1+5 = 11 entries.
                        data.add(new TeamMemberEntity(true,"群主"));
                        data.addAll(OwnerData);
                        // For any teamType except 2, including the default of 1, managers are left
                        // out of the list completely.
                        if (teamType == 2){
                            data.add(new TeamMemberEntity(true, "管理员", managerData.size()));
                            data.addAll(managerData);
                        }
                        data.add(new TeamMemberEntity(true,"群成员",normalData.size()));
                        data.addAll(normalData);
                        // The selection is reset before new data arrives, so the label below
                        // always shows a count of 0 after a reload.
                        teamMemberAdapter.setMemberIds(new ArrayList<>());
                        teamMemberAdapter.clearData();
                        teamMemberAdapter.setNewData(data);
                        delete.setText("删除(" + teamMemberAdapter.getMemberIds().size() + ")");
                    }

                    @Override
                    public void onFailed(int code) {
                        ToastUitl.showToastImg("获取群成员失败(" + code + ")", "toast_failed");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        ToastUitl.showToastImg("获取群成员失败", "toast_failed");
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
    public void showList(BaseModel<TeamResult> teamResultBaseModel) {

    }

    @Override
    protected void initView() {
        tid = getIntent().getStringExtra("tid");
        // When the extra is missing the value is 1, so no manager section is shown.
        teamType = getIntent().getIntExtra("teamType",1);
        // The current account's member type in this team (Normal for one not in it, as from
        // WatchGruopActivity). It is given to the adapter, and Normal hides the delete icon.
        TeamMember me = NIMClient.getService(TeamService.class).queryTeamMemberBlock(tid, NimUIKitImpl.getAccount());
        identity = me == null ? TeamMemberType.Normal : me.getType();
        isDelete = getIntent().getBooleanExtra("isDelete", false);
        // The adapter takes one layout for member rows and one for header rows. It also gets the
        // member type, which it uses for its own display rules.
        teamMemberAdapter = new TeamMemberAdapter(rv_team_member, R.layout.item_team_member, R.layout.item_team_member_head, identity);

        teamMemberAdapter.setSelectOnClickListener(new TeamMemberAdapter.SelectOnClickListener() {
            @Override
            public void onClick() {
                // The count label is updated before the double-click guard is checked.
                delete.setText("删除(" + teamMemberAdapter.getMemberIds().size() + ")");
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
            }

            @Override
            public void onItemOnClick(TeamMember teamMember, int position) {
               // Opens the member's profile, passing the account under the key "flag".
               Intent intent = new Intent(TeamMemberActivity.this,UserIndexAct.class);
               intent.putExtra("flag",teamMember.getAccount());
               startActivity(intent);
            }
        });

        rv_team_member.setLayoutManager(new LinearLayoutManager(mContext));
        rv_team_member.setAdapter(teamMemberAdapter);

        // The starting mode comes from the intent. In delete mode the back button is hidden, so
        // the user leaves that mode through cancel.
        teamMemberAdapter.setDelete(isDelete);
        if (isDelete) {
            ((View) iv_delete_team_member.getParent()).setVisibility(View.INVISIBLE);
            back.setVisibility(View.INVISIBLE);
            delete.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.VISIBLE);
        } else {
            // Outside delete mode, Normal members never see the delete icon's container.
            if (identity == TeamMemberType.Normal) {
                ((View) iv_delete_team_member.getParent()).setVisibility(View.INVISIBLE);
            } else {
                ((View) iv_delete_team_member.getParent()).setVisibility(View.VISIBLE);
            }
            back.setVisibility(View.VISIBLE);
            delete.setVisibility(View.INVISIBLE);
            cancel.setVisibility(View.INVISIBLE);

        }
        // Loads immediately, with no delay.
        setTeamMember(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_gruop_menber;
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @OnClick({R.id.back, R.id.iv_delete_team_member, R.id.delete,R.id.cancel})
    public void onClick(View view) {
        // All four buttons share one double-click guard, so a quick second tap on any of them is
        // ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                isDelete = false;
                ((View) iv_delete_team_member.getParent()).setVisibility(View.VISIBLE);
                delete.setVisibility(View.INVISIBLE);
                cancel.setVisibility(View.INVISIBLE);
                back.setVisibility(View.VISIBLE);
                teamMemberAdapter.setDelete(isDelete);
                break;
            case R.id.iv_delete_team_member:
                isDelete = true;
                ((View) iv_delete_team_member.getParent()).setVisibility(View.INVISIBLE);
                delete.setVisibility(View.VISIBLE);
                back.setVisibility(View.INVISIBLE);
                cancel.setVisibility(View.VISIBLE);
                teamMemberAdapter.setDelete(isDelete);
                break;
            case R.id.delete:
                // Each selected member becomes an account and type pair, and both are sent with
                // the request.
                List<TeamMemberPost> members = new ArrayList<>();
                for (TeamMember item : teamMemberAdapter.getMemberIds()) {
                    members.add(new TeamMemberPost(item.getAccount(), item.getType()));
                }
                // If nothing is selected, only a short toast is shown. No request is sent and no
                // loading dialog opens.
                if (members.size() > 0){
                    mLoadDialog.showLoading();
                    mPresenter.deleteMember(SPUtil.getToken(), owner.getAccount(), tid, members);
                }else {
                    ToastUitl.showShort("请选择要删除的群成员");
                }

                break;
        }
    }

    @Override
    public void showDeleteMember(BaseModel baseModel) {
        // On 200 the loading dialog stays open until the delayed reload's handler closes it.
        if (baseModel.getCode() == 200){
            ToastUitl.showToastImg("删除成功", "toast_success");
            setTeamMember(true);
        }else {
            if (mLoadDialog != null){
                mLoadDialog.dismissLoading();
            }
            ToastUitl.showToastImg(baseModel.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        // Every error closes the loading dialog. Only messages that contain "timeout" also show a
        // toast, and that toast has empty text.
        mLoadDialog.dismissLoading();
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    private void setTeamMember(boolean isDelay){
        // Same timing as the reload in TeamManagerActivity: 1000 ms when delayed, otherwise the
        // next turn of the looper.
        if (isDelay){
            handler.sendEmptyMessageDelayed(1, 1000);
        }else {
            handler.sendEmptyMessage(1);
        }
    }
}
