/*
 * Lets the user set or change a login password with an SMS code. The "flag" intent extra picks the
 * mode. A non-empty flag means change-password for the stored phone and hides the phone entry row;
 * an empty flag means set-password for a typed number. onClick validates input, shows the loading
 * dialog and calls the presenter. The presenter answers through showSmsCode, showLoginpass,
 * showError and showCountDown, and the first three dismiss the dialog. A successful change clears
 * the stored session, deletes the push alias, logs out of the NIM auth service and restarts at the
 * login screen in a fresh task.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Receiver.TagAliasOperatorHelper;
import com.daltatix.bonbon.UI.Login.activity.LoginAct;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SettingUpdatePassContract;
import com.daltatix.bonbon.UI.mine.presenter.SettingUpdatePassPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;

public class SettingUpdatePassActivity extends BaseActivity<SettingUpdatePassPresenter> implements SettingUpdatePassContract.View {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.etpass_again)
    EditText mEtPassAgain;
    @BindView(R.id.llSettingUpdatePassPhone)
    LinearLayout mLlSettingUpdatePassPhone;
    @BindView(R.id.tvSettingUpdatePassPhone)
    TextView mTvSettingUpdatePassPhone;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.tv_pass_title)
    TextView mTvPassTitle;
    @BindView(R.id.sure)
    TextView mSure;
    /**
     * 期望手机号
     */
    private String mDefaultPhone;

    /**
     * Counts taps on the phone hint text and is passed to StringUtils.checkPassword on every
     * submit; it is never reset while this screen lives.
     */
    private int mClickNum = 0;

    @Override
    protected void initInject() {
        // Fills mPresenter; onClick and the countdown both rely on it being set before any tap.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mDefaultPhone = getIntent().getStringExtra("flag");

        if (!TextUtils.isEmpty(mDefaultPhone)) {
            mTvPassTitle.setText("修改密码");
            mTvSettingUpdatePassPhone.setVisibility(View.VISIBLE);
            mTvSettingUpdatePassPhone.setText("我们将发送验证码短信到 " + mDefaultPhone);
            // The typed-phone row is hidden because in this mode the stored number replaces it in
            // both requests.
            mLlSettingUpdatePassPhone.setVisibility(View.GONE);
        } else {
            mTvPassTitle.setText("设置登录密码");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting_update_pass;
    }

    @OnClick({R.id.tvSettingUpdatePassPhone, R.id.tv_sms, R.id.sure, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:
                String phoneText = mEtPhone.getText().toString();
                // A non-empty flag replaces the typed number with the stored phone and skips the
                // format check.
                if (!TextUtils.isEmpty(mDefaultPhone)) {
                    // The stored phone is taken without the isMobile check, so an unformatted
                    // stored value is sent as is.
                    phoneText = SPUtil.getPhone();
                } else {
                    if (!StringUtils.isMobile(phoneText)) {
                        ToastUitl.showShort("请输入正确手机号");
                        return;
                    }
                }
                // Shown before the request; showSmsCode or showError dismisses it.
                mLoadDialog.showLoading();
                mPresenter.getSmsCodeData(phoneText);
                break;
            case R.id.sure:
                String phone = mEtPhone.getText().toString();
                String sms = mEtSms.getText().toString();
                String pass = mEtPassword.getText().toString();
                String password = mEtPassAgain.getText().toString();
                // Uses the same substitution as the SMS branch, so the code is submitted with the
                // number it was sent to.
                if (!TextUtils.isEmpty(mDefaultPhone)) {
                    phone = SPUtil.getPhone();
                }
                // Only the code is checked for emptiness here; in typed-phone mode the phone field
                // is not revalidated on submit.
                if (TextUtils.isEmpty(sms)) {
                    ToastUitl.showShort("请输入验证码");
                    return;
                }
                // When checkPassword returns false, nothing is sent and no loading dialog appears.
                if (StringUtils.checkPassword(this,pass,mClickNum)) {
                    // The confirmation is compared only after checkPassword passes, e.g. "abc123"
                    // against "abc124" shows the mismatch toast and sends nothing.
                    if (!pass.equals(password)) {
                        ToastUitl.showShort("两次密码不一致");
                        return;
                    }
                    mLoadDialog.showLoading();
                    // Argument order is new password, SMS code, phone.
                    mPresenter.getLoginpss(pass, sms, phone);
                }
                break;
            case R.id.tvSettingUpdatePassPhone:
                mClickNum++;
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSmsCode(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        // Only code 200 starts the countdown, which drives showCountDown; any other code shows the
        // server's message.
        if (smsCode.getCode() == 200) {
            ToastUitl.showShort("验证码已发送至您手机，请注意查收");
            mPresenter.getCountDown();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showLoginpass(SmsCode loginPswBean) {
        mLoadDialog.dismissLoading();
        if (loginPswBean.getCode() == 200) {
            ToastUitl.showToastImg("修改成功,请重新登录", "toast_success");
            // Logs out only on success, so a failed change keeps the current session.
            loginOut();
        } else {
            ToastUitl.showToastImg(loginPswBean.getMsg(), "toast_failed");
        }
    }

    private void loginOut() {
        SPUtil.removeKey("token");
        SPUtil.removeKey("img");
        SPUtil.removeKey("userid");
        SPUtil.removeKey("sex");
        SPUtil.removeKey("code");
        SPUtil.removeKey("verification");
        SPUtil.removeCacheKey();
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAliasAction(true);
        // Read after the removals above; the accid is not among the removed keys, so the alias
        // being deleted is still available.
        tagAliasBean.setAlias(SPUtil.getAccid());
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
        TagAliasOperatorHelper.getInstance().handleAction(mContext, Constants.JPUSH_SEQUENCE, tagAliasBean);
        // 退出云信
        NIMClient.getService(AuthService.class).logout();
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot return to
        // screens of the logged-out session.
        startActivity(new Intent(mContext, LoginAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // The dialog is always dismissed, but only a message containing "timeout" produces a
        // toast; other errors show nothing.
        if (errorMsg != null) {
            if (errorMsg.contains("timeout")) {
                ToastUitl.showToastImg("", "toast_unknown");
            }
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void showCountDown(int count) {
        // Zero re-enables the button with its original text; e.g. 59 shows the formatted retry
        // text with 59 and keeps the button disabled, so no new code can be requested
        // mid-countdown.
        if (count == 0) {
            mTvSms.setEnabled(true);
            mTvSms.setText(getString(R.string.text_get_verification_code));
        } else {
            mTvSms.setText(getString(R.string.text_get_verification_code_again, count));
            mTvSms.setEnabled(false);
        }
    }
}
