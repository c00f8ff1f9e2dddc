/*
 * Shows per-contact settings for a matched chat partner whose account arrives as the "account"
 * intent extra. It loads the stored match-history record and the recent P2P contact for that
 * account, then lets the user report, toggle do-not-disturb or delete the chat. The do-not-disturb
 * toggle sends a blacklist operation through the presenter. Only a success reply in
 * showInBlackList flips the stored mute flag, saves it and updates the switch. Deleting removes
 * the recent contact, posts an EventMessage and closes the screen.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventMessage;
import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.activity.ReportNextActivity;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.MatchSetPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.MatchSetContract;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StatusBarUtil;
import com.daltatix.bonbon.View.MySwitchButton;
import com.daltatix.bonbon.View.dialog.MinePopWindow;
import com.daltatix.bonbon.View.dialog.ReportPopWindow;
import com.daltatix.bonbon.db.DaoUtils;

import org.greenrobot.eventbus.EventBus;

public class MatchSettingActivity extends BaseActivity<MatchSetPresenter> implements MatchSetContract.View {
    /**
     * Each pop-up window is created on the first click that needs it and reused on later clicks.
     */
    private MinePopWindow mCleanPopWindow;
    private ReportPopWindow mReportPopWindow;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.match_report_rl)
    RelativeLayout match_report_rl;
    @BindView(R.id.match_no_message_msb)
    MySwitchButton match_no_message_msb;
    @BindView(R.id.match_delete_tv)
    TextView match_delete_tv;
    /**
     * Account of the chat partner, used for the database and contact lookups, the report extras
     * and the blacklist requests.
     */
    private String account;
    private MatchHistoryModel matchHistoryModel;
    private RecentContact recentContact;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarMode(MatchSettingActivity.this, true, R.color.c_2D4578);
        account = (String) getIntent().getSerializableExtra("account");
        // Either lookup can return null. A null record leaves the switch untouched and makes the
        // toggle click do nothing, while a null recentContact only skips the deletion call.
        matchHistoryModel = DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(account);
        recentContact = NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);
        if (matchHistoryModel == null) {
            return;
        }
        if (matchHistoryModel.getIsMute()) {
            match_no_message_msb.setToggleOn();
        } else {
            match_no_message_msb.setToggleOff();
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.match_report_rl, R.id.match_no_message_msb, R.id.match_delete_tv})
    public void OnClick(View v) {
        // Rapid repeat taps are dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.match_report_rl:
                if (mReportPopWindow == null) {
                    mReportPopWindow = new ReportPopWindow(this, Constants.mReportList);
                }
                mReportPopWindow.showAtLocation(match_no_message_msb, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The listener is set again on every click, replacing the previous one. Each
                // chosen title opens ReportNextActivity with the account and that title.
                mReportPopWindow.setOnItemClickListener(title -> {
                    Intent intent = new Intent(mContext, ReportNextActivity.class);
                    intent.putExtra("reportFriendId", account);
                    intent.putExtra("reportTitle", title);
                    startActivity(intent);
                });
                break;
            case R.id.match_no_message_msb:
                if (matchHistoryModel == null) {
                    break;
                }
                // The loading dialog is closed by showError or showInBlackList, whichever the
                // presenter calls back.
                mLoadDialog.showLoading();
                if (matchHistoryModel.getIsMute()) {
                    // The third argument is 0 while the record is muted and 1 while it is not, so
                    // each request asks for the opposite of the stored state. The stored state
                    // itself only changes once the reply arrives.
                    Blacklist.DataBean.BlackOperationBean blackOperationBean = new Blacklist.DataBean.BlackOperationBean(account, 2, 0);
                    mPresenter.getAddOrDeleteBlacklist(SPUtil.getToken(), blackOperationBean);
                } else {
                    Blacklist.DataBean.BlackOperationBean blackOperationBean = new Blacklist.DataBean.BlackOperationBean(account, 2, 1);
                    mPresenter.getAddOrDeleteBlacklist(SPUtil.getToken(), blackOperationBean);
                }
                break;
            case R.id.match_delete_tv:
                if (mCleanPopWindow == null) {
                    mCleanPopWindow = new MinePopWindow(mContext, "删除聊天记录", "", "取消", false);
                    mCleanPopWindow.setTopTextColor(Color.parseColor("#E34E40"));
                }
                mCleanPopWindow.showAtLocation(match_no_message_msb, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mCleanPopWindow.setOnItemClickListener(new MinePopWindow.OnItemClickListener() {
                    @Override
                    public void setOnTopItemClick(View view) {
                        // The toast, event and finish happen even when there was no recent contact
                        // to delete.
                        if (recentContact != null) {
                            NIMClient.getService(MsgService.class).deleteRecentContact(recentContact);
                        }
                        Toast.makeText(mContext, "清除成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new EventMessage(true));
                        finish();
                    }

                    @Override
                    public void setOnBottomItemClick(View view) {
                    }

                    @Override
                    public void setOnCenterItemClick(View view) {
                    }
                });
                break;


        }
    }

    @Override
    public void showError(String msg) {
        // Only closes the loading dialog opened by the toggle click, so the switch keeps its
        // previous position.
        mLoadDialog.dismissLoading();
    }

    @Override
    public void showInBlackList(SmsCode inBlack) {
        mLoadDialog.dismissLoading();
        // Any code other than 200 leaves the mute flag and switch as they were. matchHistoryModel
        // is non-null here because OnClick sends the request only after its null check.
        if (inBlack.getCode() == 200) {
            //操作成功，切换免打扰状态
            matchHistoryModel.setIsMute(!matchHistoryModel.getIsMute());
            DaoUtils.getInstanceMatchHistory().updateMatchHistoryModel(matchHistoryModel);
            if (matchHistoryModel.getIsMute()) {
                match_no_message_msb.setToggleOn();
            } else {
                match_no_message_msb.setToggleOff();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_match_setting;
    }
}
