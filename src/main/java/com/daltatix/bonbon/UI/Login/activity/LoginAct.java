/*
 * Runs a chat-style phone login and sign-up screen. Each step adds text bubbles, the user's own
 * entries and button rows to one RecyclerView list, and a single input field at the bottom takes
 * the answer. The flag field holds the current step and decides what the confirm button, the row
 * buttons and countdown ticks do. The presenter callbacks move it forward: showSmsCode,
 * showLoginSms, showinvitationCode, showCountDown and showError. A successful SMS login stores the
 * returned credentials and logs into the IM SDK before opening MainActivity; an unregistered
 * number goes through invitation-code and profile steps, and the profile result comes back as an
 * event-bus event.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.daltatix.bonbon.AppManager.DemoCache;
import com.daltatix.bonbon.AppManager.Preferences;
import com.daltatix.bonbon.AppManager.UserPreferences;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Model.bean.HttpResult;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.Model.bean.InvitationBean;
import com.daltatix.bonbon.Model.bean.LoginIndexBean;
import com.daltatix.bonbon.Model.bean.LoginIndexMultipleItem;
import com.daltatix.bonbon.Model.bean.Register;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventRegister;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.adapter.LoginAdapter;
import com.daltatix.bonbon.UI.Login.presenter.Contract.LoginMainContract;
import com.daltatix.bonbon.UI.Login.presenter.LoginMainPresenter;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.Util.NotificationsUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.Util.status.StatusUtils;
import com.daltatix.bonbon.View.dialog.DialogCommon;
import com.daltatix.bonbon.View.dialog.DialogRule;
import com.daltatix.bonbon.View.dialog.DialogWelcomeCommon;
import com.daltatix.bonbon.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of LoginMainContract: onClick and the row-button listener send requests
 * through the inherited mPresenter, and the show* methods receive the results. Many steps remove
 * the last list item on the assumption that it is the current button row, so a new step must leave
 * a button row last before the user can click again.
 */
public class LoginAct extends BaseActivity<LoginMainPresenter> implements LoginMainContract.View {
    /**
     * The one input field, reused in turn for the phone number, the SMS code and the invitation
     * code; only its hint changes between steps.
     */
    @BindView(R.id.et_txt)
    EditText etTxt;
    /**
     * Container of the input field. It is hidden in steps that are answered only with row buttons,
     * and it also serves as the Context used to fetch the input method service.
     */
    @BindView(R.id.bottom)
    RelativeLayout bottom;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Backing items for the chat list, passed to LoginAdapter in initAdapter. Every change here is
     * followed by notifyDataSetChanged so the list redraws. Item type 1 is a text bubble, 2 is a
     * button row (btLeft/btRight) and 3 is the user's own entry.
     */
    private List<LoginIndexMultipleItem> list = new ArrayList<>();
    private LoginAdapter adapter;
    /**
     * Values used: empty for phone entry, "smsCode" once a code was sent, "register" for an
     * unregistered number, "code" after a valid invitation code, and "userInfo" after the profile
     * event.
     */
    private String flag;//当前流程步骤
    /**
     * Set in the phone step and reused for the SMS login request, for resending the code and as
     * the extra passed to HeadNickAct.
     */
    private String phone;//手机号
    /**
     * Set only when showinvitationCode succeeds; the "code" step passes it to HeadNickAct, and the
     * direct-entry path passes "" instead.
     */
    private String invitationUserId;//邀请人的用户id

