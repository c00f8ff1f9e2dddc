/*
 * Runs the SMS verification step. It reads the phone number from the "phone" extra, starts a
 * countdown and asks the presenter for a code. When the code view reports that every digit is
 * entered, it sends the phone and code for checking. The presenter replies through the View
 * callbacks: showCountDown drives the resend button and showSmsCode reports whether the code was
 * sent. On code 200, showverifySmsCode opens SettingPassActivity and closes this screen.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.presenter.Contract.SmsCodeContract;
import com.daltatix.bonbon.UI.Login.presenter.SmsCodePresenter;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.CustomerCodeView;

public class SmsCodeActivity extends BaseActivity<SmsCodePresenter> implements SmsCodeContract.View, CustomerCodeView.InputCompleteListener {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.edit_code)
    CustomerCodeView mEditCode;
    @BindView(R.id.btn_sms)
    Button mBtnSms;

    /**
     * Set from the "phone" extra in initView. If the caller did not pass it, it stays null and is
     * sent on as is.
     */
    private String mPhoneNumber;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sms_code;
    }

    @Override
    protected void initView() {
        mEditCode.setInputCompleteListener(this);
        mPhoneNumber = getIntent().getStringExtra("phone");
        // The countdown is started before the code request, so showCountDown can lock the resend
        // button while the request is pending.
        mPresenter.getCountDown();
        mPresenter.getSmsCodeData(mPhoneNumber);
    }

    @Override
    public void deleteContent(boolean isDelete) {

    }

    @Override
    public void inputComplete() {
        // The request combines the stored phone number with the full content of the code view at
        // the moment input completes.
        SmsCodeRequest request = new SmsCodeRequest();
        request.phone = mPhoneNumber;
        request.smsCode = mEditCode.getEditContent();
        mPresenter.verifySmsCode(request);
    }

    @Override
    public void showverifySmsCode(SmsCode smsCode) {
        // Any code other than 200 counts as a failure. The response message is shown, and the user
        // stays here to re-enter the code.
        if (smsCode.getCode() != 200) {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
            return;
        }
        // The verified code travels on as "smscode" together with "phone". finish() removes this
        // screen, so pressing back from the next screen does not return to it.
        Intent intent1 = new Intent(mContext,SettingPassActivity.class);
        intent1.putExtra("smscode",mEditCode.getEditContent());
        intent1.putExtra("phone",mPhoneNumber);
        startActivity(intent1);
        finish();
    }

    @OnClick({R.id.back, R.id.btn_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_sms:
                // Resend repeats the initView sequence: it restarts the countdown and then
                // requests a new code.
                mPresenter.getCountDown();
                mPresenter.getSmsCodeData(mPhoneNumber);
                break;
            default:
                break;
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void showCountDown(int time) {
        // A time of 0 ends the countdown, so the button is re-enabled with its plain label. For
        // any other value, say 42, the label is formatted with 42 and the button is disabled until
        // the countdown ends.
        if (time == 0) {
            mBtnSms.setEnabled(true);
            mBtnSms.setText(getString(R.string.text_get_verification_code));
        } else {
            mBtnSms.setText(getString(R.string.text_get_verification_code_again, time));
            mBtnSms.setEnabled(false);
        }
    }

    @Override
    public void showSmsCode(SmsCode code) {
        // This only reports the result; the countdown was already started in initView or onClick,
        // whatever the outcome.
        if (code.getCode() == 200) {
            ToastUitl.showShort("验证码已发送至您手机，请注意查收");
        } else {
            ToastUitl.showToastImg(code.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // A toast appears only for messages containing "timeout". Other errors just close the
        // loading dialog, and a null message is skipped.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
