/*
 * Lets a user apply to unlock an account by phone. Tapping tv_sms checks the number with
 * StringUtils.isMobile and asks the presenter to send a code. Tapping sure sends the phone and the
 * entered code as an unlock application. Each request shows the loading dialog, and the matching
 * callback or showError dismisses it. A 200 result from sending starts the countdown that locks
 * tv_sms, and a 200 result from the application returns to the previous screen.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.presenter.Contract.UnsealUserContract;
import com.daltatix.bonbon.UI.Login.presenter.UnsealUserPresenter;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;

public class UnsealUserActivity extends BaseActivity<UnsealUserPresenter> implements UnsealUserContract.View {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.back)
    ImageView mBack;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_unseal_user;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.sure, R.id.tv_sms, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // On submit only the code is checked for being empty; the phone text is sent
                // exactly as typed.
                String phone = mEtPhone.getText().toString();
                String sms = mEtSms.getText().toString();
                if (TextUtils.isEmpty(sms)) {
                    ToastUitl.showShort("请输入验证码");
                    return;
                }
                // The loading dialog is shown before the request, and showApplyUnlock or showError
                // dismisses it.
                mLoadDialog.showLoading();
                mPresenter.getApplyUnlock(phone, sms);

                break;
            case R.id.tv_sms:
                String phone1 = mEtPhone.getText().toString();
                // The number is validated before anything else, so a rejected number never opens
                // the loading dialog.
                if (!StringUtils.isMobile(phone1)) {
                    ToastUitl.showShort("请输入正确手机号");
                    return;
                }
                mLoadDialog.showLoading();
                mPresenter.getSmsCodeData(phone1);
                break;
            case R.id.back:
                onBackPressedSupport();
                break;
        }
    }

    @Override
    public void showSmsCode(SmsCode code) {
        // Dismissed before checking the result, so the dialog closes whether sending succeeded or
        // failed.
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            ToastUitl.showShort("验证码已发送至您手机，请注意查收");
            // The countdown starts only after a 200 reply, so a failed send leaves tv_sms enabled
            // for an immediate retry.
            mPresenter.getCountDown();
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showApplyUnlock(SmsCode code) {
        mLoadDialog.dismissLoading();
        if (code.getCode() == 200) {
            ToastUitl.showShort("提交成功，结果将通过短信方式告知，请注意查收哦！");
            // On success the screen closes the same way the back button closes it.
            onBackPressedSupport();
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }


    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only timeouts get a toast; any other message, or null, just closes the loading dialog.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void showCountDown(int time) {
        // At 0 tv_sms is re-enabled with its plain label. At a value such as 30, the label shows
        // 30 and tv_sms stays disabled.
        if (time == 0) {
            mTvSms.setEnabled(true);
            mTvSms.setText(getString(R.string.text_get_verification_code));
        } else {
            mTvSms.setText(getString(R.string.text_get_verification_code_again, time));
            mTvSms.setEnabled(false);
        }
    }


}
