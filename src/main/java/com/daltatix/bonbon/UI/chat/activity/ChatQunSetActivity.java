/*
 * Shows and edits the settings of one team chat, whose id arrives as the "sessionId" extra and is
 * read in initView before anything else uses it. Team details come from the server through the
 * presenter into showList. Your own member record and the member grid come from the NIM SDK
 * whenever setTeamMember posts message 1 to the handler, which also fills identity, the role that
 * gates editing and the manager row. Mute, leave, kick, add and update requests go through the
 * presenter and return in the show* callbacks. Pinning, clearing history and leaving also post
 * EventBus events for other screens. Child screens for the announcement, adding members and
 * removing members report back through onActivityResult, and so does the avatar cropper.
 */
package com.daltatix.bonbon.UI.chat.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.IM.common.CommonUtil;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.bean.FilePaths;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.Model.event.EventFinish;
import com.daltatix.bonbon.Model.event.EventGruop;
import com.daltatix.bonbon.Model.event.EventMessage;
import com.daltatix.bonbon.Model.event.EventMsgDown;
import com.daltatix.bonbon.Model.event.EventMsgRefresh;
import com.daltatix.bonbon.Model.event.EventMsgTop;
import com.daltatix.bonbon.Model.event.EventQiute;
import com.daltatix.bonbon.Model.model.TeamAdd;
import com.daltatix.bonbon.Model.model.UpdateTeam;
import com.daltatix.bonbon.Model.model.kickTeam;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.activity.SeletctMenmberActivity;
import com.daltatix.bonbon.UI.center.adapter.ChatQunNewAdapter;
import com.daltatix.bonbon.UI.chat.adapter.ChatQunAdapter;
import com.daltatix.bonbon.UI.chat.presenter.ChatQunPresenter;
import com.daltatix.bonbon.UI.chat.presenter.Contract.ChatQunContract;
import com.daltatix.bonbon.UI.contacts.activity.GroupDetailAct;
import com.daltatix.bonbon.Util.FileSizeUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.CameraPoppwindow;
import com.daltatix.bonbon.View.ChatQunPoppwindow;
import com.daltatix.bonbon.View.CleanPoppwindow;
import com.daltatix.bonbon.View.MySwitchButton;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.DialogDynamicMore;
import com.daltatix.bonbon.Zxing.activity.MyQRCodeActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.util.FileUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群聊天系列页面之设置页面
 */

