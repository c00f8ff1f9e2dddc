/*
 * Runs a one-minute search for a chat partner. The first onResume posts CONTINUE, which asks the
 * presenter for a match. showError and any non-match answer post another CONTINUE 3 s later, so
 * the searches form a chain on the main-thread handler. The countdown's ticks set two flags that
 * the handler reads: isMatchVest switches the search to findMatchingVestUser, and isStopNetWork
 * ends the chain. A match posts SUCCESS and stores a history record, then opens the chat 2 s
 * later. If the countdown ends first, OUT_TIME shows failure and the activity closes 2 s later.
 */
package com.daltatix.bonbon.UI.play.onlinematch.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.IM.impl.NimUIKitImpl;
import com.daltatix.bonbon.Model.MatchUser;
import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.MatchPresenter;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.MatchContract;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.db.DaoUtils;

public class MatchActivity extends BaseActivity<MatchPresenter> implements MatchContract.View {
    /**
     * These are the handler's message codes. CONTINUE runs one search, SUCCESS and OUT_TIME show
     * the result text, and the two *_INTENT codes act 2 s after that.
     */
    private static final int CONTINUE = 0;
    private static final int SUCCESS = 1;
    private static final int OUT_TIME = 2;
    private static final int SUCCESS_READY = 3;
    private static final int OUT_TIME_READY = 4;
    private static final int SUCCESS_INTENT = 5;
    private static final int OUT_TIME_INTENT = 6;

