/*
 * Runs one screen in two modes chosen by the "flag" intent extra: with "changePhone" it checks a
 * new phone number by SMS and saves it, and with any other value it collects and confirms a new
 * password. Taps reach onClick, which checks the input and hands requests to the injected
 * presenter. The presenter answers through the show* callbacks, and each one closes the loading
 * dialog that was opened before its request. In phone mode the chain runs verifyPhone,
 * getSmsCodeData and a countdown on the code button; confirming then runs verifySmsCode and
 * updatePhone, and on success stores the number and opens ShowPhonePswAct.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditHeadBgRequest;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SmsCodeContract;
import com.daltatix.bonbon.UI.mine.presenter.SmsCodePresenter;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;

public class ChangePhonePswAct extends BaseActivity<SmsCodePresenter> implements SmsCodeContract.View {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.et_number)
    EditText etNum;
    @BindView(R.id.clear_phone)
    ImageView clearPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.clear_new_psw)
    ImageView clearNewPsw;
    @BindView(R.id.et_again_psw)
    EditText etAgainPsw;
    @BindView(R.id.clear_again_psw)
    ImageView clearAgainPsw;

    @BindView(R.id.change_phone_layout)
    LinearLayout changePhoneLayout;
    @BindView(R.id.change_psw_layout)
    LinearLayout changePswLayout;

    /**
     * Mode read once in initView and checked again when confirm is tapped; any value other than
     * "changePhone", null included, selects password mode.
     */
    private String flag;

    @Override
    protected int getLayout() {
        return R.layout.act_change_phone_psw;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    protected void initView() {

        // TextUtils.equals accepts null, so a missing extra falls into the password branch instead
        // of throwing.
        flag = getIntent().getStringExtra("flag");
        if (TextUtils.equals(flag, "changePhone")) {
            title.setText("验证新手机");
            changePhoneLayout.setVisibility(View.VISIBLE);
            changePswLayout.setVisibility(View.GONE);
        } else {
            title.setText("修改密码");
            changePhoneLayout.setVisibility(View.GONE);
            changePswLayout.setVisibility(View.VISIBLE);
            // Masks both password fields as dots; phone mode leaves them unmasked because their
            // layout is hidden.
            etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etAgainPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }


        // This watcher and the two after it show their clear icon only while the field holds text,
        // so the icon is offered only when there is something to clear.
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    clearPhone.setVisibility(View.VISIBLE);
                } else {
                    clearPhone.setVisibility(View.GONE);
                }
            }
        });

        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    clearNewPsw.setVisibility(View.VISIBLE);
                } else {
                    clearNewPsw.setVisibility(View.GONE);
                }
            }
        });

        etAgainPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    clearAgainPsw.setVisibility(View.VISIBLE);
                } else {
                    clearAgainPsw.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * All six clickable views route here; the double-click check drops a tap that
     * NoDoubleClickUtils judges too close to the previous one, which helps keep a quick second tap
     * from sending a second request.
     */
    @OnClick({R.id.back, R.id.tv_sms, R.id.clear_phone, R.id.sure,R.id.clear_new_psw,R.id.clear_again_psw})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        } else {
            switch (view.getId()) {
                case R.id.back:
                    onBackPressedSupport();
                    break;
                case R.id.tv_sms:
                    String phone = etNum.getText().toString();
                    // The && stops at the empty check, so an empty field goes straight to the
                    // error toast without calling isMobile.
                    if (!TextUtils.isEmpty(phone)&&StringUtils.isMobile(phone)) {
                        // Shown before the request and dismissed in showVerifyPhone or showError.
                        mLoadDialog.showLoading();
                        mPresenter.verifyPhone(phone);
                    } else {
                        ToastUitl.showShort("请输入正确手机号");
                    }
                    break;
                case R.id.clear_phone:
                    etNum.setText("");
                    break;
                case R.id.clear_new_psw:
                    etPsw.setText("");
                    break;
                case R.id.clear_again_psw:
                    etAgainPsw.setText("");
                    break;
                case R.id.sure:
                    if (TextUtils.equals(flag, "changePhone")) {
                        String strPhone = etNum.getText().toString();
                        String sms = etSms.getText().toString();
                        // Only checks that both fields are non-empty; unlike the code button, this
                        // branch does not run isMobile on the number.
                        if (!TextUtils.isEmpty(strPhone) && !TextUtils.isEmpty(sms)) {
                            SmsCodeRequest request = new SmsCodeRequest();
                            request.phone = strPhone;
                            request.smsCode = sms;
                            mLoadDialog.showLoading();
                            mPresenter.verifySmsCode(request);
                        } else {
                            ToastUitl.showShort("请输入手机号或验证码");
                        }


                    } else {
                        String psw = etPsw.getText().toString();
                        String againPsw = etAgainPsw.getText().toString();
                        // The match check runs only after checkPassword accepts the first field,
                        // so a password typed identically twice still stops here if checkPassword
                        // rejects it.
                        if (StringUtils.checkPassword(this, psw, etPsw.length())) {
                            if (psw.equals(againPsw)) {
                                // finish comes first so this screen leaves the back stack, then
                                // SmsCodeAct is started with the password.
                                finish();
                                getIntent(SmsCodeAct.class, psw);
                            } else {
                                ToastUitl.showShort("两次密码不一致");
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A code of 200 counts as success and chains straight into asking for an SMS code for the
     * number now in the field, so a code is requested only after the number passes verifyPhone.
     */
    @Override
    public void showVerifyPhone(SmsCode bean) {
        mLoadDialog.dismissLoading();
        if (bean.getCode() == 200) {
            mLoadDialog.showLoading();
            mPresenter.getSmsCodeData(etNum.getText().toString());
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    /**
     * On success, starts the presenter countdown that drives showCountDown.
     */
    @Override
    public void showSmsCode(SmsCode bean) {
        mLoadDialog.dismissLoading();
        if (bean.getCode() == 200) {
            ToastUitl.showShort("验证码已发送至您手机，请注意查收");
            mPresenter.getCountDown();
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    /**
     * Takes the seconds left. Any non-zero value disables the button and shows the retry text
     * formatted with that number, so 59 puts 59 into the string. A value of 0 turns the button
     * back on with the original text and colours. The lint suppression covers the format-argument
     * check on that string.
     */
    @SuppressLint("StringFormatMatches")
    @Override
    public void showCountDown(int time) {
        if (time == 0) {
            tvSms.setEnabled(true);
            tvSms.setText(getString(R.string.text_get_verification_code));
            tvSms.setTextColor(getResources().getColor(R.color.c_1D1D1D));
            tvSms.setBackgroundResource(R.drawable.boader_yellow6);
        } else {
            tvSms.setText(getString(R.string.text_get_verification_code_again, time));
            tvSms.setEnabled(false);
            tvSms.setTextColor(getResources().getColor(R.color.c_666666));
            tvSms.setBackgroundResource(R.drawable.boader_sms_code1);
        }

    }

    /**
     * On success, sends updatePhone with the stored token and an EditHeadBgRequest that carries
     * only the number, with its other two arguments null.
     */
    @Override
    public void showverifySmsCode(SmsCode bean) {
        mLoadDialog.dismissLoading();
        if (bean.getCode() == 200) {
            mLoadDialog.showLoading();
            mPresenter.updatePhone(SPUtil.getToken(), new EditHeadBgRequest(etNum.getText().toString(), null, null));
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    /**
     * Saves the new number through SPUtil before leaving, so later reads of the stored phone see
     * it, then opens ShowPhonePswAct with "changePhoneSuccess".
     */
    @Override
    public void showUpdatePhone(SmsCode bean) {
        mLoadDialog.dismissLoading();
        if (bean.getCode() == 200) {
            SPUtil.setPhone(etNum.getText().toString());
            finish();
            getIntent(ShowPhonePswAct.class, "changePhoneSuccess");
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    /**
     * Always closes the dialog; only a message containing "timeout" shows a toast, and a null or
     * other message is dropped without one.
     */
    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }

    /**
     * Left empty: the password branch of onClick hands the password to SmsCodeAct instead of
     * calling the presenter.
     */
    @Override
    public void showChangePsw(SmsCode bean) {

    }
}
