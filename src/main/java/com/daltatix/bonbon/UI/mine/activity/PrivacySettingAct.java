/*
 * Shows privacy settings: a switch for whether identity verification is on, and rows that open the
 * add-mode and blacklist screens. The switch starts from the value stored in SPUtil. Each tap
 * flips the local verification field, and nothing is sent until back is pressed. Then the field
 * goes to SettingPresenter.setUserVerification with the saved token. The presenter replies through
 * showUserVerification, which stores the value only on code 200, or through showError.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditVerificationRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SettingContract;
import com.daltatix.bonbon.UI.mine.presenter.SettingPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MySwitchButton;

public class PrivacySettingAct extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.sSettingVerification)
    MySwitchButton mSSettingVerification;
    private Intent mIntent =null;
    /**
     * Working copy of the setting, 0 off and 1 on; the switch handler flips it and the back
     * handler sends it, so it can differ from storage until the server confirms.
     */
    private int verification = 0;
    @Override
    protected int getLayout() {
        return R.layout.act_privacy_setting;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("隐私设置");
        verification = SPUtil.getVerification();
        //是否启用身份验证，0=关闭，1=开启
        if (verification == 1) {
            mSSettingVerification.setToggleOn(false);//开启的状态
        }else {
            mSSettingVerification.setToggleOff(false);
        }

        // The handler flips by the field alone, not by its on argument; e.g. from 1, a tap sets
        // the switch off and the field to 0.
        mSSettingVerification.setOnToggleChanged(on->{
            // 状态改变回调
            if (verification == 1) {
                mSSettingVerification.setToggleOff();
                verification =0;
            } else {
                mSSettingVerification.setToggleOn();
                verification =1;
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Either branch sends the field's current value, even when it equals the stored one.
        if (verification ==0) {
            mPresenter.setUserVerification(SPUtil.getToken(), new EditVerificationRequest(0));
        }else {
            mPresenter.setUserVerification(SPUtil.getToken(), new EditVerificationRequest(1));
        }
    }

    @OnClick({R.id.rlSettingAddMode, R.id.rlSettingBlackList})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlSettingAddMode:
                mIntent = new Intent(mContext, SettingAddModeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.rlSettingBlackList:
                mIntent = new Intent(mContext, SettingBlackListActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }


    @Override
    public void showError(String msg) {
        // On error the switch is redrawn from verification; a message containing "timeout"
        // shows an unknown toast, any other error shows a failure toast.
        if (verification ==1) {
            mSSettingVerification.setToggleOn();
        }else {
            mSSettingVerification.setToggleOff();
        }
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showToastImg(msg == null ? "" : msg, "toast_failed");
        }
    }

    @Override
    public void showUserVerification(SmsCode smsCode) {
        // Only code 200 commits the chosen value to SPUtil; any other code keeps the old stored
        // value and shows the server message.
        if (smsCode.getCode() == 200) {
            if (verification ==1) {
                SPUtil.setVerification(1);
            }else {
                SPUtil.setVerification(0);
            }
        }else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

}
