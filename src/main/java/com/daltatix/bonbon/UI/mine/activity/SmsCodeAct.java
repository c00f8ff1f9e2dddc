/*
 * Drives the screen that confirms the bound phone number by SMS before a phone or password change.
 * Tapping the send view asks the presenter for a code; on success the tip appears and a countdown
 * starts, with each tick redrawing the send view through showCountDown. Typing the sixth digit
 * sends the code for verification. A successful check either moves on to the phone change screen
 * or, for other flags, asks the presenter to change the password, which ends on ShowPhonePswAct
 * when that succeeds. Each request shows the loading dialog and each answering callback dismisses
 * it.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SmsCodeContract;
import com.daltatix.bonbon.UI.mine.presenter.SmsCodePresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

/**
 * 收到Code的页面
 */
public class SmsCodeAct extends BaseActivity<SmsCodePresenter> implements SmsCodeContract.View {
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.code_tip)
    TextView codeTip;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;

    /**
     * Intent extra that picks the step after verification: exactly "changePhone" opens the phone
     * change screen, and any other value, null included, goes on to the password change request.
     */
    private String flag;
    private String mPhone;

    @Override
    protected int getLayout() {
        return R.layout.act_sms_code;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        flag=getIntent().getStringExtra("flag");
        setToolBar("验证当前手机");
        // When the stored phone is empty the label keeps its layout text, but the code requests
        // below still send this value.
        mPhone = SPUtil.getPhone();
        if (!TextUtils.isEmpty(mPhone)) {
            phoneNum.setText("你已绑定手机号："+ mPhone);
        }
        etSms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Fires only when the text becomes exactly six characters, e.g. on typing the
                // sixth digit of 123456; deleting a digit and typing it again sends the request
                // again.
                if (editable.length()==6){
                    SmsCodeRequest smsCodeRequest=new SmsCodeRequest();
                    smsCodeRequest.phone=mPhone;
                    smsCodeRequest.smsCode=editable.toString();
                    mLoadDialog.showLoading();
                    mPresenter.verifySmsCode(smsCodeRequest);
                }
            }
        });
    }

    @OnClick(R.id.tv_sms)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:
                mLoadDialog.showLoading();
                mPresenter.getSmsCodeData(mPhone);
                break;
        }
    }

    @Override
    public void showSmsCode(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            codeTip.setVisibility(View.VISIBLE);
            // The countdown starts only after the server reports 200, so a failed send leaves the
            // send view as it was.
            mPresenter.getCountDown();
        }else {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void showCountDown(int number) {
        // Zero ends the countdown and restores the enabled send view. Any other value, e.g. 42,
        // shows the resend text formatted with 42 and keeps the view disabled, so no new code can
        // be asked for until the count reaches zero.
        if (number == 0) {
            tvSms.setEnabled(true);
            tvSms.setText(getString(R.string.text_get_verification_code));
            tvSms.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            tvSms.setBackgroundResource(R.drawable.boader_yellow6);
        } else {
            tvSms.setText(getString(R.string.text_get_verification_code_again, number));
            tvSms.setEnabled(false);
            tvSms.setTextColor(getResources().getColor(R.color.c_666666));
            tvSms.setBackgroundResource(R.drawable.boader_sms_code1);
        }
    }

    @Override
    public void showverifySmsCode(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode()==200){
            if (TextUtils.equals(flag, "changePhone")) {
                finish();
                getIntent(ChangePhonePswAct.class,flag);
            }else {
                mLoadDialog.showLoading();
                // The password change sends the flag, the code currently in the input field and
                // the stored phone.
                mPresenter.changePsw(flag,etSms.getText().toString(), mPhone);
            }
        }else {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showChangePsw(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode()==200){
            finish();
            getIntent(ShowPhonePswAct.class,"changePswSuccess");
        }else {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }

    }

    @Override
    public void showVerifyPhone(SmsCode smsCode) {

    }

    @Override
    public void showUpdatePhone(SmsCode smsCode) {

    }

    @Override
    public void showError(String msg) {
        // Every error closes the loading dialog. Messages containing "timeout" show the unknown
        // toast, other errors show their message, and null stays silent.
        mLoadDialog.dismissLoading();
        if (msg != null) {
            if (msg.contains("timeout")) {
                ToastUitl.showToastImg("","toast_unknown");
            } else {
                ToastUitl.showToastImg(msg,"toast_failed");
            }
        }
    }
}
