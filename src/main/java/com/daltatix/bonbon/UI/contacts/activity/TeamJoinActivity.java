/*
 * Displays one team join application carried as a NIM SystemMessage and lets the user accept or
 * reject it when someone else sent it. initView chooses one of two layouts. When the applicant is
 * the current user, it shows the team and a read-only status line. Otherwise it shows the
 * applicant, the team name and the request text, plus the accept, reject and ignore controls while
 * the status is not one of the settled values. Rejecting calls the NIM TeamService directly.
 * Accepting first saves the member through the presenter, and only a 200 reply in
 * showMemberToServer goes on to passApply. When either call succeeds, the message's stored status
 * is updated and the controls are hidden.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.TeamJoinContract;
import com.daltatix.bonbon.UI.contacts.presenter.TeamJoinPresenter;
import com.daltatix.bonbon.UI.mine.activity.UserIndexAct;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamJoinActivity extends BaseActivity<TeamJoinPresenter> implements TeamJoinContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.feedback_tv)
    TextView feedback_tv;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.ignore_tv)
    TextView ignore_tv;
    @BindView(R.id.black_tv)
    TextView black_tv;
    @BindView(R.id.refuse_tv)
    TextView refuse_tv;
    @BindView(R.id.team_join_civ)
    CircleImageView team_join_civ;
    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.msg_tv)
    TextView msg_tv;
    @BindView(R.id.accept_tv)
    TextView accept_tv;
    @BindView(R.id.team_ll)
    LinearLayout team_ll;
    @BindView(R.id.team_name_tv)
    TextView team_name_tv;
    @BindView(R.id.bt_layout)
    LinearLayout bt_layout;
    @BindView(R.id.bottom_ll)
    LinearLayout bottom_ll;
    @BindView(R.id.tip_tv)
    TextView tip_tv;

    /**
     * Read from the Intent once in initView and used by every later handler. team is looked up by
     * the message's target id.
     */
    private SystemMessage systemMessage;
    private Team team;
    private UserInfo userInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_team_join;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // The extra must be present, because the next line dereferences it.
        systemMessage = (SystemMessage) getIntent().getSerializableExtra("SystemMessage");

        // targetId is the team and fromAccount the applicant; the current user's own application
        // shows its state only.
        if (systemMessage.getFromAccount().equals(SPUtil.getUserId())) {
            // Both branches resolve the team from the local team provider, and the result is used
            // without a null check.
            team = NimUIKit.getTeamProvider().getTeamById(systemMessage.getTargetId());
            team_name.setText(team.getName());

            team_ll.setVisibility(View.GONE);
            String icon = getImageUrl(team.getIcon());
            Glide.with(mContext).load(new MyGlideUrl(icon)).placeholder(R.mipmap.nim_avatar_group).into(team_join_civ);

            layout.setVisibility(View.GONE);
            bt_layout.setVisibility(View.GONE);
            ignore_tv.setVisibility(View.INVISIBLE);
            tip_tv.setVisibility(View.VISIBLE);
            // Switches on the status's int value. Any value outside 1 to 4 falls back to the same
            // text as 3.
            switch (systemMessage.getStatus().getValue()) {
                case 1:
                    tip_tv.setText("已同意入群");
                    break;
                case 2:
                    tip_tv.setText("已拒绝入群");
                    break;
                case 3:
                    tip_tv.setText("申请等待中");
                    break;
                case 4:
                    tip_tv.setText("申请已过期");
                    break;
                default:
                    tip_tv.setText("申请等待中");
                    break;
            }
        } else {
            team = NimUIKit.getTeamProvider().getTeamById(systemMessage.getTargetId());
            UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(systemMessage.getFromAccount());

            // In this branch team_name carries the applicant's name, while the team's name goes
            // into team_name_tv.
            team_name.setText(userInfo.getName());

            team_ll.setVisibility(View.VISIBLE);
            team_name_tv.setText(team.getName());
            String icon = getImageUrl(userInfo.getAvatar());
            Glide.with(mContext).load(new MyGlideUrl(icon)).placeholder(R.mipmap.head_default).into(team_join_civ);

            msg_tv.setText(systemMessage.getContent());

            layout.setVisibility(View.VISIBLE);
            // Values 1 to 4 show a fixed line and hide the buttons, and 3 and 4 share one text
            // here. Any other value, such as 0, shows the buttons and the ignore link instead.
            switch (systemMessage.getStatus().getValue()) {
                case 1:
                    ignore_tv.setVisibility(View.INVISIBLE);
                    tip_tv.setVisibility(View.VISIBLE);
                    tip_tv.setText("已同意入群");
                    bt_layout.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    ignore_tv.setVisibility(View.INVISIBLE);
                    tip_tv.setVisibility(View.VISIBLE);
                    tip_tv.setText("已拒绝入群");
                    bt_layout.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                case 4:
                    ignore_tv.setVisibility(View.INVISIBLE);
                    tip_tv.setVisibility(View.VISIBLE);
                    tip_tv.setText("消息已过期");
                    bt_layout.setVisibility(View.INVISIBLE);
                    break;
                default:
                    ignore_tv.setVisibility(View.VISIBLE);
                    tip_tv.setVisibility(View.GONE);
                    bt_layout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @OnClick({R.id.refuse_tv, R.id.back, R.id.team_join_civ, R.id.team_name, R.id.accept_tv, R.id.ignore_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.refuse_tv:
                NIMClient.getService(TeamService.class)
                        .rejectApply(team.getId(), systemMessage.getFromAccount(), "")
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                // The stored message is marked declined, and the buttons are
                                // hidden so the application cannot be answered again from this
                                // screen.
                                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(systemMessage.getMessageId(), SystemMessageStatus.declined);
                                ToastUitl.showToastImg("已拒绝", "toast_success");
                                bt_layout.setVisibility(View.INVISIBLE);
                                ignore_tv.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onFailed(int code) {
                                // Code 808 is handled exactly like success. Code 809 also marks
                                // the message declined and hides the buttons, but shows a failure
                                // toast. Any other code only reports the code and leaves the
                                // buttons usable.
                                if (code == 808) {
                                    NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(systemMessage.getMessageId(), SystemMessageStatus.declined);
                                    ToastUitl.showToastImg("已拒绝", "toast_success");
                                    bt_layout.setVisibility(View.INVISIBLE);
                                    ignore_tv.setVisibility(View.INVISIBLE);
                                } else if (code == 809) {
                                    NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(systemMessage.getMessageId(), SystemMessageStatus.declined);
                                    bt_layout.setVisibility(View.INVISIBLE);
                                    ignore_tv.setVisibility(View.INVISIBLE);
                                    ToastUitl.showToastImg("操作失败，对方已经在群里了", "toast_failed");
                                } else {
                                    ToastUitl.showToastImg("操作失败，code=" + code, "toast_failed");
                                }
                            }

                            @Override
                            public void onException(Throwable exception) {
                                ToastUitl.showShort("操作失败，exception=" + exception.toString());
                            }
                        });
                break;
            case R.id.back:
            // Ignoring changes nothing about the message. It only closes the screen, the same as
            // back.
            case R.id.ignore_tv:
                finish();
                break;
            case R.id.team_join_civ:
            case R.id.team_name:
                // Same test as in initView. The current user's own application opens the team
                // details, passing whether the user is in the team. Otherwise the applicant's
                // profile opens, with the account passed in "flag".
                if (systemMessage.getFromAccount().equals(SPUtil.getUserId())) {
                    Intent intent = new Intent(TeamJoinActivity.this, GroupDetailAct.class);
                    intent.putExtra("tid", team.getId());
                    // Queried synchronously at click time, so the flag reflects membership at that
                    // moment.
                    intent.putExtra("isTeam", NIMClient.getService(TeamService.class).queryTeamMemberBlock(team.getId(), SPUtil.getUserId()).isInTeam());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TeamJoinActivity.this, UserIndexAct.class);
                    intent.putExtra("flag", systemMessage.getFromAccount());
                    startActivity(intent);
                }
                break;
            case R.id.accept_tv:
                // The loading dialog stays up until showMemberToServer or showError dismisses it.
                mLoadDialog.showLoading();
                mPresenter.saveMembersToServer(SPUtil.getToken(), team.getId(), systemMessage.getFromAccount());
                break;
        }
    }

    @Override
    public void showMemberToServer(SmsCode member) {
        mLoadDialog.dismissLoading();
        // The server save must return 200 before NIM approval is attempted. With any other code,
        // passApply is never called and the server's message is shown.
        if (member.getCode() == 200) {

            NIMClient.getService(TeamService.class)
                    .passApply(team.getId(), systemMessage.getFromAccount())
                    .setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(systemMessage.getMessageId(), SystemMessageStatus.passed);
                            ToastUitl.showToastImg("已同意", "toast_success");
                            bt_layout.setVisibility(View.INVISIBLE);
                            ignore_tv.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onFailed(int code) {
                            // Same code handling as rejection, but with the passed status instead
                            // of declined.
                            if (code == 808) {
                                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(systemMessage.getMessageId(), SystemMessageStatus.passed);
                                ToastUitl.showToastImg("已同意", "toast_success");
                                bt_layout.setVisibility(View.INVISIBLE);
                                ignore_tv.setVisibility(View.INVISIBLE);
                            } else if (code == 809) {
                                NIMClient.getService(SystemMessageService.class).setSystemMessageStatus(systemMessage.getMessageId(), SystemMessageStatus.passed);
                                bt_layout.setVisibility(View.INVISIBLE);
                                ignore_tv.setVisibility(View.INVISIBLE);
                                ToastUitl.showToastImg("操作失败，对方已经在群里了", "toast_failed");
                            } else {
                                ToastUitl.showToastImg("操作失败，code=" + code, "toast_failed");
                            }
                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastUitl.showShort("操作失败，exception=" + exception.toString());
                        }
                    });

        }else{
            ToastUitl.showToastImg(member.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Every error shows the same generic toast. The buttons stay as they were, so the action
        // can be tried again.
        mLoadDialog.dismissLoading();
        ToastUitl.showToastImg("","toast_unknown");
    }

    /**
     * Passes keys through OSSUtils.getCompressUrl unless they contain "x-oss-process" or "http",
     * which are returned unchanged. Any exception is swallowed and the input returned as given, so
     * a null icon comes back as null.
     */
    private String getImageUrl(String icon) {
        try {
            if (!icon.contains("x-oss-process") && !icon.contains("http") && !icon.contains("https")) {
                icon = OSSUtils.getCompressUrl(icon);
            }
        } catch (Exception e) {

        }
        return icon;
    }

    /**
     * Same test as the one-argument form, with path passed on to getCompressUrl.
     */
    private String getImageUrl(String imgUrl, String path) {
        try {
            if (!imgUrl.contains("x-oss-process") && !imgUrl.contains("http") && !imgUrl.contains("https")) {
                imgUrl = OSSUtils.getCompressUrl(imgUrl, path);
            }
        } catch (Exception e) {

        }
        return imgUrl;
    }
}
