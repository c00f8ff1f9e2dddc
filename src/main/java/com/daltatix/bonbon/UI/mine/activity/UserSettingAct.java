/*
 * Friend-settings screen for the user whose id arrives in the launching Intent. It loads that
 * user's remark, group and blacklist state through the presenter. It lets the user rename,
 * regroup, unfollow, block or unblock, report, share the card, or delete the friend. Almost every
 * action shows the loading dialog and calls one presenter method, and the matching show* callback
 * dismisses the dialog, checks for code 200 and updates the views. Click handlers stage values in
 * fields (mNickName, mGroupName, afterGroupId) before a request so the result callback can apply
 * them. Leaving through onBackPressedSupport hands the delete and unfollow flags back to the
 * caller.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.SettingUserInfo;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.Model.event.EventMessage;
import com.daltatix.bonbon.Model.event.EventP2PMessage;
import com.daltatix.bonbon.Model.model.Updatafriend;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.UserSettingContract;
import com.daltatix.bonbon.UI.mine.presenter.UserSettingPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MySwitchButton;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;
import com.daltatix.bonbon.View.dialog.ReportPopWindow;
import com.daltatix.bonbon.View.dialog.SelectGroupPopWindow;
import com.daltatix.bonbon.View.dialog.SetNickNameDialog;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：设置好友资料页面（设置备注信息、设置、举报、拉黑、删除好友功能）
 */
public class UserSettingAct extends BaseActivity<UserSettingPresenter> implements UserSettingContract.View {

