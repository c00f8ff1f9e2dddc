/*
 * Lets the user pick members of the team whose id arrives in the "tid" extra, then opens the team
 * audio/video call with them. initView asks the NIM team service for the member list. Its callback
 * turns every member except the signed-in account into a Member with a portrait, fills the members
 * list and hands that list to the adapter. Row taps flip the selected flag on those same Member
 * objects, and the confirm button later reads the flags from this list, so the adapter and the
 * activity must share one list. A failed query shows a toast and closes the screen.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.avchatkit.teamavchat.activity.TeamAVChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.model.Member;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.adapter.AudioTeamMemberAdapter;
import com.daltatix.bonbon.UI.chat.presenter.AudioTeamMemberPresenter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.AudioTeamMemberContract;
import com.daltatix.bonbon.Util.TeamMemberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起多人音视频之前选择群成员: the members of team "tid" other than me; confirming starts the team
 * call with the picked accounts.
 */
public class AudioTeamMemberActivity extends BaseActivity<AudioTeamMemberPresenter> implements AudioTeamMemberContract.View {

    @BindView(R.id.recycle_qun)
    RecyclerView mRecycleQun;

    private String tid;
    private AudioTeamMemberAdapter mAudioTeamMemberAdapter;
    /**
     * Filled by the query callback. The same list is given to the adapter and scanned on confirm.
     */
    private List<Member> members = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_audio_team_member;
    }

    @Override
    protected void initView() {
        tid = getIntent().getStringExtra("tid");
        mAudioTeamMemberAdapter = new AudioTeamMemberAdapter(mContext);
        // The selection is stored on the Member itself, and only that one row is redrawn.
        mAudioTeamMemberAdapter.setSelectListener((member, pos) -> {
            member.setSelected(!member.isSelected());
            mAudioTeamMemberAdapter.notifyItemChanged(pos);
        });
        mRecycleQun.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleQun.setAdapter(mAudioTeamMemberAdapter);

        NIMClient.getService(TeamService.class).queryMemberList(tid).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> param) {
                for (TeamMember teamMember : param) {
                    // The signed-in account is left out of the pickable rows.
                    if (!teamMember.getAccount().equals(NimUIKitImpl.getAccount())) {
                        Member member = new Member();
                        member.setId(teamMember.getAccount());
                        member.setPortrait(TeamMemberUtil.getInstance(teamMember.getAccount()).getTeamMemberPicture());
                        members.add(member);
                    }
                }
                // Runs after the loop, so the adapter receives the complete list in a single call.
                mAudioTeamMemberAdapter.setData(members);
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(mContext, "获取群成员失败: " + code, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(mContext, "获取群成员失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @OnClick({R.id.back, R.id.commpany})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commpany:
                // Collects the ids of selected members in list order. With none selected, an empty
                // list is still passed and the call screen still opens.
                ArrayList<String> accounts = new ArrayList<>();
                for (Member member : members) {
                    if (member.isSelected()) {
                        accounts.add(member.getId());
                    }
                }
                startActivity(new Intent(mContext, TeamAVChatActivity.class)
                        .putExtra(TeamAVChatActivity.KEY_TEAM_ID, tid)
                        .putStringArrayListExtra(TeamAVChatActivity.KEY_ACCOUNTS, accounts));
                // Finishing here means that leaving the call screen does not return to this
                // picker.
                finish();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showError(String msg) {
    }
}