    @Override
    protected int getLayout() {
        return R.layout.act_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    @SuppressLint("HandlerLeak")
    protected void initView() {
        StatusUtils.overlayMode(this, true);
        // The dialog is built on every start but shown only when notification permission is off.
        DialogWelcomeCommon dialogCommon = new DialogWelcomeCommon(mContext, "检测到您没有打开通知权限，是否去打开", "", "", true, true);
        if (!NotificationsUtils.isPermissionOpen(this)) {
            dialogCommon.show();
            dialogCommon.setOnCallBack(v -> {
                Intent intent = new Intent();
                // NEW_TASK is set so the settings screen starts as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // On KITKAT and later the intent targets this app's system details page,
                // identified by a "package" Uri built from getPackageName().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                startActivity(intent);
            });
        }
        //隐私协议
        if (TextUtils.isEmpty(SPUtil.getString("agree_use"))) {
            DialogRule dialogRule = new DialogRule(this);
            dialogRule.show();
            dialogRule.setOnCallBack(new DialogRule.CallBack() {
                @Override
                public void agree() {
                    SPUtil.putString("agree_use", "agree");
                }

                @Override
                public void noAgree() {
                    // After a refusal a notice dialog is shown, with only its left button
                    // labelled.
                    DialogCommon dialogCommon = new DialogCommon(mContext, "需要你的同意我们才能提供服务哦！", "", "知道了", "", false, false);
                    dialogCommon.show();
                    dialogCommon.setOnCallBack(new DialogCommon.CallBack() {
                        @Override
                        public void onLeftClick(View v) {
                            // Reopening the rule dialog makes the user go back and forth between
                            // the two dialogs until they agree; the right button does nothing.
                            dialogRule.show();
                        }

                        @Override
                        public void onRightClick(View v) {
                        }
                    });
                }
            });
        }
        // Seeds the list with the first text bubble; initAdapter runs afterwards so the adapter
        // starts with this item.
        LoginIndexBean loginIndexBean = new LoginIndexBean();
        loginIndexBean.txt = getString(R.string.login1);
        list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第一条文案
        initAdapter();
    }

    /**
     * The confirm button next to the input field; what it submits depends on flag. In the "code"
     * and "userInfo" steps no branch matches, and the input field is hidden in those steps anyway.
     */
    @OnClick({R.id.sure})
    public void onClick(View v) {
        if (v.getId() == R.id.sure) {
            // Phone step: reads the number and sends a code request.
            if (TextUtils.isEmpty(flag)) {//获取验证码
                phone = etTxt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUitl.showShort("请输入手机号");
                    return;
                }
                //测试账号直接用固定验证码登录
                if (phone.equals("13000000000") || StringUtils.isAPPUser(phone)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) bottom.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); // 隐藏软键盘
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.txt = phone;
                    list.add(new LoginIndexMultipleItem(3, loginIndexBean));//手机号条目
                    SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
                    smsCodeRequest.phone = phone;
                    smsCodeRequest.smsCode = "666666";
                    mPresenter.getLoginSms(smsCodeRequest);
                } else if (StringUtils.isMobile(phone)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); // 隐藏软键盘
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.txt = phone;
                    list.add(new LoginIndexMultipleItem(3, loginIndexBean));//手机号条目
                    recycleView.scrollToPosition(list.size() - 1);
                    adapter.notifyDataSetChanged();
                    mLoadDialog.showLoading();
                    mPresenter.getSmsCodeData(phone);
                    // Clearing the field lets the same input take the SMS code next.
                    etTxt.setText("");
                } else {
                    ToastUitl.showTip("此号码非手机号，请检查后重试");
                }
            } else if (TextUtils.equals(flag, "smsCode")) {//提交验证码
                if (TextUtils.isEmpty(etTxt.getText().toString())) {
                    ToastUitl.showShort("请输入验证码");
                    return;
                }
                SmsCodeRequest smsCodeRequest = new SmsCodeRequest();
                smsCodeRequest.phone = phone;
                smsCodeRequest.smsCode = etTxt.getText().toString();
                // The keyboard is hidden before the request so the reply bubbles are not covered.
                InputMethodManager inputMethodManager = (InputMethodManager) bottom.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); // 隐藏软键盘
                mPresenter.getLoginSms(smsCodeRequest);
                etTxt.setText("");
            } else if (TextUtils.equals(flag, "register")) {//提交邀请码
                String invitationCode = etTxt.getText().toString();
                if (TextUtils.isEmpty(invitationCode)) {
                    ToastUitl.showShort("请输入邀请码");
                    return;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) bottom.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0); // 隐藏软键盘
                // Removes the current button row (the give-up row shown next to the input) before
                // echoing the code as a user entry.
                list.remove(list.size() - 1);//去除按钮级
                LoginIndexBean loginIndexBean = new LoginIndexBean();
                loginIndexBean.txt = "我的邀请码是：" + invitationCode;
                list.add(new LoginIndexMultipleItem(3, loginIndexBean));//我的邀请码条目
                recycleView.scrollToPosition(list.size() - 1);
                adapter.notifyDataSetChanged();
                // The echo shows the code as typed, but the request sends it trimmed and
                // upper-cased: " ab12 " is shown as typed and sent as "AB12".
                mPresenter.invitationCode(invitationCode.trim().toUpperCase());
            }

        }
    }

    @Override
    public void showLoginPass(HttpResult<Register.DataBean> registerBean) {
    }

    @Override
    public void showverifySmsCode(SmsCode verifySmsCode) {
    }

    /**
     * Result of the invitation-code lookup. On code 200 the flow moves to "code"; otherwise it
     * stays in "register" and offers a way to give up.
     */
    @Override
    public void showinvitationCode(BaseModel<InvitationBean> invitationCode) {
        if (invitationCode.code == 200) {
            // In "code" only the right row button acts (it opens HeadNickAct with the inviter id),
            // so the input field is hidden.
            flag = "code";
            invitationUserId = invitationCode.data.userId;
            bottom.setVisibility(View.GONE);
            // Posting bubbles with growing delays (800, 1600, 2600 ms) makes them appear one after
            // another like chat messages. Each runnable scrolls to the new last position before
            // notifying.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.txt = getString(R.string.register5);
                    list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第一条文案
                    recycleView.scrollToPosition(list.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }, 800);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.txt = getString(R.string.register6);
                    list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第二条文案
                    recycleView.scrollToPosition(list.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }, 1600);
            // Button row whose right button ("现在就去", go now) is handled by the "code" branch of
            // the btn_right listener.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.btLeft = "";
                    loginIndexBean.btRight = "现在就去";
                    loginIndexBean.btRightEnable = true;
                    list.add(new LoginIndexMultipleItem(2, loginIndexBean));//第三条按钮
                    recycleView.scrollToPosition(list.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }, 2600);
        } else {
            // Lookup failed. flag stays "register" and the input stays visible for another try.
            // The re-added row's "不想填邀请码了" (give up) button is handled by the register branch of
            // btn_right, and onClick later removes this same row when a new code is submitted.
            ToastUitl.showTip("没有找到这个邀请码，请检查后再输入");
            etTxt.setText("");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.btLeft = "";
                    loginIndexBean.btRight = "不想填邀请码了";
                    loginIndexBean.btRightEnable = true;
                    list.add(new LoginIndexMultipleItem(2, loginIndexBean));//按钮级
                    recycleView.scrollToPosition(list.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }, 800);
        }
    }

    /**
     * Result of the SMS code request; it always dismisses the loading dialog shown by onClick or
     * the resend button.
     */
    @Override
    public void showSmsCode(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            // flag switches at once, so the next confirm click submits a code even before the
            // delayed bubbles appear.
            flag = "smsCode";
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.txt = "已发送至 " + phone + " ，请注意查收6位验证码";
                    list.add(new LoginIndexMultipleItem(1, loginIndexBean));//已发送至条目
                    recycleView.scrollToPosition(list.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }, 800);
            // The hint changes immediately while the bubbles follow after 800 and 1600 ms.
            etTxt.setHint("请输入验证码");
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.btLeft = "手机号输错了";
                    loginIndexBean.btRight = "重新获取";
                    // The right button ("重新获取", resend) starts disabled; showCountDown relabels it
                    // on each tick and enables it when the count reaches zero.
                    loginIndexBean.btRightEnable = false;
                    list.add(new LoginIndexMultipleItem(2, loginIndexBean));//按钮级
                    recycleView.scrollToPosition(list.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }, 1600);
            // Starts the presenter's countdown, which reports each remaining value through
            // showCountDown.
            mPresenter.getCountDown();
        } else if (smsCode.getCode() == 1007) {
            ToastUitl.showTip("封号了");
            //用户封号
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.btLeft = "手机号输错了";
                    loginIndexBean.btRight = "重新获取";
                    list.add(new LoginIndexMultipleItem(2, loginIndexBean));//按钮级
                    recycleView.scrollToPosition(list.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }, 800);
        } else {
            ToastUitl.showTip(smsCode.getMsg());
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.btLeft = "手机号输错了";
                    loginIndexBean.btRight = "重新获取";
                    list.add(new LoginIndexMultipleItem(2, loginIndexBean));//按钮级
                    recycleView.scrollToPosition(list.size() - 1);
                    adapter.notifyDataSetChanged();
                }
            }, 800);
        }
    }


    /**
     * Rewrites the right label of the last list item with the formatted countdown text. For
     * example, countTime 42 formats R.string.text_get_verification_code_again with 42; at 0 the
     * label becomes the plain resend text.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void showCountDown(int countTime) {
        // Ticks count only during phone entry or the code step; in "register" and later steps they
        // leave the rows of those steps unchanged.
        if (TextUtils.isEmpty(flag) || TextUtils.equals(flag, "smsCode")) {
            LoginIndexBean loginIndexBean = list.get(list.size() - 1).getData();
            loginIndexBean.btRight = getString(R.string.text_get_verification_code_again, countTime);
            loginIndexBean.btRightEnable = false;
            adapter.notifyDataSetChanged();
            if (countTime == 0) {
                loginIndexBean.btRight = "重新获取";
                adapter.notifyDataSetChanged();
                loginIndexBean.btRightEnable = true;
            }
        }

    }

    /**
     * Result of submitting the SMS code. Code 200 logs in, 1005 starts sign-up, and anything else
     * only shows the server message, leaving flag and the list as they were.
     */
    @Override
    public void showLoginSms(Register register) {
        mLoadDialog.dismissLoading();
        if (register.getCode() == 200) {
            // The phone, API token, IM token and IM account id are all stored before the IM login,
            // so later screens can read them even if that login fails.
            SPUtil.setPhone(register.getData().getPhone());
            SPUtil.setToken(register.getData().getToken());
            SPUtil.setImToken(register.getData().getImToken());
            SPUtil.setAccid(register.getData().getAccid());
            login(register.getData().getImToken(), register.getData().getAccid());
        } else if (register.getCode() == 1005) {//1005是用户未注册
            // Code 1005: removes the last item (normally the wrong-number/resend row) and hides
            // the input field, because sign-up is answered with buttons.
            list.remove(list.size() - 1);//去除按钮级
            bottom.setVisibility(View.GONE);
            if (list == null) {
                return;
            } else {
                // Four explanation bubbles at 800, 1600, 3200 and 4000 ms, then the choice row at
                // 4800 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LoginIndexBean loginIndexBean = new LoginIndexBean();
                        loginIndexBean.txt = getString(R.string.register1);
                        list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第一条文案
                        recycleView.scrollToPosition(list.size() - 1);
                        adapter.notifyDataSetChanged();
                    }
                }, 800);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LoginIndexBean loginIndexBean = new LoginIndexBean();
                        loginIndexBean.txt = getString(R.string.register2);
                        list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第二条文案
                        recycleView.scrollToPosition(list.size() - 1);
                        adapter.notifyDataSetChanged();
                    }
                }, 1600);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LoginIndexBean loginIndexBean = new LoginIndexBean();
                        loginIndexBean.txt = getString(R.string.register3);
                        list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第三条文案
                        recycleView.scrollToPosition(list.size() - 1);
                        adapter.notifyDataSetChanged();
                    }
                }, 3200);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LoginIndexBean loginIndexBean = new LoginIndexBean();
                        loginIndexBean.txt = getString(R.string.register4);
                        list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第四条文案
                        recycleView.scrollToPosition(list.size() - 1);
                        adapter.notifyDataSetChanged();
                    }
                }, 4000);
                //未注册的按钮
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LoginIndexBean loginIndexBean = new LoginIndexBean();
                        loginIndexBean.btLeft = "去填邀请码";
                        loginIndexBean.btRight = "直接入场";
                        loginIndexBean.btRightEnable = true;
                        list.add(new LoginIndexMultipleItem(2, loginIndexBean));//第五条按钮
                        if (recycleView != null) {
                            recycleView.scrollToPosition(list.size() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 4800);
                // flag is set right away, before any delayed row appears, so row clicks are read
                // as "register" from this point on.
                flag = "register";

            }
        } else {
            ToastUitl.showTip(register.getMsg());
        }
    }

    /**
     * Both row buttons are handled in one listener. Decisions use flag and the labels on the last
     * list item, not the clicked position, so only the newest row's labels matter.
     */
    private void initAdapter() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LoginAdapter(list);
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            switch (view.getId()) {
                // Left button: enter an invitation code, go on without one, skip the profile, or
                // retype the phone number, depending on flag and label.
                case R.id.btn_left:
                    if (TextUtils.equals(flag, "register")) {
                        LoginIndexBean loginIndexBean = list.get(list.size() - 1).getData();
                        // Switches to invitation entry: shows the input with an invitation hint,
                        // swaps the button row for a user entry, then posts a prompt and a give-up
                        // row.
                        if (TextUtils.equals("去填邀请码", loginIndexBean.btLeft)) {
                            bottom.setVisibility(View.VISIBLE);
                            etTxt.setHint("请输入邀请码");
                            list.remove(list.size() - 1);//去除按钮级
                            LoginIndexBean loginIndexBean1 = new LoginIndexBean();
                            loginIndexBean1.txt = "去填邀请码";
                            list.add(new LoginIndexMultipleItem(3, loginIndexBean1));
                            recycleView.scrollToPosition(list.size() - 1);
                            adapter.notifyDataSetChanged();
                            //显示文案
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                                    loginIndexBean.txt = getString(R.string.code);
                                    list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第一条文案
                                    recycleView.scrollToPosition(list.size() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 800);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                                    loginIndexBean.btLeft = "";
                                    loginIndexBean.btRight = "不想填邀请码了";
                                    loginIndexBean.btRightEnable = true;
                                    list.add(new LoginIndexMultipleItem(2, loginIndexBean));//第二条按钮
                                    recycleView.scrollToPosition(list.size() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 1600);
                        }
                    }
                    // Read again from the list, so after the block above has replaced the last
                    // item with a user entry (btLeft unset), this check no longer matches on the
                    // same click.
                    if (TextUtils.equals(flag, "register")) {
                        LoginIndexBean loginIndexBean = list.get(list.size() - 1).getData();
                        // Left "现在就去" comes from the rows built after direct entry or giving up,
                        // and opens HeadNickAct with no inviter id.
                        if (TextUtils.equals("现在就去", loginIndexBean.btLeft)) {
                            getIntent(HeadNickAct.class, phone, "");
                        }
                    } else if (TextUtils.equals(flag, "userInfo")) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // CLEAR_TASK with NEW_TASK drops this login screen from the back stack, so
                        // Back cannot return to it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {//手机号输错了，重新输入
                        flag = "";
                        list.remove(list.size() - 1);//去除按钮级
                        LoginIndexBean loginIndexBean = new LoginIndexBean();
                        loginIndexBean.txt = getString(R.string.login2);
                        list.add(new LoginIndexMultipleItem(1, loginIndexBean));
                        recycleView.scrollToPosition(list.size() - 1);
                        adapter.notifyDataSetChanged();
                        etTxt.setHint("请输入手机号");
                        etTxt.requestFocus();
                    }
                    break;
                // Right button: proceed with the inviter, choose an entry path, open full profile
                // editing, or resend the code.
                case R.id.btn_right:
                    //填完邀请码之后去头像昵称页面
                    if (TextUtils.equals(flag, "code")) {
                        getIntent(HeadNickAct.class, phone, invitationUserId);
                    } else if (TextUtils.equals(flag, "register")) {
                        // The last item's labels are read once; the three label checks below all
                        // test this same bean, so at most one of them runs per click.
                        LoginIndexBean loginIndexBean = list.get(list.size() - 1).getData();
                        if (TextUtils.equals("直接入场", loginIndexBean.btRight)) {
                            list.remove(list.size() - 1);//去除按钮级
                            LoginIndexBean loginIndexBean1 = new LoginIndexBean();
                            loginIndexBean1.txt = "直接入场";
                            list.add(new LoginIndexMultipleItem(3, loginIndexBean1));
                            recycleView.scrollToPosition(list.size() - 1);
                            adapter.notifyDataSetChanged();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                                    loginIndexBean.txt = getString(R.string.register5);
                                    list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第一条文案
                                    recycleView.scrollToPosition(list.size() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 800);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                                    loginIndexBean.txt = getString(R.string.register6);
                                    list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第二条文案
                                    recycleView.scrollToPosition(list.size() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 1600);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                                    loginIndexBean.btLeft = "现在就去";
                                    loginIndexBean.btRight = "我好像有邀请码";
                                    loginIndexBean.btRightEnable = true;
                                    list.add(new LoginIndexMultipleItem(2, loginIndexBean));//第三条按钮
                                    recycleView.scrollToPosition(list.size() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 2600);
                        }
                        // Reopens invitation entry from the direct-entry row, the same steps as
                        // the left-button invitation path.
                        if (TextUtils.equals("我好像有邀请码", loginIndexBean.btRight)) {
                            bottom.setVisibility(View.VISIBLE);
                            etTxt.setHint("请输入邀请码");
                            list.remove(list.size() - 1);//去除按钮级
                            LoginIndexBean loginIndexBean1 = new LoginIndexBean();
                            loginIndexBean1.txt = "去填邀请码";
                            list.add(new LoginIndexMultipleItem(3, loginIndexBean1));
                            recycleView.scrollToPosition(list.size() - 1);
                            adapter.notifyDataSetChanged();
                            //显示文案
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                                    loginIndexBean.txt = getString(R.string.code);
                                    list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第一条文案
                                    recycleView.scrollToPosition(list.size() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 800);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                                    loginIndexBean.btLeft = "";
                                    loginIndexBean.btRight = "不想填邀请码了";
                                    loginIndexBean.btRightEnable = true;
                                    list.add(new LoginIndexMultipleItem(2, loginIndexBean));//第二条按钮
                                    recycleView.scrollToPosition(list.size() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 1600);
                        }
                        // Giving up on the code hides the input, clears its hint and posts the
                        // same go-now/have-a-code row as direct entry.
                        if (TextUtils.equals("不想填邀请码了", loginIndexBean.btRight)) {
                            bottom.setVisibility(View.GONE);
                            etTxt.setHint("");
                            list.remove(list.size() - 1);//去除按钮级
                            LoginIndexBean loginIndexBean1 = new LoginIndexBean();
                            loginIndexBean1.txt = "不想填邀请码了";
                            list.add(new LoginIndexMultipleItem(3, loginIndexBean1));
                            recycleView.scrollToPosition(list.size() - 1);
                            adapter.notifyDataSetChanged();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                                    loginIndexBean.txt = getString(R.string.register5);
                                    list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第一条文案
                                    recycleView.scrollToPosition(list.size() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 800);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                                    loginIndexBean.txt = getString(R.string.register6);
                                    list.add(new LoginIndexMultipleItem(1, loginIndexBean));//第二条文案
                                    recycleView.scrollToPosition(list.size() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 1600);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                                    loginIndexBean.btLeft = "现在就去";
                                    loginIndexBean.btRight = "我好像有邀请码";
                                    loginIndexBean.btRightEnable = true;
                                    list.add(new LoginIndexMultipleItem(2, loginIndexBean));//第三条按钮
                                    recycleView.scrollToPosition(list.size() - 1);
                                    adapter.notifyDataSetChanged();
                                }
                            }, 2600);
                        }
                    } else if (TextUtils.equals(flag, "userInfo")) {
                        getIntent(CreateInfoActivity.class);
                    } else {//重新获取验证码
                        flag = "";
                        list.remove(list.size() - 1);//去除按钮级
                        etTxt.setText("");
                        mLoadDialog.showLoading();
                        mPresenter.getSmsCodeData(phone);
                    }
                    break;
            }

        });
    }

    /**
     * Delivered on the main thread, so the list and views can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event != null) {
            switch (event.getCode()) {
                // Carries an EventRegister with the chosen name and avatar. The removed last item
                // is whatever button row was current when the profile screen opened.
                case 24:
                    EventRegister eventRegister = (EventRegister) event.getData();
                    list.remove(list.size() - 1);//去除按钮级
                    LoginIndexBean loginIndexBean = new LoginIndexBean();
                    loginIndexBean.txt = eventRegister.getName();
                    loginIndexBean.head = eventRegister.getHead();
                    list.add(new LoginIndexMultipleItem(3, loginIndexBean));//昵称条目
                    recycleView.scrollToPosition(list.size() - 1);
                    adapter.notifyDataSetChanged();
                    // Echoes the avatar as its own entry at 800 ms, then a bubble at 1600 ms and
                    // the skip/fill-in row at 2400 ms.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            LoginIndexBean loginIndexBean = new LoginIndexBean();
                            loginIndexBean.head = eventRegister.getHead();
                            list.add(new LoginIndexMultipleItem(3, loginIndexBean));//头像条目
                            recycleView.scrollToPosition(list.size() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }, 800);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            LoginIndexBean loginIndexBean = new LoginIndexBean();
                            loginIndexBean.txt = getString(R.string.register7);
                            list.add(new LoginIndexMultipleItem(1, loginIndexBean));//文案
                            recycleView.scrollToPosition(list.size() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }, 1600);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            LoginIndexBean loginIndexBean = new LoginIndexBean();
                            loginIndexBean.btLeft = "我懒,先不填了";
                            loginIndexBean.btRight = "我要填完整的";
                            loginIndexBean.btRightEnable = true;
                            list.add(new LoginIndexMultipleItem(2, loginIndexBean));//按钮级
                            recycleView.scrollToPosition(list.size() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }, 2400);
                    // "userInfo" routes the next row clicks to MainActivity (left) or
                    // CreateInfoActivity (right).
                    flag = "userInfo";
                    break;
            }
        }
    }

    /**
     * Returns true; onEvent depends on this activity being registered on the event bus.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Logs into the IM SDK with the credentials returned by the SMS login; LoginInfo takes the
     * account first and the token second. All three callback outcomes store the account, save the
     * login info, set up notifications, open MainActivity and finish.
     */
    private void login(String token, String accid) {
        LoginInfo info = new LoginInfo(accid, token);
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                DemoCache.setAccount(accid);
                saveLoginInfo(accid, token);
                // 初始化消息提醒
                initNotificationConfig();
                // 进入主界面
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 add a failure toast before taking the same path into
                // MainActivity.
                if (code == 302 || code == 404) {
                    ToastUitl.showToastImg("帐号或密码错误", "toast_failed");
                    DemoCache.setAccount(accid);
                    saveLoginInfo(accid, token);
                    // 初始化消息提醒
                    initNotificationConfig();
                    // 进入主界面
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    DemoCache.setAccount(accid);
                    saveLoginInfo(accid, token);
                    // 初始化消息提醒
                    initNotificationConfig();
                    // 进入主界面
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onException(Throwable exception) {
                DemoCache.setAccount(accid);
                saveLoginInfo(accid, token);
                // 初始化消息提醒
                initNotificationConfig();
                // 进入主界面
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        };
        // The callback runs when the login completes, not before this method returns.
        NimUIKit.login(info, callback);
    }

    /**
     * Saves the IM account and token through Preferences, separately from the SPUtil values stored
     * in showLoginSms.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * Applies the saved notification toggle, then the status bar config.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no saved config, the one from DemoCache is used and also saved, so later calls read
        // the saved copy.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * Error path shared by presenter requests; it dismisses the loading dialog, then picks a toast
     * by matching message text.
     */
    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // A failed cache-only request shows the network toast; a message containing "timeout"
        // shows a different image toast, and anything else, null included, shows a generic text
        // toast.
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            ToastUitl.showToastImg("", "toast_network");
        } else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }
}