    @BindView(R.id.follow_layout)
    RelativeLayout followLayout;
    @BindView(R.id.nick_name_layout)
    RelativeLayout nickNameLayout;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.group_layout)
    RelativeLayout groupLayout;
    @BindView(R.id.group_name)
    TextView tvGroupName;
    @BindView(R.id.userSetting)
    LinearLayout mUserSetting;
    @BindView(R.id.rlNoContent)//无内容图
    RelativeLayout mLlNoContent;
    @BindView(R.id.ivNoContentImage)
    ImageView mIvNoContentImage;
    @BindView(R.id.tvNoContentTips)
    TextView mTvNoContentTips;
    @BindView(R.id.add_black)
    MySwitchButton add_black;//拉黑开关
    @BindView(R.id.line)
    View line;

    private Intent mIntent;
    private SetNickNameDialog mSetNickNameDialog;//设置备注信息Dialog弹窗
    /**
     * Chosen once in initView from the "isFriend" extra; it decides whether the full friend record
     * or only the blacklist state is loaded, both at start and on retry.
     */
    private boolean mIsFriend;//是否是好友
    /**
     * Mirrors the server's blacklist state: set from load results and flipped only after a
     * successful block/unblock response, so showError and failed responses can redraw the switch
     * from it.
     */
    private boolean isBlack;//是否是黑名单
    private String id;//好友id
    private SelectGroupPopWindow mSelectGroupPopWindow;//二级弹窗
    private SetNickNameDialog mAddGroupNameDialog;//新建分组弹窗
    /**
     * Set only when a group row is opened for a friend whose loaded record has a group id; sent
     * with afterGroupId in the group event from showUpdate.
     */
    private String beforeGroupId;//修改前的分组id
    /**
     * Assigned only when mOneFriend is loaded; after a successful group change it is also copied
     * back into mOneFriend.
     */
    private String afterGroupId;//修改后的分组id
    private String mNickName;//备注名
    /**
     * Null marks a remark-only update, so showUpdate leaves the group label and mOneFriend's group
     * id alone.
     */
    private String mGroupName;//组名
    private boolean cancelFollow;//是否取消关注
    private boolean mIsDeleteFriend;//是否删除
    /**
     * Null until showOneFriends succeeds, so for non-friends it stays null and group changes never
     * set afterGroupId.
     */
    private SettingUserInfo.DataBean mOneFriend;//从网络获取的好友数据
    /**
     * From the "isConcern" extra, default 0; values 0 and 2 hide the unfollow row and any other
     * value shows it.
     */
    private int isConcern;
    /**
     * Reason titles shown by the report popup; the tapped title is forwarded as "reportTitle" to
     * ReportNextActivity.
     */
    private String[] mReportList = {"资料违规", "辱骂骚扰", "发布广告营销内容", "发布淫秽色情内容", "发布违法有害内容", "存在赌博行为", "账号可能被盗用", "侵权（侵犯名誉、商誉等）", "存在冒充行为"};
    private ReportPopWindow mReportPopWindow;


    @Override
    protected int getLayout() {
        return R.layout.act_user_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("好友设置");//设置标题
        mIsFriend = getIntent().getBooleanExtra("isFriend", false);//是否是好友
        id = getIntent().getStringExtra("id");//好友id
        isConcern = getIntent().getIntExtra("isConcern", 0);//是否关注
        //先判断是否是好友
        if (mIsFriend) {//是好友
            mLoadDialog.showLoading();
            mPresenter.getOneFriends(SPUtil.getToken(), id);//获取好友信息
        } else {//否则
            nickNameLayout.setVisibility(View.GONE);//隐藏备注
            line.setVisibility(View.GONE);//隐藏分割线
            groupLayout.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);//隐藏删除按钮
            mLoadDialog.showLoading();
            mPresenter.findBlack(SPUtil.getToken(), id);//查询是不是黑名单
        }
        //根据关注状态显示取关按钮
        if (isConcern == 0 || isConcern == 2) {
            followLayout.setVisibility(View.GONE);//隐藏取关按钮
        } else {
            followLayout.setVisibility(View.VISIBLE);//显示取关按钮
        }
        //设置备注Dialog弹窗
        mSetNickNameDialog = new SetNickNameDialog(UserSettingAct.this, "备注名", "输入给TA的备注", 20, true, true);
        //分组二级弹窗
        mSelectGroupPopWindow = new SelectGroupPopWindow(this);
        //新建分组弹窗
        mAddGroupNameDialog = new SetNickNameDialog(mContext, "分组名", "通过分组给好友进行分类", 16, false, false);

        mReportPopWindow = new ReportPopWindow(this, mReportList);
    }



    @OnClick({R.id.follow_layout,//取消关注
            R.id.group_layout,//分组
            R.id.nick_name_layout, //备注姓名弹窗
            R.id.report,//举报
            R.id.add_black, //拉黑
            R.id.delete,//删除好友
            R.id.share_friend,//分享给好友
            R.id.tvNoContentTips})//点击刷新
    public void onClick(View view) {
        // Single handler for every bound clickable view, dispatching on the view id.
        switch (view.getId()) {
            case R.id.follow_layout://取消关注
                DialogCommon dialogCommon = new DialogCommon(mContext, "确定取消关注？");
                dialogCommon.show();
                dialogCommon.setOnCallBack(new DialogCommon.CallBack() {
                    @Override
                    public void onLeftClick(View v) {

                    }

                    @Override
                    public void onRightClick(View v) {
                        mLoadDialog.showLoading();
                        // The result arrives in showConcern, which hides this row and records
                        // cancelFollow for the caller.
                        mPresenter.getConcern(SPUtil.getToken(), id);//取消关注
                    }
                });
                break;
            case R.id.group_layout://分组
                // The current group id is passed so the popup can load against it. An empty string
                // is used when no friend record or group id is loaded, and beforeGroupId then
                // keeps its previous value.
                if (mOneFriend != null && mOneFriend.getGroupId() != null) {
                    beforeGroupId = mOneFriend.getGroupId();
                    mSelectGroupPopWindow.httpLoad(mOneFriend.getGroupId());
                } else {
                    mSelectGroupPopWindow.httpLoad("");//获取好友分组
                }
                mSelectGroupPopWindow.showAtLocation(mUserSetting, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The listener is replaced on every open, so only the latest callbacks are live.
                mSelectGroupPopWindow.setOnItemClickListener(new SelectGroupPopWindow.OnItemClickListener() {
                    @Override
                    public void sure(String targetId, String groupName) {
                        // A null or empty target means nothing usable was picked; no request is
                        // sent.
                        if (targetId == null || "".equals(targetId)) {
                            return;
                        }
                        if (mOneFriend != null) {
                            afterGroupId = targetId;
                        }
                        mGroupName = groupName;
                        // showUpdate always writes mNickName back to the remark label, so the
                        // current label is captured here to leave the remark unchanged on a
                        // group-only update.
                        mNickName = nickName.getText().toString();
                        List<String> beiyongList = new ArrayList<>();
                        beiyongList.add(id);
                        mLoadDialog.showLoading();
                        // An empty remark plus the target group id makes this a group change. For
                        // example, picking group "g2" named "Work" leads showUpdate to set the
                        // label to "Work" and mOneFriend's group id to "g2".
                        mPresenter.getUpdate(SPUtil.getToken(), new Updatafriend(beiyongList, "", targetId));
                    }

                    @Override
                    public void addGroup() {//新建分组按钮
                        // On confirm, a new group is created for the current user. showAddGroup
                        // then reloads the popup list. show/dismiss make the popup transparent
                        // while this dialog is on top and restore it afterwards.
                        mAddGroupNameDialog.setOnItemClickListener(new SetNickNameDialog.OnItemClickListener() {
                            @Override
                            public void sure(String name) {
                                mLoadDialog.showLoading();
                                mPresenter.getAddGroup(SPUtil.getToken(), SPUtil.getUserId(), name);
                            }

                            @Override
                            public void show() {
                                mSelectGroupPopWindow.setTransparent(true);
                            }

                            @Override
                            public void dismiss() {
                                mSelectGroupPopWindow.setTransparent(false);
                            }
                        });
                        mAddGroupNameDialog.show();
                    }
                });
                break;
            case R.id.nick_name_layout://备注
                mSetNickNameDialog.show();
                //设置Dialog弹窗（好友名称作为初始显示）
                mSetNickNameDialog.setEditTextContent(nickName.getText().toString());
                mSetNickNameDialog.setOnItemClickListener(new SetNickNameDialog.OnItemClickListener() {
                    @Override
                    public void sure(String nickName1) {
                        // For example, confirming "Tom" stores "Tom", clears mGroupName and sends
                        // an empty group id, so showUpdate sets only the remark label.
                        mNickName = nickName1;
                        mGroupName = null;
                        mLoadDialog.showLoading();
                        List<String> listA = new ArrayList<>();
                        listA.add(id);
                        mPresenter.getUpdate(SPUtil.getToken(), new Updatafriend(listA, mNickName, ""));
                    }

                    @Override
                    public void show() {
                    }

                    @Override
                    public void dismiss() {
                    }
                });
                break;
            case R.id.add_black://加入黑名单
                // Unblocking is sent without confirmation; only blocking asks first. The bean
                // differs only in its last argument, 0 here and 1 when blocking. Neither branch
                // shows the loading dialog, and the switch is redrawn in showAddOrDeleteBlacklist
                // or showError.
                if (isBlack) {//已拉黑则取消拉黑
                    Blacklist.DataBean.BlackOperationBean blackOperationBean = new Blacklist.DataBean.BlackOperationBean(id, 1, 0);
                    mPresenter.getAddOrDeleteBlacklist(SPUtil.getToken(), blackOperationBean);
                } else {
                    DialogCommon dialogCommon1 = new DialogCommon(mContext, getResources().getString(R.string.add_black));
                    dialogCommon1.show();
                    dialogCommon1.setOnCallBack(new DialogCommon.CallBack() {
                        @Override
                        public void onLeftClick(View v) {

                        }

                        @Override
                        public void onRightClick(View v) {
                            Blacklist.DataBean.BlackOperationBean blackOperationBean = new Blacklist.DataBean.BlackOperationBean(id, 1, 1);
                            mPresenter.getAddOrDeleteBlacklist(SPUtil.getToken(), blackOperationBean);//拉黑该好友
                        }
                    });
                }
                break;
            case R.id.delete://删除好友
                DialogCommon dialog = new DialogCommon(mContext, "确定要删除该好友吗？");
                dialog.show();
                dialog.setOnCallBack(new DialogCommon.CallBack() {
                    @Override
                    public void onLeftClick(View v) {

                    }

                    @Override
                    public void onRightClick(View v) {
                        mLoadDialog.showLoading();
                        // Sends both the current user's id and the friend's id; success is handled
                        // in showDeleteFriend.
                        mPresenter.getDeleteFriend(SPUtil.getToken(), SPUtil.getUserId(), id);
                    }
                });
                break;
            case R.id.report://举报
                mReportPopWindow.showAtLocation(mUserSetting, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // The listener is replaced on each open; title is one entry of mReportList.
                mReportPopWindow.setOnItemClickListener(title -> {
                    mIntent = new Intent(mContext, ReportNextActivity.class);
                    mIntent.putExtra("reportFriendId", id);//举报的好友的id
                    mIntent.putExtra("reportTitle", title);//举报的理由description
                    startActivity(mIntent);//进入举报页面
                });
                break;
            case R.id.share_friend://分享名片给好友
                // The "userVo" extra is read at click time, and its nickname, code, portrait and
                // signature are passed to the share card along with the friend id.
                UserInfo.UserVo userVo = (UserInfo.UserVo) getIntent().getSerializableExtra("userVo");
                DialogDynamicMore dialogDynamicMore = new DialogDynamicMore(mContext);
                dialogDynamicMore.setFlag("share");
                dialogDynamicMore.shareCard(7, id, userVo.getNickname(), userVo.getBonCode(), userVo.getPortrait(), "image/format,webp/quality,q_50/resize,m_mfit,h_50,w_50", userVo.getSignature());
                dialogDynamicMore.show();
                break;
            case R.id.tvNoContentTips://点击重新刷新
                // Retry from the no-content panel repeats the same initial load that initView
                // chose from mIsFriend.
                mLoadDialog.showLoading();
                if (mIsFriend) {
                    mPresenter.getOneFriends(SPUtil.getToken(), id);//获取好友信息
                } else {
                    mPresenter.findBlack(SPUtil.getToken(), id);//查询是不是黑名单
                }
                break;
            default:
                break;
        }
    }

    //查询好友黑名单信息
    @Override
    public void showfindBlack(SettingUserInfo info) {
        // Any answer ends the loading dialog. Only code 200 hides the no-content panel and updates
        // isBlack and the switch. Other codes just toast, leaving isBlack unchanged.
        mLoadDialog.dismissLoading();
        if (info.getCode() == 200) {//如果查询到信息
            mLlNoContent.setVisibility(View.GONE);
            isBlack = info.getData().isBlack();//从info对象的DataBean类中获取是否是黑名单的信息
            if (isBlack) {//如果是黑名单，
                // The false argument is used only for these initial loads; action results in
                // showAddOrDeleteBlacklist and showError use the no-argument form.
                add_black.setToggleOn(false);//设置开的黑名单按钮
            } else {//如果不是黑名单，
                add_black.setToggleOff(false);//设置关的黑名单按钮
            }
        } else {
            ToastUitl.showToastImg(info.getMsg(), "toast_failed");
        }
    }

    //显示好友信息，更新页面展示
    @Override
    public void showOneFriends(SettingUserInfo info) {
        mLoadDialog.dismissLoading();
        if (info.getCode() == 200) {
            // Cached so later group changes can read and update the friend's current group id.
            mOneFriend = info.getData();
            mLlNoContent.setVisibility(View.GONE);
            isBlack = mOneFriend.isBlack();
            nickName.setText(mOneFriend.getRemark());//显示备注信息
            tvGroupName.setText(mOneFriend.getGroupName());
            if (isBlack) {
                add_black.setToggleOn(false);
            } else {
                add_black.setToggleOff(false);
            }
        } else {
            ToastUitl.showToastImg(info.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showUpdate(SmsCode code) {
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            nickName.setText(mNickName);
            if (mGroupName != null) {
                tvGroupName.setText(mGroupName);
            }
            List<String> groupIds = new ArrayList<>();
            // The list holds the group id from before and after the change, in that order, and is
            // posted under event code 25. The current remark text follows under code 32.
            groupIds.add(beforeGroupId);
            groupIds.add(afterGroupId);
            EventBusUtil.sendEvent(new Event<>(25,groupIds));//将分组id的信息发给页面
            EventBusUtil.sendEvent(new Event<>(32,nickName.getText().toString()));  //备注
            // Keeping mOneFriend in step means the next popup open starts from the new group and
            // records it as beforeGroupId.
            if(mOneFriend!=null && mGroupName!=null)
            {
                mOneFriend.setGroupId(afterGroupId);//传给页面的数据也更新为分组后的
            }
            ToastUitl.showToastImg(code.getMsg(), "toast_success");

        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }


    }

    @Override
    public void showAddGroup(SmsCode code) {
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {


            // A successful create reloads the popup's group list so the new group appears, keyed
            // by the same current group id as when it was opened.
            if (mOneFriend != null && mOneFriend.getGroupId() != null) {
                mSelectGroupPopWindow.httpLoad(mOneFriend.getGroupId());

            } else {
                mSelectGroupPopWindow.httpLoad("");
            }
            //刷新好友分组列表
            ToastUitl.showToastImg(code.getMsg(), "toast_success");
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }


    }

    @Override
    public void showConcern(SmsCode code) {
        // Success hides the unfollow row and sets cancelFollow, which onBackPressedSupport returns
        // to the caller.
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            followLayout.setVisibility(View.GONE);
            cancelFollow = true;
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showAddOrDeleteBlacklist(SmsCode code) {
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            if (isBlack) {//是黑名单
                isBlack = false;//将黑名单标志置false
            } else {
                isBlack = true;//将黑名单标志置true
            }
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
        //根据isBlack的值确定黑名单开关的图片状态
        if (isBlack) {
            add_black.setToggleOn();
        } else {
            add_black.setToggleOff();
        }
    }


    //删除好友
    @Override
    public void showDeleteFriend(SmsCode code) {

        // On success, mIsDeleteFriend is set before onBackPressedSupport so the returned result
        // carries it. The chat session and history with this id are then removed, and the lists
        // are told to refresh.
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            mIsDeleteFriend = true;
            //通知通讯录更新
            EventBus.getDefault().post(new EventFenzu(true));
            ToastUitl.showToastImg(code.getMsg(), "toast_success");
            //删除与好友的聊天会话，并清空聊天记录
            NIMClient.getService(MsgService.class).deleteRecentContact2(id, SessionTypeEnum.P2P);
            NIMClient.getService(MsgService.class).clearChattingHistory(id, SessionTypeEnum.P2P);
            //通知会话列表界面刷新
            EventBus.getDefault().post(new EventMessage(true));
            //通知聊天记录界面刷新
            EventBus.getDefault().post(new EventP2PMessage(true));
            onBackPressedSupport();//返回之前的页面
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }


    //网络访问失败显示
    @Override
    public void showError(String errMsg) {
        // Runs for any failed request. The switch is first restored from isBlack because a tap may
        // already have toggled it. The message text is then classified, and a null message falls
        // through to the generic toast.
        mLoadDialog.dismissLoading();
        if (isBlack) {//黑名单
            add_black.setToggleOn();
        } else {//非黑名单
            add_black.setToggleOff();
        }
        // This exact message means the request could only be served from cache. The no-content
        // panel is shown, and tapping its tip text retries the load.
        if (errMsg != null && errMsg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {//检查无网络
            mTvNoContentTips.setText(getString(R.string.no_internet_tips));
            mIvNoContentImage.setImageResource(R.mipmap.no_network);
            mLlNoContent.setVisibility(View.VISIBLE);
            ToastUitl.showToastImg("", "toast_network");
        } else if (errMsg != null && errMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }

    @Override
    public void onBackPressedSupport() {//重写该方法
        //设置isDeleteFriend，并返回之前的页面
        setResult(RESULT_OK, new Intent().
                putExtra("isDeleteFriend", mIsDeleteFriend).
                putExtra("isCancelFollow", cancelFollow));
        /**
         * 返回之前的页面时带回一个result，可在onActivityResult方法中处理回调。
         */
        super.onBackPressedSupport();
    }
}
