/*
 * Shows a preview of one chat team chosen by the "tid" intent extra and lets the user list its
 * members, send a join request, or leave the screen. initView starts two lookups at once: server
 * details through the presenter, answered in showList, and a NIM SDK team query, answered in its
 * own callback. Both write the head image and the member count, so whichever finishes last decides
 * what is shown. Join and img_rebase clicks first set type, then send a TeamInvitationVerifi
 * request whose answer reaches showWatchGruop, where type picks between opening the team chat and
 * just closing. Other screens learn of results only through EventBus posts.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.IM.session.SessionHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.event.EventNoticeMessage;
import com.daltatix.bonbon.Model.event.EventWatchGruop;
import com.daltatix.bonbon.Model.model.TeamInvitationVerifi;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.chat.activity.TeamMemberActivity;
import com.daltatix.bonbon.UI.chat.presenter.Contract.WatchGroupContract;
import com.daltatix.bonbon.UI.chat.presenter.WatchGroupPresenter;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WatchGruopActivity extends BaseActivity<WatchGroupPresenter> implements WatchGroupContract.View {

    @BindView(R.id.img_head)
    CircleImageView mImgHead;
    @BindView(R.id.t_name)
    TextView mTName;
    @BindView(R.id.number)
    TextView mNumber;
    @BindView(R.id.watch_member)
    TextView mWatchMember;
    @BindView(R.id.img_join)
    TextView mImgJoin;
    @BindView(R.id.img_rebase)
    ImageView mImgRebase;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.line_join)
    LinearLayout mLineJoin;
    @BindView(R.id.line_nomember)
    LinearLayout mLineNomember;


    /**
     * Filled only inside the queryTeam success callback and not read anywhere else.
     */
    private Team team;
    private String tid;
    /**
     * equals is called on it directly, so the "intype" extra must be present or initView throws.
     */
    private String intype;
    /**
     * Stays 0 until a join or img_rebase click; showWatchGruop reads it to decide whether to open
     * the chat, and 3 marks the img_rebase request.
     */
    private int type; //2=加入群聊

    @Override
    protected void initInject() {
        // Sets mPresenter, which initView and onClick call without a null check.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        tid = getIntent().getStringExtra("tid");
        intype = getIntent().getStringExtra("intype");
        // The reply arrives in showList or showError.
        mPresenter.getList(SPUtil.getToken(), tid);
        NIMClient.getService(TeamService.class).queryTeam(tid).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team queriedTeam){
                team = queriedTeam;
                // For example, a team of 12 members shows "(12人)".
                mNumber.setText("(" + team.getMemberCount() + "人)");
                // Any exception here, such as a null icon or a failed signing call, is swallowed
                // and the placeholder stays.
                try {
                    // A value containing "http" is loaded as a full URL; anything else is treated
                    // as an OSS object key and turned into a presigned URL first.
                    if (team.getIcon().contains("http") || team.getIcon().contains("https")) {
                        Glide.with(mContext).load(new MyGlideUrl(team.getIcon())).placeholder(R.mipmap.head_default).into(mImgHead);
                    } else {
                        // icon is an OSS object key, sign it for 7 days
                        String portrait = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), team.getIcon(), Constants.bucket_name_TIME);
                        Glide.with(mContext).load(new MyGlideUrl(portrait)).placeholder(R.mipmap.head_default).into(mImgHead);
                    }
                } catch (Exception e) {

                }
            }

            // SDK failures are ignored, leaving the count and image as they were.
            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
        if (intype.equals("1")) {
            ((View) mImgRebase.getParent()).setVisibility(View.GONE);
        } else {
            ((View) mImgRebase.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_watch_gruop;
    }

    /**
     * Reached through the debouncing listeners that the view binding attaches.
     */
    @OnClick({R.id.watch_member, R.id.img_join, R.id.img_rebase, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.watch_member: //群聊成员
                Intent intent = new Intent(mContext, TeamMemberActivity.class);
                intent.putExtra("tid", tid);
                startActivity(intent);
                break;
            case R.id.img_join: //加入群聊
                // Set before the request goes out, so the async reply can tell a join from an
                // img_rebase request.
                type = 2;
                // Only the request form differs: intype "1" uses the four-argument
                // TeamInvitationVerifi, and any other value uses the three-argument one with 2.
                if (intype.equals("1")) {
                    TeamInvitationVerifi teamInvitation = new TeamInvitationVerifi(tid, SPUtil.getAccid(), 0, 3);
                    mPresenter.getTeamInvitationVerification(SPUtil.getToken(), teamInvitation);
                } else {
                    TeamInvitationVerifi teamInvitation = new TeamInvitationVerifi(tid, SPUtil.getAccid(), 2);
                    mPresenter.getTeamInvitationVerification(SPUtil.getToken(), teamInvitation);
                }
                break;
            case R.id.img_rebase:
                type = 3;
                TeamInvitationVerifi teamInvitationVerifi = new TeamInvitationVerifi(tid, SPUtil.getAccid(), 3);
                mPresenter.getTeamInvitationVerification(SPUtil.getToken(), teamInvitationVerifi);
                break;
            case R.id.back: //返回
                // Both events are posted before finish, so listening screens can refresh.
                EventBus.getDefault().post(new EventWatchGruop(true));
                EventBus.getDefault().post(new EventNoticeMessage(true));
                finish();
                break;
        }
    }

    @Override
    public void showList(BaseModel<TeamResult> model) {
        // Code 200 shows the join block and hides the no-member block, then loads the portrait and
        // name.
        if (model.getCode() == 200) {
            TeamResult result = model.getData();
            mLineJoin.setVisibility(View.VISIBLE);
            mLineNomember.setVisibility(View.GONE);
            EventBus.getDefault().post(new EventNoticeMessage(true));
            try {
                if (result.getPortrait().contains("http") || result.getPortrait().contains("https")) {
                    Glide.with(mContext).load(new MyGlideUrl(result.getPortrait())).placeholder(R.mipmap.head_default).into(mImgHead);
                } else {
                    String portrait = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), result.getPortrait(), Constants.bucket_name_TIME);
                    Glide.with(mContext).load(new MyGlideUrl(portrait)).placeholder(R.mipmap.head_default).into(mImgHead);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTName.setText(result.getName());
            // The count is recomputed from the fetched member list, overwriting the queryTeam
            // count if this reply comes later.
            NIMClient.getService(TeamService.class).queryMemberList(tid).setCallback(new RequestCallback<List<TeamMember>>() {
                @Override
                public void onSuccess(List<TeamMember> list) {
                    mNumber.setText("(" + list.size() + "人)");
                }

                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onException(Throwable throwable) {

                }
            });

        } else if (model.getCode() == 9001) {
            // Code 9001 swaps to the no-member block; any other code keeps the join block and only
            // shows the server message.
            ToastUitl.showShort(model.getMsg());
            mLineJoin.setVisibility(View.GONE);
            mLineNomember.setVisibility(View.VISIBLE);
        } else {
            mLineJoin.setVisibility(View.VISIBLE);
            mLineNomember.setVisibility(View.GONE);
            Toast.makeText(mContext, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String msg) {
        // Only messages containing "timeout" produce a toast; other errors just close the loading
        // dialog.
        mLoadDialog.dismissLoading();
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }

    }

    @Override
    public void showWatchGruop(SmsCode code) {
        if (code.getCode() == 200) {
            EventBus.getDefault().post(new EventFenzu(true));
            EventBus.getDefault().post(new EventWatchGruop(true));
            // A successful join opens the team session before closing; any other type, including
            // 3, just closes.
            if (type == 2) {
                SessionHelper.startTeamSession(mContext, tid);
                finish();
            } else {
                finish();
            }
        } else {
            // On failure the screen stays open and shows the server message.
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }
}