    /**
     * Counts 60 s in 1 s ticks. It is cancelled and set to null on success and in onDestroy, so
     * onFinish cannot post OUT_TIME after either.
     */
    private CountDownTimer timer;
    /**
     * The partner sex read from the "matchingSex" extra, defaulting to 0. It is passed as the
     * third argument to both presenter searches.
     */
    private int matchingSex;
    private MatchUser matchUser;
    /**
     * Set once fewer than 30 whole seconds remain and never cleared, so every later search uses
     * the vest variant.
     */
    private boolean isMatchVest;
    /**
     * Set once fewer than 5 seconds remain. After that, CONTINUE shows a toast instead of
     * searching, so no further retry is queued.
     */
    private boolean isStopNetWork;
    /**
     * Ensures only the first onResume starts the search chain.
     */
    private boolean isPollingStarted;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.match_result_tv)
    TextView match_result_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.match_time_ll)
    LinearLayout match_time_ll;
    @BindView(R.id.match_result_next_tv)
    TextView match_result_next_tv;

    /**
     * Created during field initialisation on the thread that builds the activity, so messages and
     * the flags it reads are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // onDestroy sets the field to null, but delayed messages already queued are still
            // delivered. This check makes them do nothing instead of touching views or calling
            // finish again.
            if (handler == null) return;
            switch (msg.what) {
                case CONTINUE:
                    if (mPresenter != null) {
                        // While not stopped, each search's reply comes back through
                        // showMatchingUser or showError, and either of those may queue the next
                        // CONTINUE.
                        if (!isStopNetWork) {
                            if (isMatchVest) {
                                mPresenter.findMatchingVestUser(SPUtil.getToken(), SPUtil.getSex(), matchingSex);
                            } else {
                                mPresenter.findMatchingUser(SPUtil.getToken(), SPUtil.getSex(), matchingSex);
                            }
                        } else {
                            ToastUitl.showShort("已停止匹配");
                        }
                    }
                    break;

                case SUCCESS:
                    // Cancelling here stops onFinish from also posting OUT_TIME after a match has
                    // been shown.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    if (mPresenter == null) mPresenter = null;
                    // The 2 s delay leaves the success text on screen before the chat opens.
                    handler.sendEmptyMessageDelayed(SUCCESS_INTENT, 2000);
                    match_result_next_tv.setVisibility(View.VISIBLE);
                    match_result_next_tv.setText(MatchActivity.this.getResources().getString(R.string.online_success_str));
                    match_result_tv.setText(MatchActivity.this.getResources().getString(R.string.online_match_success_tip_str));
                    match_time_ll.setVisibility(View.INVISIBLE);
                    break;

                case OUT_TIME:
                    // Closes the screen 2 s after the failure text appears.
                    handler.sendEmptyMessageDelayed(OUT_TIME_INTENT, 2000);
                    match_result_next_tv.setVisibility(View.VISIBLE);
                    match_result_next_tv.setText(MatchActivity.this.getResources().getString(R.string.online_fail_str));
                    match_result_tv.setText(MatchActivity.this.getResources().getString(R.string.online_match_fail_tip_str));
                    match_time_ll.setVisibility(View.INVISIBLE);
                    break;

                case SUCCESS_INTENT:
                    // matchUser is assigned in showMatchingUser right before SUCCESS is posted, on
                    // the same thread, so it is set before this runs 2 s later.
                    NimUIKitImpl.startMatchChatSession(MatchActivity.this, matchUser.getId());
                    finish();
                    break;

                case OUT_TIME_INTENT:
                    finish();
                    break;

            }
        }
    };

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_match;
    }

    @Override
    protected void initView() {
        StatusUtils.overlayMode(mContext, true);
        // With no extra, matchingSex is 0.
        matchingSex = getIntent().getIntExtra("matchingSex", 0);
        // Looks up the platform status_bar_height dimen by name. A result of 0 means it was not
        // found, and the back button's margin stays unchanged.
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) back.getLayoutParams();
            // Offsets the back button's top margin by the status bar height in pixels.
            topParams.setMargins(0, getResources().getDimensionPixelSize(statusBarHeightId), 0, 0);
        }

        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (time_tv != null) {
                    // Integer division floors the value, so 29 999 ms gives 29. That means vest
                    // mode begins on the first tick showing 29, and the stop flag is set on the
                    // tick showing 4.
                    long time = millisUntilFinished / 1000;
                    String times = String.valueOf(time);
                    if (time < 30) {
                        isMatchVest = true;
                    }
                    if (time < 5) {
                        isStopNetWork = true;
                    }
                    time_tv.setText(times);
                }
            }

            @Override
            public void onFinish() {
                // Posts OUT_TIME only while the activity has not been destroyed.
                if (handler != null) handler.sendEmptyMessage(OUT_TIME);
            }
        }.start();

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String error) {
        if (mLoadDialog != null) mLoadDialog.dismissLoading();
        // Retries the search 3 s after an error. The flags read in CONTINUE decide whether that
        // retry actually calls the server.
        handler.sendEmptyMessageDelayed(CONTINUE, 3000);
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        // Ignores a click that NoDoubleClickUtils reports as a double click.
        if (NoDoubleClickUtils.isDoubleClick()) return;
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void showMatchingUser(BaseModel<MatchUser> baseModel) {
        // Only code 200 with data counts as a match. matchUser is read before SUCCESS is posted, so
        // the UI does not switch when data is null.
        if (baseModel.getCode() == 200) {
            matchUser = baseModel.getData();
            if (matchUser == null) return;
            handler.sendEmptyMessage(SUCCESS);
            // Looks up any earlier history record for this partner's id.
            MatchHistoryModel model = DaoUtils.getInstanceMatchHistory().queryMatchHistoryModel(matchUser.getId());
            if (model != null) {
                long time = System.currentTimeMillis();
                long mills = model.getCreateTime() + (1000 * 60 * 7); //已当前时间为记录时间，则7分钟后恢复状态
                // A record created at time t is reset once now is at least t + 420 000 ms.
                // Resetting clears both states to 0, restamps it with the current time and wipes
                // the P2P chat history with that account. A younger record keeps its states.
                if (mills <= time) {
                    model.setCreateTime(time);
                    model.setState(0);
                    model.setMyState(0);
                    NIMClient.getService(MsgService.class).clearChattingHistory(matchUser.getId(), SessionTypeEnum.P2P);
                }
            } else {
                // A first match with this partner gets a fresh record stamped now with both states
                // 0.
                model = new MatchHistoryModel();
                model.setCreateTime(System.currentTimeMillis());
                model.setState(0);
                model.setMyState(0);
            }
            // These profile fields are overwritten on every match, whether the record is new,
            // reset or kept.
            model.setAccount(matchUser.getId());
            model.setSex(matchUser.getSex());
            // Labels are stored as Gson JSON. A null or empty list stores an empty string.
            if (matchUser.getUserLabels() != null && matchUser.getUserLabels().size() > 0) {
                model.setTables(new Gson().toJson(matchUser.getUserLabels()));
            } else {
                model.setTables("");
            }
            model.setPortrait(matchUser.getPortrait());
            model.setIsMute(matchUser.isMute());
            model.setIsRed(false);
            // The record, new or reused, is written back through updateMatchHistoryModel.
            DaoUtils.getInstanceMatchHistory().updateMatchHistoryModel(model);

            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(1000);
        } else {
            // Code 40001 retries without a toast. Every other non-200 code shows the server
            // message and then retries.
            if (baseModel.getCode() != 40001) {
                ToastUitl.showToastImg(baseModel.getMsg(), "toast_failed");
            }
            handler.sendEmptyMessageDelayed(CONTINUE, 3000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume posts a CONTINUE, so polling starts on first show; the chain keeps
        // running while the screen is away, so later resumes do not start another one.
        if (!isPollingStarted) {
            isPollingStarted = true;
            handler.sendEmptyMessage(CONTINUE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter = null;
        // Stops the countdown so onFinish cannot post OUT_TIME after destruction.
        if (timer != null) timer.cancel();
        timer = null;
        // Queued messages still arrive after this line but return early in handleMessage.
        handler = null;
    }
}
