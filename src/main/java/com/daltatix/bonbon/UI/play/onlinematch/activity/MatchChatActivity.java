/*
 * Runs the chat screen for a matched stranger, which allows messaging only during a seven-minute
 * window and then asks each side to continue or refuse. The code keeps a local MatchHistoryModel
 * per account in the database, and every change funnels into handler message 1. That handler
 * re-reads the friend status and elapsed time, then either runs a countdown or shows the result
 * panel. Clicks on continue or refuse go through the presenter, and showState records the choice
 * before re-triggering the handler. EventBus events push a friend request once both sides have
 * chosen to continue, and isAddFriendNet stops overlapping requests.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.netease.nim.avchatkit.PermissionUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.api.model.session.SessionCustomization;
import com.daltatix.bonbon.Model.MatchState;
import com.daltatix.bonbon.Model.event.EventAddFriend;
import com.daltatix.bonbon.Model.event.EventMatchChatMessage;
import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.Model.model.SendApply;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.play.onlinematch.extension.MatchAttachment;
import com.daltatix.bonbon.UI.play.onlinematch.fragment.MatchChatMessageFragment;
import com.daltatix.bonbon.UI.play.onlinematch.fragment.MatchMessageFragment;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.MatchChatPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.MatchChatContract;
import com.daltatix.bonbon.Util.GsonUtil;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StatusBarUtil;
import com.daltatix.bonbon.Util.TimeUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.CircleProgressbar;
import com.daltatix.bonbon.View.dialog.LoadDialog;
import com.daltatix.bonbon.View.flowlayout.FlowLayout;
import com.daltatix.bonbon.View.flowlayout.FlowLayoutAdapter;
import com.daltatix.bonbon.db.DaoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchChatActivity extends BaseMatchMessageActivity implements MatchChatContract.View {
    @BindView(R.id.match_chat_add_tv)
    TextView match_chat_add_tv;
    @BindView(R.id.image_set)
    ImageView image_set;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.match_progress_cp)
    CircleProgressbar match_progress_cp;
    @BindView(R.id.match_title_tv)
    TextView match_title_tv;
    @BindView(R.id.match_chat_label_fl)
    FlowLayout match_chat_label_fl;
    @BindView(R.id.match_chat_head_iv)
    ImageView match_chat_head_iv;
    @BindView(R.id.result_match_refuse_ll)
    LinearLayout result_match_refuse_ll;
    @BindView(R.id.result_match_continue_ll)
    LinearLayout result_match_continue_ll;
    @BindView(R.id.result_match_result_ll)
    LinearLayout result_match_result_ll;
    @BindView(R.id.result_match_refuse_iv)
    ImageView result_match_refuse_iv;
    @BindView(R.id.result_match_continue_iv)
    ImageView result_match_continue_iv;
    @BindView(R.id.result_match_result_iv)
    ImageView result_match_result_iv;
    @BindView(R.id.result_match_tip_tv)
    TextView result_match_tip_tv;
    @BindView(R.id.result_match_ll)
    LinearLayout result_match_ll;
    @BindView(R.id.result_friend_ll)
    LinearLayout result_friend_ll;
    @BindView(R.id.result_friend_my_ci)
    CircleImageView result_friend_my_ci;
    @BindView(R.id.result_friend_other_ci)
    CircleImageView result_friend_other_ci;
    @BindView(R.id.result_friend_go_chat_tv)
    TextView result_friend_go_chat_tv;
    @BindView(R.id.match_fragment_container)
    LinearLayout match_fragment_container;

    /**
     * Peer account id, read from the "account" intent extra; it keys the database record, the IM
     * messages and the presenter requests.
     */
    private String account;
    /**
     * Created in fragment() and kept here so the handler and timer can turn message sending on or
     * off.
     */
    private MatchChatMessageFragment fragment;
    /**
     * Local match record; myState holds this user's choice and state holds the combined outcome,
     * as the switch comments in the handler describe.
     */
    private MatchHistoryModel matchHistoryModel;
    private MatchChatPresenter presenter;
    private LoadDialog mLoadDialog;
    private FlowLayoutAdapter flowLayoutAdapter;
    /**
     * True while an add-friend request is in flight; cleared by showAddFriend and showError so a
     * later event can retry.
     */
    private boolean isAddFriendNet;
    /**
     * Live countdown for the chat window; it is replaced whenever the handler recomputes the time
     * left and is cancelled in onDestroy.
     */
    private CountDownTimer timer;
    /**
     * Message 1 is the single "re-evaluate and redraw" command; onCreate, the timer, event
     * handlers and presenter callbacks all send it. Created on the main thread, so it runs after
     * the current UI work returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // An existing IM friendship overrides the timer: both states are forced to 1
                    // and saved, and the friend panel is shown.
                    if (NIMClient.getService(FriendService.class).isMyFriend(account)) {
                        match_progress_cp.setVisibility(View.INVISIBLE);
                        result_match_ll.setVisibility(View.VISIBLE);
                        match_title_tv.setText(getResources().getString(R.string.match_time_end_str));
                        setFriendView();
                        matchHistoryModel.setMyState(1);
                        matchHistoryModel.setState(1);
                        DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(matchHistoryModel);
                    } else {
                        // Elapsed time since the record was created, compared against a 7 * 60 *
                        // 1000 = 420000 ms window. For example, a record created 5 minutes ago
                        // gives lastTime 300000, so the window is still open with 120000 ms left.
                        long lastTime = System.currentTimeMillis() - matchHistoryModel.getCreateTime();
                        long count = 7 * 60 * 1000;
                        if (lastTime > count) {
                            // The window has passed, so any running countdown is stopped and
                            // nulled before the result panel replaces the progress circle.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }
                            fragment.setCanSendMessage(false);
                            match_progress_cp.setVisibility(View.INVISIBLE);
                            result_match_ll.setVisibility(View.VISIBLE);
                            match_title_tv.setText(getResources().getString(R.string.match_time_end_str));
                            //两天内未选择，或者未选择，则结束了
                            if (lastTime > 2 * 24 * 60 * 60 * 1000 && (matchHistoryModel.getMyState() == 3 || matchHistoryModel.getMyState() == 0)) {
                                matchHistoryModel.setMyState(4);
                                DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(matchHistoryModel);
                            } else if (matchHistoryModel.getMyState() == 0) {
                                matchHistoryModel.setMyState(3);
                                DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(matchHistoryModel);
                            }
                            switch (matchHistoryModel.getMyState()) {//我是否选择的本地状态
                                case 2://选择结束，失败了
                                case 4://2天内未选择结束，失败了
                                    result_match_tip_tv.setText(getResources().getString(R.string.match_fail_str));
                                    result_match_tip_tv.setTextColor(ContextCompat.getColor(MatchChatActivity.this, R.color.c_999999));
                                    result_match_result_ll.setVisibility(View.VISIBLE);
                                    result_match_refuse_ll.setVisibility(View.GONE);
                                    result_match_continue_ll.setVisibility(View.GONE);
                                    result_friend_ll.setVisibility(View.GONE);
                                    break;
                                case 1://我已经选择了，看对方选择结果
                                    switch (matchHistoryModel.getState()) {//双方的选择结果
                                        default://默认
                                            result_match_tip_tv.setText(getResources().getString(R.string.select_wait_str));
                                            result_match_tip_tv.setTextColor(ContextCompat.getColor(MatchChatActivity.this, R.color.c_FF5698));
                                            result_match_result_ll.setVisibility(View.GONE);
                                            result_match_refuse_ll.setVisibility(View.GONE);
                                            result_match_continue_ll.setVisibility(View.VISIBLE);
                                            result_friend_ll.setVisibility(View.GONE);
                                            break;
                                        case 1://两边都选择了继续，成为好友
                                            setFriendView();
                                            break;
                                        case 2://一边选择失败
                                            result_match_tip_tv.setText(getResources().getString(R.string.match_fail_str));
                                            result_match_tip_tv.setTextColor(ContextCompat.getColor(MatchChatActivity.this, R.color.c_999999));
                                            result_match_result_ll.setVisibility(View.VISIBLE);
                                            result_match_refuse_ll.setVisibility(View.GONE);
                                            result_match_continue_ll.setVisibility(View.GONE);
                                            result_friend_ll.setVisibility(View.GONE);
                                            break;
                                    }
                                    break;
                                case 0://我未选择，一直在选择
                                case 3://我未选择，失败了
                                default:
                                    result_match_result_ll.setVisibility(View.GONE);
                                    result_match_refuse_ll.setVisibility(View.VISIBLE);
                                    result_match_continue_ll.setVisibility(View.VISIBLE);
                                    result_friend_ll.setVisibility(View.GONE);
                                    // If the combined state is neither 1 nor 2, the tip text keeps
                                    // whatever it showed before.
                                    switch (matchHistoryModel.getState()) {//双方的选择结果
                                        case 1://对方选择成为好友
                                        case 2://对方选择失败
                                            result_match_tip_tv.setText(getResources().getString(R.string.select_by_one_str));
                                            result_match_tip_tv.setTextColor(ContextCompat.getColor(MatchChatActivity.this, R.color.c_FF5698));
                                            break;
                                    }
                                    break;
                            }
                        } else {
                            // Still inside the window: the result panel is hidden, sending is
                            // enabled and a fresh countdown covers the remaining time.
                            result_match_ll.setVisibility(View.INVISIBLE);
                            fragment.setCanSendMessage(true);
                            match_progress_cp.setVisibility(View.INVISIBLE);
                            // Example: with lastTime 300000, rate = 120000 / 420000 ≈ 0.286. Here
                            // the value is only logged.
                            double rate = (count - lastTime) / (double) (count); //剩余比例0~~~1
                            match_progress_cp.setTimeMillis(count - lastTime);
                            Log.i("==========", "  剩余时间：" + rate * 100 + "   time=" + (count - lastTime));
                            // Cancelling the previous timer avoids two countdowns writing the
                            // title when message 1 arrives repeatedly within the window.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // Ticks every second with the remaining milliseconds; the null checks
                            // guard against callbacks after views are unbound.
                            timer = new CountDownTimer(count - lastTime, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (match_title_tv != null) {
                                        match_title_tv.setText(TimeUtil.setTimeShow(millisUntilFinished));
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    if (fragment != null) {
                                        fragment.setCanSendMessage(false);
                                    }
                                    if (match_title_tv != null) {
                                        match_title_tv.setText(getResources().getString(R.string.match_time_end_str));
                                    }
                                    if (match_progress_cp != null) {
                                        match_progress_cp.setVisibility(View.INVISIBLE);
                                    }
                                    if (handler != null) {
                                        handler.sendEmptyMessage(1);
                                    }
                                }
                            }.start();

                        }
                    }
                    break;
            }
        }
    };
    /**
     * Builds the launch intent with the account, customization and optional anchor message.
     * CLEAR_TOP | SINGLE_TOP reuses an existing instance on top of the stack instead of stacking
     * another.
     */
    public static void start(Context context, String account, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("customization", customization);

        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }

        intent.setClass(context, MatchChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Reuses the launch extras as fragment arguments, adding the P2P session type, and stores the
     * fragment for later enable/disable calls.
     */
    @Override
    protected MatchMessageFragment fragment() {
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        fragment = new MatchChatMessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.match_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_match_chat;
    }

    @Override
    protected void initToolBar() {

    }

    @Override
    protected boolean enableSensor() {
        return false;
    }

    /**
     * Order matters: views are bound before use, the record is loaded or created before the first
     * message 1, and the presenter is built before that message is handled on the main looper.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this,true,R.color.c_2D4578);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Asks for storage permission first and camera permission only in its granted callback, so
        // the two requests never overlap.
        PermissionUtils.getInstance(MatchChatActivity.this).readAndWrite(this, () -> {
            PermissionUtils.getInstance(MatchChatActivity.this).camera(MatchChatActivity.this, () -> {
            });
        });
        mLoadDialog = new LoadDialog(this);
        account = (String) getIntent().getSerializableExtra("account");
        // With no stored record, a new one is stamped with the current time, which starts the
        // seven-minute window. An existing record has its red flag cleared and is saved again.
        matchHistoryModel = DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(account);
        if (matchHistoryModel == null) {
            matchHistoryModel = new MatchHistoryModel();
            matchHistoryModel.setCreateTime(System.currentTimeMillis());
            matchHistoryModel.setIsMute(false);
            matchHistoryModel.setAccount(account);
            DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(matchHistoryModel);
        } else {
            matchHistoryModel.setIsRed(false);
            DaoUtils.getInstanceMatchHistory().insertMatchHistoryModel(matchHistoryModel);
        }
        List<String> list = new ArrayList<>();
        // The tables field is a JSON string list; if it is empty or fails to parse, the list stays
        // empty and initTable shows no labels.
        if (!TextUtils.isEmpty(matchHistoryModel.getTables())) {
            try {
                list = GsonUtil.fromJsonToListArray(matchHistoryModel.getTables(), String.class);
            } catch (Exception e) {
            }
        }
        initTable(list);
        // Sex 1 and 2 pick the boy or girl head art; any other value keeps the layout's default
        // image.
        if (matchHistoryModel.getSex() == 1) {
            match_chat_head_iv.setBackgroundResource(R.drawable.match_chat_boy_head_bg);
            match_chat_head_iv.setImageResource(R.mipmap.online_boy_ic);
        } else if (matchHistoryModel.getSex() == 2) {
            match_chat_head_iv.setBackgroundResource(R.drawable.match_chat_girl_head_bg);
            match_chat_head_iv.setImageResource(R.mipmap.online_girl_ic);
        }
        handler.sendEmptyMessage(1);
        RetrofitHelper retrofitHelper = new RetrofitHelper();
        presenter = new MatchChatPresenter(retrofitHelper);
        presenter.attachView(this, this);
    }

    /**
     * Fills the one-line flow layout with label strings. Each bind picks a random background index
     * from 0 to 5, so colors can change when views are rebound.
     */
    private void initTable(List<String> list) {
        if (list == null || list.size() < 1) {
            return;
        }
        final List<Integer> resLabelList = new ArrayList<>();
        resLabelList.clear();
        resLabelList.add(R.drawable.border_label_bg1);
        resLabelList.add(R.drawable.border_label_bg2);
        resLabelList.add(R.drawable.border_label_bg3);
        resLabelList.add(R.drawable.border_label_bg4);
        resLabelList.add(R.drawable.border_label_bg5);
        resLabelList.add(R.drawable.border_label_bg6);

        flowLayoutAdapter = new FlowLayoutAdapter(list) {
            @Override
            public void bindDataToView(FlowLayoutAdapter.ViewHolder holder, int position, Object item) {
                String str = (String) item;
                TextView textView = (TextView) holder.getView(R.id.text);
                textView.setText(str);
                int index = (int) (Math.random() * resLabelList.size());
                textView.setBackgroundResource(resLabelList.get(index));
            }

            @Override
            public int getItemLayoutID(int position, Object item) {
                return R.layout.layout_item_match_lable;
            }

            @Override
            public void onItemClick(View view, int position, Object item) {

            }
        };
        match_chat_label_fl.setMaxLines(1);
        match_chat_label_fl.setAdapter(flowLayoutAdapter);

    }

    /**
     * Unregisters events, stops the timer, detaches the presenter and drops pending message 1, so
     * no callback touches the destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    /**
     * A shared click handler for six views, with quick repeat clicks ignored by
     * NoDoubleClickUtils.
     */
    @OnClick({R.id.back, R.id.result_match_continue_iv, R.id.result_friend_go_chat_tv,
            R.id.result_match_refuse_iv, R.id.match_chat_add_tv, R.id.image_set})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.match_chat_add_tv:
                // The add button is restyled and disabled before sending, so one tap sends one
                // request message.
                match_chat_add_tv.setBackgroundResource(R.drawable.item_match_continue_bg);
                match_chat_add_tv.setClickable(false);
                // The request goes out as a custom IM attachment of type 13 carrying both
                // accounts. Its config keeps it out of history, roaming, self-sync and push but
                // still counts it as unread.
                MatchAttachment matchAttachment = new MatchAttachment();
                matchAttachment.setAccount(account);
                matchAttachment.setMyAccount(SPUtil.getUserId());
                matchAttachment.setTitle("申请加好友");
                matchAttachment.setType(13);
                CustomMessageConfig config = new CustomMessageConfig();
                config.enableHistory = false;
                config.enableRoaming = false;
                config.enableSelfSync = false;
                config.enablePush = false;
                config.enableUnreadCount = true;
                IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P,
                        "申请加好友", matchAttachment, config);
                fragment.sendMessage(message);
                break;
            case R.id.result_friend_go_chat_tv:
                // Marks both sides as chosen-continue, clears this session's chat history, opens a
                // normal P2P chat and closes this screen.
                result_friend_go_chat_tv.setClickable(false);
                //清除消息记录
                matchHistoryModel.setState(1);
                matchHistoryModel.setMyState(1);
                DaoUtils.getInstanceMatchHistory().updateMatchHistoryModel(matchHistoryModel);
                NIMClient.getService(MsgService.class).clearChattingHistory(sessionId, SessionTypeEnum.P2P);
                NimUIKit.startP2PSession(this, account);
                finish();
                break;
            case R.id.back:
                MatchChatActivity.this.finish();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                break;

            case R.id.image_set:
                Intent intent = new Intent(this, MatchSettingActivity.class);
                intent.putExtra("account", account);
                startActivity(intent);
                break;

            // Both result buttons push a chat type to the server ("0" refuse, "1" continue) behind
            // a loading dialog. The tapped button stays disabled until showError re-enables it.
            case R.id.result_match_refuse_iv:
                mLoadDialog.showLoading();
                MatchState state = new MatchState();
                state.setTargetUserId(account);
                state.setChatType("0");
                presenter.pushMatchedUserChatState(SPUtil.getToken(), state);
                result_match_refuse_iv.setClickable(false);
                break;
            case R.id.result_match_continue_iv:
                mLoadDialog.showLoading();
                MatchState state1 = new MatchState();
                state1.setTargetUserId(account);
                state1.setChatType("1");
                presenter.pushMatchedUserChatState(SPUtil.getToken(), state1);
                result_match_continue_iv.setClickable(false);
                break;
        }

    }

    /**
     * Reloads the record, because other code may have written it. When both states are 1, the
     * event asks for an update, and the peer is not yet an IM friend, it posts EventAddFriend,
     * which onDataAddEvent below receives. It always redraws through message 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onDataMatchEvent(EventMatchChatMessage event) {
        matchHistoryModel = DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(account);
        if (matchHistoryModel.getMyState() == 1 && matchHistoryModel.getState() == 1 && event.isUpdate()) {
            Log.i("===========", "=========发送加好友请求的EventBus事件  EventMatchChatMessage");
            if (!NIMClient.getService(FriendService.class).isMyFriend(account)) {//不是好友才发送添加好友请求
                EventBus.getDefault().post(new EventAddFriend());
            }
        }
        handler.sendEmptyMessage(1);
    }

    /**
     * Sends one add-friend request with apply state 1. If the presenter is already detached,
     * nothing is sent and the flag stays false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataAddEvent(EventAddFriend event) {
        if (isAddFriendNet) {
            return;
        }
        Log.i("===========", "=========发送加好友请求");
        SendApply sendApply = new SendApply();
        sendApply.setApplyId(account);
        sendApply.setApplyState(1);
        if (presenter != null) {
            Log.i("===========", "=========发送加好友请求  presenter");
            isAddFriendNet = true;
            presenter.addFriend(SPUtil.getToken(), sendApply);
        }
    }

    /**
     * On code 200, chat type "0" stores myState 2 and "1" stores myState 1; any other type leaves
     * it unchanged. The handler then redraws from the updated record. Other codes only show the
     * server message in a toast.
     */
    @Override
    public void showState(BaseModel baseModel, MatchState state) {
        if (mLoadDialog != null) {
            mLoadDialog.dismissLoading();
        }
        if (baseModel.getCode() == 200) {
            result_match_tip_tv.setText(getResources().getString(R.string.select_wait_str));
            switch (state.getChatType()) {
                case "0":
                    matchHistoryModel.setMyState(2);
                    break;
                case "1":
                    matchHistoryModel.setMyState(1);
                    break;
            }
            DaoUtils.getInstanceMatchHistory().updateMatchHistoryModel(matchHistoryModel);
            handler.sendEmptyMessage(1);
        } else {
            ToastUitl.showToastImg(baseModel.getMsg(), "toast_failed");
        }
    }

    /**
     * On success the record is re-read and redrawn; the handler's friend check then decides
     * whether the friend panel appears.
     */
    @Override
    public void showAddFriend(BaseModel baseModel) {
        isAddFriendNet = false;
        if (baseModel.getCode() == 200) {
            matchHistoryModel = DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(account);
            handler.sendEmptyMessage(1);
        } else {
            ToastUitl.showShort(baseModel.getMsg());
        }
    }

    /**
     * Any presenter failure clears the in-flight flag, hides the loading dialog and re-enables
     * both choice buttons so the user can try again.
     */
    @Override
    public void showError(String errorMsg) {
        isAddFriendNet = false;
        if (mLoadDialog != null) {
            mLoadDialog.dismissLoading();
        }
        if (!result_match_refuse_iv.isClickable()) {
            result_match_refuse_iv.setClickable(true);
        }
        if (!result_match_continue_iv.isClickable()) {
            result_match_continue_iv.setClickable(true);
        }
    }

    /**
     * Switches the result area to the "already friends" panel and loads both avatars. A URL
     * containing "http" is loaded directly; any other non-empty value is passed through
     * OSSUtils.getCompressUrl, and an exception there leaves that avatar unloaded.
     */
    private void setFriendView() {
        match_chat_add_tv.setClickable(false);
        match_chat_add_tv.setBackgroundResource(R.drawable.item_match_continue_bg);
        result_match_tip_tv.setText(getResources().getString(R.string.chat_already_friend_str));
        result_match_tip_tv.setTextColor(ContextCompat.getColor(MatchChatActivity.this, R.color.c_FF5698));
        result_friend_ll.setVisibility(View.VISIBLE);
        result_match_result_ll.setVisibility(View.GONE);
        result_match_refuse_ll.setVisibility(View.GONE);
        result_match_continue_ll.setVisibility(View.GONE);
        String otherPortrait = matchHistoryModel.getPortrait();
        if (!TextUtils.isEmpty(otherPortrait)) {
            if (otherPortrait.contains("http") || otherPortrait.contains("https")) {
                Glide.with(MatchChatActivity.this)
                        .load(new MyGlideUrl(otherPortrait))
                        .placeholder(R.mipmap.head_default)
                        .into(result_friend_other_ci);
            } else {
                try {
                    String url = OSSUtils.getCompressUrl(otherPortrait);
                    Glide.with(MatchChatActivity.this)
                            .load(new MyGlideUrl(url))
                            .placeholder(R.mipmap.head_default)
                            .into(result_friend_other_ci);
                } catch (Exception e) {
                }
            }
        }

        String myPortrait = SPUtil.getHeadImg();
        if (!TextUtils.isEmpty(myPortrait)) {
            if (myPortrait.contains("http") || myPortrait.contains("https")) {
                Glide.with(MatchChatActivity.this)
                        .load(new MyGlideUrl(myPortrait))
                        .placeholder(R.mipmap.head_default)
                        .into(result_friend_my_ci);
            } else {
                try {
                    String url = OSSUtils.getCompressUrl(myPortrait);
                    Glide.with(MatchChatActivity.this)
                            .load(new MyGlideUrl(url))
                            .placeholder(R.mipmap.head_default)
                            .into(result_friend_my_ci);
                } catch (Exception e) {
                }
            }
        }
    }

}