public class ChatQunSetActivity extends BaseActivity<ChatQunPresenter> implements ChatQunContract.View, CleanPoppwindow.OnItemClickListener, CameraPoppwindow.OnItemClickListener, ChatQunPoppwindow.OnItemClickListener {
    /**
     * The views below are injected by ButterKnife from the ids in activity_chat_qun_set, so they
     * are usable only once the layout has been bound.
     */
    @BindView(R.id.main)
    LinearLayout mMain;
    @BindView(R.id.qun_more)
    TextView mQunMore;
    @BindView(R.id.mine_civ)
    CircleImageView mMineCiv;
    @BindView(R.id.tv_name_group)
    TextView tv_name_group;//群名称
    @BindView(R.id.tv_group_number)
    TextView tv_group_number;//群号
    @BindView(R.id.re_qun)
    RelativeLayout mReQun;
    @BindView(R.id.re_clean)
    RelativeLayout mReClean;
    @BindView(R.id.re_manager)
    RelativeLayout mReManager;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.seting)
    RelativeLayout mSeting;
    @BindView(R.id.content)
    TextView mContent;
    /**
     * The mute switch; after every mute reply or error it is reset from mIsSwitchOpen rather than
     * left where the user dragged it.
     */
    @BindView(R.id.check_message)
    MySwitchButton mCheckMessage;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_btn_out)
    TextView tv_btn_out;//退出群聊
    @BindView(R.id.nick_name)
    TextView mNickName;//昵称
    @BindView(R.id.rl_group_name)
    RelativeLayout rl_group_name;//群名称
    @BindView(R.id.ll_announcement)
    LinearLayout mLlAnnouncement;
    @BindView(R.id.rl_group_recode)
    RelativeLayout rl_group_recode;//聊天记录查找
    /**
     * The pin-to-top switch; its state comes from whether tag 1 is set on the team's recent
     * contact.
     */
    @BindView(R.id.msb_top_message)
    MySwitchButton msb_top_message;

    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.iv_share)
    ImageView iv_share;


    private CameraPoppwindow mPop;
    private CleanPoppwindow mCleanPoppwindow;

    private DialogCommon mSignOutDialog;//确认退出弹出框
    private DialogCommon mCleanOutDialog;//清除聊天记录弹出框
    /**
     * Reused for every screen launched from here; each click builds a fresh Intent before starting
     * it.
     */
    private Intent mIntent;

    private AbortableFuture<String> uploadAvatarFuture;
    private ArrayList<String> path_paths = new ArrayList<>();
    /**
     * Matched in onRequestPermissionsResult to retry opening the image picker once storage access
     * is granted.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    /**
     * Result code for the add-member selector; the chosen accounts come back as the "addList"
     * extra.
     */
    private static final int REQUEST_CODE_ADVANCED = 0x02;
    private int requestMode = 1;
    /**
     * Request code given to the single-image picker that selectImage opens.
     */
    private static final int REQUEST_IMAGE = 102;
    /**
     * Result code for AnnouncementActivity, whose "status" extra carries the new announcement
     * text.
     */
    private static final int ANNOUNCEMENT_PERMISSION = 1022;
    /**
     * Result code for TeamMemberActivity opened in delete mode; the accounts to remove come back
     * as "addList".
     */
    private static final int MENMBER_PERMISSION = 1034;
    private int mResultCode;
    private int mRequestCode;
    private int inType;//标记当前身份（普通成员-管理员-群主）
    /**
     * Last mute state the server confirmed; showList sets it, a successful showMuteTeam flips it,
     * and showError restores the switch from it.
     */
    private boolean mIsSwitchOpen;
    private ChatQunAdapter mChatQunAdapter;//群成员头像
    /**
     * Lists handed to the grid adapter: mList holds the whole member list when there are fewer
     * than five members, and mList_copy holds the first four otherwise.
     */
    private List<TeamMember> mList= new ArrayList<>();
    private List<TeamMember> mList_copy= new ArrayList<>();
    private TeamResult teamResult;//群信息
    private TeamMember myTeamInfo;//自己的团队信息

    private String tname;
    private String headurl;
    private String announcement;
    /**
     * Your own role in the team, read from NIM inside the handler; it stays null until the first
     * message 1 has been handled.
     */
    private TeamMemberType identity;
    private ChatQunNewAdapter mChatQunNewAdapter;
    /**
     * Handles what==1, which setTeamMember posts either immediately or after a delay; it refreshes
     * your team nickname and then reloads the member grid.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                // Closes the loading dialog that was shown before an add-member request, if one is
                // showing.
                if(mLoadDialog!=null){
                    mLoadDialog.dismissLoading();
                }
                // A blocking query for your own member record in team tid, made on the main
                // thread; the nickname row and identity are filled from it.
                myTeamInfo = NIMClient.getService(TeamService.class).queryTeamMemberBlock(tid, NimUIKitImpl.getAccount());

                if (myTeamInfo != null) {
                    identity = myTeamInfo.getType();
                    if (TextUtils.isEmpty(myTeamInfo.getTeamNick())) {
                        mNickName.setTextColor(Color.parseColor("#A8A8A8"));
                        mNickName.setText("未设置");
                    } else {
                        mNickName.setTextColor(Color.parseColor("#1D1D1D"));
                        mNickName.setText(myTeamInfo.getTeamNick());
                    }
                }
                // Loads the member list asynchronously, and the callback pushes it into the grid
                // together with your role.
                NIMClient.getService(TeamService.class).queryMemberList(tid).setCallback(new RequestCallback<List<TeamMember>>() {
                    @Override
                    public void onSuccess(List<TeamMember> param) {
                        Log.i("===============>","===========>param.size="+param.size());

                        if(param!=null){
                            mList_copy.clear();
                            // Caps the grid at four members: with 7 members subList(0,4) passes 4
                            // entries, and with exactly 5 it also passes 4, while 3 members are
                            // all passed through mList.
                            if(param.size()>=5){
                                mList_copy=param.subList(0,4);
                                if(mChatQunNewAdapter!=null){
                                    mChatQunNewAdapter.setData(mList_copy,identity);
                                }
                            }else {
                                mList=param;
                                if(mChatQunNewAdapter!=null){
                                    mChatQunNewAdapter.setData(mList,identity);
                                }

                            }

                        }


                    }

                    // Failures and exceptions are ignored, so the grid keeps whatever it showed
                    // before.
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
    /**
     * Team id taken from the "sessionId" extra; it is the key for every SDK and server call here.
     */
    String tid;
    /**
     * The NIM session for this team, or null if none exists yet; tag 1 on it marks the session as
     * pinned.
     */
    RecentContact recentContact;

    @Override
    protected int getLayout() {
        return R.layout.activity_chat_qun_set;
    }

    /**
     * Only replaces the field's view reference and does not change any displayed text.
     */
    public void setTitle(TextView title) {
        mTitle = title;
    }

    @Override
    protected void initInject() {
        // Injection supplies mPresenter, which initView uses right away.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // The dialogs are created first because their callbacks are attached further down.
        mCleanOutDialog = new DialogCommon(mContext, "清空聊天记录后将无法恢复，确定要清空吗？");
        mSignOutDialog = new DialogCommon(mContext, "退出后你将不再收到该群消息，确定要退出吗？");
        // The guard keeps the activity from being registered twice if initView runs again.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        setToolBar("群消息设置");
        tid= getIntent().getStringExtra("sessionId");
        // Starts the server fetch of team details; the reply arrives in showList, or in showError
        // if it fails.
        mPresenter.getTeamDetail(SPUtil.getToken(), tid, SPUtil.getAccid());

        recentContact = NIMClient.getService(MsgService.class).queryRecentContact(tid,SessionTypeEnum.Team);

        // The pin switch starts on only when an existing session carries tag 1, and off otherwise,
        // including when there is no session.
        if(recentContact!=null){
            if(CommonUtil.isTagSet(recentContact,1)){
                msb_top_message.setToggleOn();
            }else {
                msb_top_message.setToggleOff();
            }
        }else {
            msb_top_message.setToggleOff();
        }
        // Sends 1 to mute and 2 to unmute; the switch is then corrected in showMuteTeam or
        // showError to the server-confirmed state.
        mCheckMessage.setOnToggleChanged(isOn->{
            if(isOn){
                mPresenter.getMuteTeam(SPUtil.getToken(),tid,1);
            }else {
                mPresenter.getMuteTeam(SPUtil.getToken(),tid,2);
            }
        });

        // Ignores isOn and reads the tag instead. With an existing session it flips the switch and
        // posts EventMsgDown or EventMsgTop, without changing the tag in this branch.
        msb_top_message.setOnToggleChanged(isOn->{

            if(recentContact!=null){
                if(CommonUtil.isTagSet(recentContact,1)){
                    msb_top_message.setToggleOff();
                    EventBus.getDefault().post(new EventMsgDown(recentContact));
                }else {
                    msb_top_message.setToggleOn();
                    EventBus.getDefault().post(new EventMsgTop(recentContact));
                }
            }else {
                // Without a session, updateMySession is called for tid with the extension "置顶",
                // and the session is then looked up again in the callback.
                NIMClient.getService(MsgService.class).updateMySession(tid,"置顶").setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // As in showMuteTeam: a tip message makes the session a contact to tag.
                        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTipMessage(tid, SessionTypeEnum.Team), false);
                        // In this branch the tag is added or removed directly through CommonUtil
                        // before the pin event is posted.
                        recentContact = NIMClient.getService(MsgService.class).queryRecentContact(tid,SessionTypeEnum.Team);
                        if(CommonUtil.isTagSet(recentContact,1)){
                            msb_top_message.setToggleOff();
                            CommonUtil.removeTag(recentContact, 1);
                            EventBus.getDefault().post(new EventMsgDown(recentContact));
                        }else {
                            msb_top_message.setToggleOn();
                            CommonUtil.addTag(recentContact, 1);
                            EventBus.getDefault().post(new EventMsgTop(recentContact));
                        }
                    }
                    @Override
                    public void onFailed(int code) {
                        ToastUitl.showShort("更新会话失败, code=" + code);
                    }
                    @Override
                    public void onException(Throwable exception) {
                        ToastUitl.showShort("更新会话出现异常, msg=" + exception.getMessage());
                    }
                });
            }
        });

        mCleanOutDialog.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onRightClick(View v) {
                // Clears the local history for this team, then posts EventMessage(true) for
                // subscribers.
                NIMClient.getService(MsgService.class).clearChattingHistory(tid,SessionTypeEnum.Team);
                EventBus.getDefault().post(new EventMessage(true));

            }

            @Override
            public void onLeftClick(View v) {

            }
        });
        mSignOutDialog.setOnCallBack(new DialogCommon.CallBack() {
            @Override
            public void onRightClick(View v) {
                // Sends the leave request; the result is handled in showLeav.
                mPresenter.getLeave(SPUtil.getToken(),tid);
            }

            @Override
            public void onLeftClick(View v) {

            }
        });


        mChatQunNewAdapter=new ChatQunNewAdapter(mContext);
        // Lays the member avatars out in a 7-column vertical grid; nested scrolling is off so the
        // grid scrolls with the page.
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(7,StaggeredGridLayoutManager.VERTICAL));
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setAdapter(mChatQunNewAdapter);

        // The delete icon opens the member list in delete mode, and the accounts picked there
        // return under MENMBER_PERMISSION.
        mChatQunNewAdapter.setOnImgDeleteClickListener(new ChatQunNewAdapter.OnImgDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position, List<TeamMember> list) {
                //点击删除
                mIntent = new Intent(mContext, TeamMemberActivity.class);
                mIntent.putExtra("tid",tid);
                mIntent.putExtra("identity",identity);
                mIntent.putExtra("isDelete",true);
                startActivityForResult(mIntent,MENMBER_PERMISSION);
            }
        });
        // The plus icon passes the members shown in the grid to the selector as JSON, and the
        // picks return under REQUEST_CODE_ADVANCED.
        mChatQunNewAdapter.setOnImgAddClickListener(new ChatQunNewAdapter.OnImgAddClickListener() {
            @Override
            public void onItemClick(int position, List<TeamMember> data) {
                //点击加号
                mIntent = new Intent(mContext, SeletctMenmberActivity.class);
                Bundle bundle = new Bundle();
                String member_list = new Gson().toJson(data);
                bundle.putString("member_list" , member_list);
                mIntent.putExtras(bundle);
                startActivityForResult(mIntent, REQUEST_CODE_ADVANCED);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes your own record and the grid immediately on every return to the screen, so
        // changes made in child screens show up.
        setTeamMember(false);
    }

    /**
     * 群信息改变事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataGroupEvent(EventGruop eventGruop) {
        // Details are reloaded only when the event's flag is true.
        if(eventGruop.isIsflag()){
            mPresenter.getTeamDetail(SPUtil.getToken(), tid, SPUtil.getAccid());

        }
    }
    /**
     * 解散或被踢事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFinishEvent(EventFinish eventFinish) {
        finish();
    }
    @OnClick({R.id.seting, R.id.iv_share, R.id.tv_btn_out, R.id.qun_more, R.id.re_clean, R.id.re_manager,
            R.id.mine_civ, R.id.ll_announcement, R.id.rl_group_name, R.id.tv_name_group, R.id.rl_group_recode,
            R.id.iv_qr_code})
    public void onClick(View view) {
        // Repeated rapid taps are dropped before any branch runs.
        if(NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_qr_code://群名片
                mIntent = new Intent(mContext, MyQRCodeActivity.class);
                mIntent.putExtra("type", "2");
                mIntent.putExtra("tid", tid);
                mIntent.putExtra("headurl", headurl);
                mIntent.putExtra("t_name", tname);
                // The team code is added only after showList has loaded non-empty details.
                if(teamResult!=null&&!TextUtils.isEmpty(teamResult.getTeamCode())){
                    mIntent.putExtra("t_code",teamResult.getTeamCode());
                }
                startActivity(mIntent);
                break;
            case R.id.iv_share://分享
                // Sharing does nothing until the team details have loaded.
                if(teamResult==null){
                    return;
                }
                // OSS image-processing rule for the shared card thumbnail: webp format, quality
                // 50, fitted into 50x50.
                String ossCompressRule ="image/format,webp/quality,q_50/resize,m_mfit,h_50,w_50";
                DialogDynamicMore dialogDynamicMore = new DialogDynamicMore(mContext);
                dialogDynamicMore.setFlag("share");
                dialogDynamicMore.shareCard(8,teamResult.getId(),teamResult.getName(),teamResult.getTeamCode(),teamResult.getPortrait(),ossCompressRule,null);
                dialogDynamicMore.show();
                break;
            case R.id.ll_announcement://群公告
                // Only Normal members are blocked; while identity is still null the check passes
                // and the editor opens.
                if(identity!=TeamMemberType.Normal){
                    mIntent = new Intent(mContext, AnnouncementActivity.class);
                    mIntent.putExtra("announcement",announcement);
                    mIntent.putExtra("tid",tid);
                    startActivityForResult(mIntent,ANNOUNCEMENT_PERMISSION);
                }else {
                    ToastUitl.showShort("仅群主或管理员可更改");
                }



                break;
            case R.id.tv_name_group:
            case R.id.mine_civ://群头像  群成员
                mIntent = new Intent(this, GroupDetailAct.class);
                mIntent.putExtra("tid",tid);
                // isTeam is false whenever your own record has not been loaded.
                mIntent.putExtra("isTeam",myTeamInfo!=null&&myTeamInfo.isInTeam());
                startActivity(mIntent);
                break;
            case R.id.qun_more://查看更多群员
                mIntent = new Intent(mContext, TeamMemberActivity.class);
                mIntent.putExtra("tid",tid);
                if(teamResult!=null){
                    mIntent.putExtra("teamType",teamResult.getType());
                }
                startActivity(mIntent);
                break;
            case R.id.re_clean://清空聊天记录
                mCleanOutDialog.show();

                break;
            case R.id.re_manager://群管理
                mIntent = new Intent(mContext, GruopMemberOwnerActivity.class);
                mIntent.putExtra("tid",tid);
                if(teamResult!=null){
                    mIntent.putExtra("teamType",teamResult.getType());
                }
                startActivity(mIntent);
                break;
            case R.id.rl_group_name://修改群名称
                // As with the announcement, a null identity is not Normal, so it is allowed
                // through.
                if(identity==TeamMemberType.Normal){
                    ToastUitl.showShort("只有群主和管理员才能修改哦");
                    return;
                }

                mIntent = new Intent(mContext, EditGroupNameActivity.class);
                mIntent.putExtra("tid",tid);
                mIntent.putExtra("type","1");
                mIntent.putExtra("name",tname);
                startActivity(mIntent);
                break;
            case R.id.rl_group_recode://聊天记录查找
                mIntent = new Intent(mContext, SearchChatRecordActivity.class);
                mIntent.putExtra("account",tid);
                mIntent.putExtra("type",SessionTypeEnum.Team);
                startActivity(mIntent);
                break;
            case R.id.seting://群内我的昵称
                mIntent = new Intent(mContext, EditGroupNameActivity.class);
                mIntent.putExtra("tid",tid);
                mIntent.putExtra("type","2");
                // Passes your current team nickname, or null if your record has not been loaded.
                mIntent.putExtra("name",myTeamInfo!=null?myTeamInfo.getTeamNick():null);
                startActivity(mIntent);
                break;
            case R.id.tv_btn_out://退出群聊
                mSignOutDialog.show();
                break;
        }
    }

    private void selectImage() {

        // Asks for storage read permission on API 16 and above when it is not yet granted, and
        // otherwise opens the single-image picker with the camera option.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // 进入图片选择器
            MultiImageSelector.create()
                    .showCamera(true)
                    .single()
                    .start(this, REQUEST_IMAGE);
        }
    }

    /**
     * 申请读写权限
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // If the system says a rationale should be shown, a dialog explains the request first; its
        // OK button repeats the request and Cancel drops it.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(mContext, new String[]{permission}, requestCode);

                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * 储存卡读写权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // On grant, selectImage runs again and now opens the picker; a denial just ends
                // the flow.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectImage();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void setOnItemClick(View view) {
        switch (view.getId()) {
            // Opens the image picker and then closes the popup.
            case R.id.id_btn_take_photo: // 拍照
                selectImage();
                mPop.dismiss();
                break;
            case R.id.id_btn_jilu://查找历史记录
                break;
            default:
                break;
        }
    }

    /**
     * Starts UCrop from the given file into a new JPEG in the public Pictures directory, named
     * after the current time in milliseconds. The returned path is known before cropping finishes,
     * and the cropped result arrives in onActivityResult under requestCode.
     */
    public String startUCrop(Activity activity, String path, int requestCode, float aspectRatioX, float aspectRatioY) {
        Uri sourceUri = Uri.fromFile(new File(path));
        File outDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!outDirectory.exists()) {
            outDirectory.mkdirs();
        }
        File destinationFile = new File(outDirectory, System.currentTimeMillis() + ".jpg");
        String imgPath = destinationFile.getAbsolutePath();
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(destinationFile));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setToolbarColor(Color.parseColor("#ffffff"));
        //设置状态栏颜色
        options.setStatusBarColor(Color.parseColor("#1D1D1D"));
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(aspectRatioX, aspectRatioY);
        uCrop.start(mContext, requestCode);
        return imgPath;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return here, before data is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Crop result: the output is measured in MB and anything over 5 is rejected, so a 5.2 MB
        // image shows the size toast and is not uploaded.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            //处理头像

            final Uri resultUri = UCrop.getOutput(data);
            String filepath = FileUtils.getPath(mContext, resultUri);
            double photoFileSizeAfter = FileSizeUtil.getFileOrFilesSize(filepath, FileSizeUtil.SIZETYPE_MB);
            if (photoFileSizeAfter > 5) {
                ToastUitl.showShort(getString(R.string.upload_image_max_tips));
                return;
            }
            mLoadDialog.showLoading();
            FilePaths.FilePathsBean paths = new FilePaths.FilePathsBean(filepath,1);
            //OSS上传
            OSSUtils.upImage(1, paths, (urlKey,data2)->{
                if(!TextUtils.isEmpty(urlKey)){

                    // The NOS step is skipped if the activity was destroyed while the OSS upload
                    // ran.
                    if(!isDestroyed()){
                        NIMClient.getService(NosService.class).upload(new File(filepath), "image/jpeg").setCallback(new RequestCallbackWrapper<String>() {
                            @Override
                            public void onResult(int code, String url, Throwable exception) {
                                if (code == ResponseCode.RES_SUCCESS&&!TextUtils.isEmpty(url)) {
                                    NIMClient.getService(TeamService.class).updateTeam(tid, TeamFieldEnum.ICON, url).setCallback(new RequestCallback<Void>() {
                                                @Override
                                                public void onSuccess(Void param) {
                                                    UpdateTeam updateTeam = new UpdateTeam();
                                                    updateTeam.setId(tid);
                                                    // The server stores the OSS key, not the NOS url,
                                                    // and showList later presigns such keys. The reply
                                                    // goes to showUpdataTeam, which reloads the details.
                                                    updateTeam.setPortrait(urlKey);
                                                    mPresenter.getUpdateTeam(SPUtil.getToken(), updateTeam);
                                                }

                                                @Override
                                                public void onFailed(int i) {
                                                    mLoadDialog.dismissLoading();
                                                    ToastUitl.showToastImg("", "toast_network");
                                                }

                                                @Override
                                                public void onException(Throwable throwable) {
                                                    mLoadDialog.dismissLoading();
                                                    ToastUitl.showToastImg("", "toast_network");
                                                }
                                            }

                                            );
                                } else {
                                    mLoadDialog.dismissLoading();
                                    ToastUitl.showToastImg("", "toast_network");

                                }
                            }
                        });
                    }
                }else {
                    mLoadDialog.dismissLoading();
                    ToastUitl.showToastImg("", "toast_network");
                }
            });

        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
        }

        // A crop result matches none of these cases and falls to default.
        switch (requestCode) {

            case ANNOUNCEMENT_PERMISSION:
                // The returned text is displayed only if it is non-empty, but it is sent to the
                // server in either case; the reply reloads the details via showUpdataTeam.
                String status = data.getStringExtra("status");
                mContent.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(status)){
                    mContent.setText(status);
                }
                UpdateTeam updateTeam = new UpdateTeam();
                updateTeam.setId(tid);
                updateTeam.setAnnouncement(status);
                mPresenter.getUpdateTeam(SPUtil.getToken(), updateTeam);
                break;
            //添加群成员
            case REQUEST_CODE_ADVANCED:
                // Sends the picked accounts with tid to the add-member API under a loading dialog;
                // the result lands in showTeamAdd.
                ArrayList<String> addList = data.getStringArrayListExtra("addList");
                TeamAdd teamAdd = new TeamAdd(tid, 2, addList);
                mLoadDialog.showLoading();
                mPresenter.getTeamAdd(SPUtil.getToken(), teamAdd);
                break;
            //踢出群成员
            case MENMBER_PERMISSION:
                ArrayList<String> addList_kick = data.getStringArrayListExtra("addList");
                // The kick request carries the team id, your own account and the picked accounts;
                // the result lands in showKick.
                kickTeam kickTeam = new kickTeam(tid, SPUtil.getAccid(), addList_kick);
                mPresenter.getkick(SPUtil.getToken(), kickTeam);
                break;

            default:

                break;
        }
    }

    @Override
    public void showList(BaseModel<TeamResult> result) {
        // A code of 200 counts as success; any other code only shows the server message.
        if(result.getCode()==200){
            teamResult = result.getData();
            // An empty announcement hides the text row but leaves the announcement field holding
            // the last non-empty value.
            if(TextUtils.isEmpty(teamResult.getAnnouncement())){
                mContent.setVisibility(View.GONE);
            }else {
                announcement = teamResult.getAnnouncement();
                mContent.setVisibility(View.VISIBLE);
                mContent.setText(teamResult.getAnnouncement());
            }

            headurl = teamResult.getPortrait();
            try {
                //拼接直接取头像，未拼接就去分片下载链接
                if(TextUtils.isEmpty(headurl)){
                    mMineCiv.setImageResource(R.mipmap.nim_avatar_group);
                }else if(!headurl.contains("http")&&!headurl.contains("https")){
                    String authenticatedUrl = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0),headurl , Constants.bucket_name_TIME);
                    Glide.with(mContext)
                            .load(new MyGlideUrl(authenticatedUrl))
                            .placeholder(R.mipmap.nim_avatar_group)
                            .into(mMineCiv);
                }else {
                    Glide.with(mContext)
                            .load(new MyGlideUrl(headurl))
                            .placeholder(R.mipmap.nim_avatar_group)
                            .into(mMineCiv);
                }

            } catch (ClientException e) {
                e.printStackTrace();
            }

            tname = teamResult.getName();
            if(!TextUtils.isEmpty(tname)){
                tv_name_group.setText(tname);

            }
            if(!TextUtils.isEmpty(teamResult.getTeamCode())){
                tv_group_number.setText(teamResult.getTeamCode());

            }
            // Mirrors the server's mute flag into both the switch and mIsSwitchOpen, so a later
            // error can restore it.
            if(teamResult.isMute()){
                mIsSwitchOpen=true;
                mCheckMessage.setToggleOn();
            }else {
                mIsSwitchOpen=false;
                mCheckMessage.setToggleOff();

            }

            tv_btn_out.setText("退出群聊");

            // The manager row is hidden for Normal members and shown for Owner and Manager; if
            // identity is still null, no branch runs and the row keeps its current visibility.
            if(identity==TeamMemberType.Normal){
                mReManager.setVisibility(View.GONE);
            }else if (identity==TeamMemberType.Owner){
                mReManager.setVisibility(View.VISIBLE);
            }else if (identity==TeamMemberType.Manager){
                mReManager.setVisibility(View.VISIBLE);
            }


        }else {
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");

        }


    }

    @Override
    public void showTeamAdd(SmsCode result) {
        // Dismisses the loading dialog that onActivityResult showed for the add request.
        mLoadDialog.dismissLoading();
        if(result.getCode()==200){
            // After a successful add, the member grid is re-read through the handler one second
            // later.
            setTeamMember(true);
            ToastUitl.showToastImg(result.getMsg(), "toast_success");

        }else {
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");
        }

    }

    @Override
    public void showUpdataTeam(SmsCode result) {
        mLoadDialog.dismissLoading();
        // Success reloads the details, so a new avatar or announcement is shown.
        if(result.getCode()==200){
            mPresenter.getTeamDetail(SPUtil.getToken(), tid, SPUtil.getAccid());

        }else {
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");

        }
    }

    @Override
    public void showUpdateTeamNick(SmsCode result) {
        mLoadDialog.dismissLoading();
        if(result.getCode()==200){

            // Redisplays the nickname from myTeamInfo as the handler last loaded it; the record is
            // not queried again here.
            if (TextUtils.isEmpty(myTeamInfo.getTeamNick())) {
                mNickName.setTextColor(Color.parseColor("#A8A8A8"));
                mNickName.setText("未设置");
            } else {
                mNickName.setTextColor(Color.parseColor("#1D1D1D"));
                mNickName.setText(myTeamInfo.getTeamNick());
            }

        }else {
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");

        }
    }

    @Override
    public void showLeav(SmsCode result) {
        // After leaving, the team's recent-contact entry is deleted, EventQiute is posted, and the
        // screen closes.
        if(result.getCode()==200){
            //删除最近聊天对象
            NIMClient.getService(MsgService.class).deleteRecentContact2(tid,SessionTypeEnum.Team);

            EventBus.getDefault().post(new EventQiute(true));
            finish();
        }else {
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");
        }

    }
    @Override
    public void showRmove(SmsCode result) {
        // Same teardown as showLeav, with an extra success toast.
        if(result.getCode()==200){

            //删除最近聊天对象
            NIMClient.getService(MsgService.class).deleteRecentContact2(tid,SessionTypeEnum.Team);
            ToastUitl.showToastImg("清除成功", "toast_success");
            EventBus.getDefault().post(new EventQiute(true));
            finish();
        }else {
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");
        }

    }

    @Override
    public void showKick(SmsCode result) {
        if(result.getCode()==200){
            // A successful kick reloads team details and the member grid.
            mPresenter.getTeamDetail(SPUtil.getToken(), tid, SPUtil.getAccid());
            setTeamMember(true);
        }else {
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");
        }


    }

    @Override
    public void showMuteTeam(SmsCode result) {
        if(result.getCode()==200){
            // Success flips the confirmed mute state; on failure it stays the same, so the switch
            // snaps back below.
            mIsSwitchOpen=!mIsSwitchOpen;
            EventBus.getDefault().post(new EventMsgRefresh());

        }else {
            ToastUitl.showToastImg(result.getMsg(), "toast_failed");
        }

        // With no session yet, a tip message is sent to team tid and the session is then looked up
        // again, so a later pin tap may find it. Both branches then set the switch from
        // mIsSwitchOpen.
        if(recentContact==null){
            IMMessage message = MessageBuilder.createTipMessage(tid, SessionTypeEnum.Team);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            recentContact = NIMClient.getService(MsgService.class).queryRecentContact(tid,SessionTypeEnum.Team);
            if(mIsSwitchOpen){
                mCheckMessage.setToggleOn();
            }else {
                mCheckMessage.setToggleOff();

            }
        }else {
            if(mIsSwitchOpen){
                mCheckMessage.setToggleOn();
            }else {
                mCheckMessage.setToggleOff();

            }
        }

    }

    @Override
    public void showError(String errorMsg) {
        // Closes any loading dialog and snaps the mute switch back to the last confirmed state; a
        // toast appears only when the message contains "timeout".
        mLoadDialog.dismissLoading();
        if(mIsSwitchOpen){
            mCheckMessage.setToggleOn();
        }else {
            mCheckMessage.setToggleOff();

        }
        if(errorMsg!=null&&errorMsg.contains("timeout") ){
            ToastUitl.showToastImg("", "toast_unknown");
        }

    }

    /**
     * Posts message 1 to the handler, after 1000 ms when isDelay is true and immediately
     * otherwise; each call queues its own refresh.
     */
    private void setTeamMember(boolean isDelay) {
        if (isDelay) {
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            handler.sendEmptyMessage(1);
        }
    }
}
