/*
 * Final step of phone registration. The user sets a password, which is checked, MD5-hashed and
 * sent with the phone number to the presenter's register call. On code 200, showRegister saves the
 * phone, token, IM token and account id, then logs into the IM service with the IM token. Every
 * outcome of that login (success, failure or exception) saves the account, applies notification
 * settings, returns RESULT_OK with "isFinish" true and finishes. The password field can switch
 * between masked and plain text.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.daltatix.bonbon.AppManager.DemoCache;
import com.daltatix.bonbon.AppManager.Preferences;
import com.daltatix.bonbon.AppManager.UserPreferences;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.api.NimUIKit;
import com.daltatix.bonbon.IM.common.ToastHelper;
import com.daltatix.bonbon.Model.bean.Login;
import com.daltatix.bonbon.Model.bean.RegisterLogin;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.presenter.Contract.SettingPassContract;
import com.daltatix.bonbon.UI.Login.presenter.SettingPassPresenter;
import com.daltatix.bonbon.Util.GetJsonDataUtil;
import com.daltatix.bonbon.Util.MD5Util;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;

public class SettingPassActivity extends BaseActivity<SettingPassPresenter> implements SettingPassContract.View {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.pass_xian)
    ImageView mPassXian;
    @BindView(R.id.et_pass)
    EditText mEtPass;
    @BindView(R.id.btn_next)
    ImageView mBtnNext;

    /**
     * False while the password is masked; flipped after each toggle.
     */
    private boolean mPlaintextPass;
    private String smsCode;
    private String phone;

    private   String mLocationJson;
    //网易云
    private AbortableFuture<LoginInfo> loginRequest;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting_pass;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        smsCode = getIntent().getStringExtra("smsCode");
        phone = getIntent().getStringExtra("phone");

        mLocationJson = new GetJsonDataUtil().getJson(this, "information.txt");

        // Swaps the next button's image: onTextChanged sets loginmain_nolmol when the field
        // becomes empty, and afterTextChanged sets loginmain_check whenever it has content.
        mEtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.getStringGBKLength(mEtPass.getText().toString()) == 0) {
                    mBtnNext.setImageDrawable(getResources().getDrawable(R.mipmap.loginmain_nolmol));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.getStringGBKLength(mEtPass.getText().toString())>0) {
                    mBtnNext.setImageDrawable(getResources().getDrawable(R.mipmap.loginmain_check));
                }
            }
        });
    }

    @OnClick({R.id.back,  R.id.pass_xian, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pass_xian:
                // Both branches move the caret to the end after changing the transformation
                // method, so typing continues after the existing text.
                if (mPlaintextPass) {
                    mPassXian.setImageResource(R.mipmap.bi);
                    ((TextView) findViewById(R.id.tv_pass_xian)).setText("显示");
                    mEtPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mEtPass.setSelection(mEtPass.length());
                } else {
                    mPassXian.setImageResource(R.mipmap.yan);
                    ((TextView) findViewById(R.id.tv_pass_xian)).setText("隐藏");
                    mEtPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mEtPass.setSelection(mEtPass.length());
                }
                mPlaintextPass = !mPlaintextPass;
                break;
            case R.id.btn_next:
                String pass=mEtPass.getText().toString();
                // Only a password accepted by StringUtils.checkPassword is sent; it goes as an MD5
                // string, with the other three RegisterLogin fields empty.
                if (StringUtils.checkPassword(SettingPassActivity.this, pass)) {
                    RegisterLogin params = new RegisterLogin(phone, MD5Util.getMD5String(pass), "", "", "");
                    mLoadDialog.showLoading();
                    mPresenter.getRegister(params);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Credentials are saved through SPUtil before the IM login starts, so they are kept even if
     * that step fails.
     */
    @Override
    public void showRegister(Login login) {
        mLoadDialog.dismissLoading();
        if (login.getCode() == 200) {
            Toast.makeText(mContext, "注册成功，请编辑您的个人信息", Toast.LENGTH_SHORT).show();
            SPUtil.setPhone(login.getData().getPhone());
            SPUtil.setToken(login.getData().getToken());
            SPUtil.setImToken(login.getData().getImToken());
            SPUtil.setAccid(login.getData().getAccid());
            login(login.getData().getImToken(),login.getData().getAccid());
        } else {
            ToastUitl.showToastImg(login.getMsg(),"toast_failed");
        }
    }

    /**
     * Always dismisses the dialog; messages containing "timeout" get the unknown toast, and every
     * other error gets the network toast.
     */
    @Override
    public void showError(String message) {
        mLoadDialog.dismissLoading();
        if (message != null && message.contains("timeout")){
            ToastUitl.showToastImg("","toast_unknown");
        } else {
            ToastUitl.showToastImg("","toast_network");
        }
    }

    /**
     * LoginInfo takes the account first and the token second, the reverse of this method's
     * parameter order; the pending request is kept in loginRequest.
     */
    private void login(String freeLoginToken,String freeLoginuser) {
        // 登录
        loginRequest = NimUIKit.login(new LoginInfo(freeLoginuser, freeLoginToken), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                DemoCache.setAccount(freeLoginuser);
                saveLoginInfo(freeLoginuser, freeLoginToken);
                // 初始化消息提醒
                initNotificationConfig();
                setResult(RESULT_OK, new Intent().putExtra("isFinish", true));
                finish();
            }
            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 show an error toast, but the flow still continues exactly as
                // on success.
                if (code == 302 || code == 404) {
                    ToastHelper.showToast(mContext, "帐号或密码错误");
                }
                DemoCache.setAccount(freeLoginuser);
                saveLoginInfo(freeLoginuser, freeLoginToken);
                // 初始化消息提醒
                initNotificationConfig();
                setResult(RESULT_OK, new Intent().putExtra("isFinish", true));
                finish();
            }
            @Override
            public void onException(Throwable exception) {
                DemoCache.setAccount(freeLoginuser);
                saveLoginInfo(freeLoginuser, freeLoginToken);
                // 初始化消息提醒
                initNotificationConfig();
                setResult(RESULT_OK, new Intent().putExtra("isFinish", true));
                finish();
            }
        });
    }

    /**
     * Stores the IM account and token in Preferences, separately from the SPUtil values saved in
     * showRegister.
     */
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * 初始化消息提醒配置
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no saved status-bar config, the DemoCache one is used and stored, so later calls
        // read it from UserPreferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }
}
