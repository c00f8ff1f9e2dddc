/*
 * A settings screen with three switches (phone, BonBon, QR) that choose how other users may add
 * this user. initView reads a stored method code, expands it into three flags, and sets each
 * switch from its flag. Toggling a switch flips its flag. On back press the flags are folded into
 * a code again and sent to the presenter with the token. A successful reply stores that code, and
 * an error puts the switches back to match the flags.
 */
package com.daltatix.bonbon.UI.mine.activity;

import butterknife.BindView;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditAddMethodRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SettingAddModeContract;
import com.daltatix.bonbon.UI.mine.presenter.SettingAddModePresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.View.MySwitchButton;

public class SettingAddModeActivity extends BaseActivity<SettingAddModePresenter> implements SettingAddModeContract.View {

    @BindView(R.id.sSettingAddModePhone)
    MySwitchButton mSSettingAddModePhone;
    @BindView(R.id.sSettingAddModeBonBon)
    MySwitchButton mSSettingAddModeBonBon;
    @BindView(R.id.sSettingAddModeQR)
    MySwitchButton mSSettingAddModeQR;

    /**
     * These three flags are the real switch state: the listeners flip them, and
     * onBackPressedSupport and showError read them.
     */
    private boolean mIsPhone;
    private boolean mIsBonBon;
    private boolean mIsQR;
    // 变更后的添加方法
    private int method;

    /**
     * Asks the activity component to inject this screen, which supplies mPresenter; the presenter
     * calls below need this to have run.
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting_add_mode;
    }

    @Override
    protected void initView() {
        setToolBar("添加我的方式");

        // Code table: -1 none, 0 all three, 1 BonBon+QR, 2 phone+QR, 3 phone+BonBon, 4 phone only,
        // 5 BonBon only, 6 QR only. Any other value leaves all three flags false. Example: code 2
        // gives phone on, BonBon off, QR on.
        switch (SPUtil.getMethod()) {
            case -1:
                mIsPhone = false;
                mIsBonBon = false;
                mIsQR = false;
                break;
            case 0:
                mIsPhone = true;
                mIsBonBon = true;
                mIsQR = true;
                break;
            case 1:
                mIsPhone = false;
                mIsBonBon = true;
                mIsQR = true;
                break;
            case 2:
                mIsPhone = true;
                mIsBonBon = false;
                mIsQR = true;
                break;
            case 3:
                mIsPhone = true;
                mIsBonBon = true;
                mIsQR = false;
                break;
            case 4:
                mIsPhone = true;
                mIsBonBon = false;
                mIsQR = false;
                break;
            case 5:
                mIsPhone = false;
                mIsBonBon = true;
                mIsQR = false;
                break;
            case 6:
                mIsPhone = false;
                mIsBonBon = false;
                mIsQR = true;
                break;
            default:
                break;
        }

        // 设置开关
        if (mIsPhone) {
            // The switches are set before the listeners below are attached, so these calls cannot
            // reach the flag-flipping lambdas.
            mSSettingAddModePhone.setToggleOn(false);
        } else {
            mSSettingAddModePhone.setToggleOff(false);
        }
        if (mIsBonBon) {
            mSSettingAddModeBonBon.setToggleOn(false);
        } else {
            mSSettingAddModeBonBon.setToggleOff(false);
        }
        if (mIsQR) {
            mSSettingAddModeQR.setToggleOn(false);
        } else {
            mSSettingAddModeQR.setToggleOff(false);
        }

        // 切换开关状态
        mSSettingAddModePhone.setOnToggleChanged(toggleOn -> {
            // Ignores toggleOn and flips from the flag, setting the switch itself so the switch
            // and the flag change together.
            if (mIsPhone) {
                mSSettingAddModePhone.setToggleOff(false);
                mIsPhone = false;
            } else {
                mSSettingAddModePhone.setToggleOn(false);
                mIsPhone = true;
            }
        });
        mSSettingAddModeBonBon.setOnToggleChanged(toggleOn -> {
            // Same flip rule as the phone switch, for the BonBon flag.
            if (mIsBonBon) {
                mSSettingAddModeBonBon.setToggleOff(false);
                mIsBonBon = false;
            } else {
                mSSettingAddModeBonBon.setToggleOn(false);
                mIsBonBon = true;
            }
        });
        mSSettingAddModeQR.setOnToggleChanged(toggleOn -> {
            // Same flip rule again, for the QR flag.
            if (mIsQR) {
                mSSettingAddModeQR.setToggleOff(false);
                mIsQR = false;
            } else {
                mSSettingAddModeQR.setToggleOn(false);
                mIsQR = true;
            }
        });
    }

    /**
     * Sends the update after the superclass back handling; the reply arrives later in
     * showUpdateUserAddMode or showError.
     */
    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

        // The exact inverse of the table in initView; the eight branches cover all eight flag
        // combinations, so exactly one sends a request. Example: phone on, BonBon off, QR off
        // gives 4. The code is kept in method for the success callback.
        if (!mIsPhone && !mIsBonBon && !mIsQR) {
            method = -1;
            mPresenter.updateUserAddMode(SPUtil.getToken(), new EditAddMethodRequest(method));
        } else if (mIsPhone && mIsBonBon && mIsQR) {
            method = 0;
            mPresenter.updateUserAddMode(SPUtil.getToken(), new EditAddMethodRequest(method));
        } else if (!mIsPhone && mIsBonBon && mIsQR) {
            method = 1;
            mPresenter.updateUserAddMode(SPUtil.getToken(), new EditAddMethodRequest(method));
        } else if (mIsPhone && !mIsBonBon && mIsQR) {
            method = 2;
            mPresenter.updateUserAddMode(SPUtil.getToken(), new EditAddMethodRequest(method));
        } else if (mIsPhone && mIsBonBon && !mIsQR) {
            method = 3;
            mPresenter.updateUserAddMode(SPUtil.getToken(), new EditAddMethodRequest(method));
        } else if (mIsPhone && !mIsBonBon && !mIsQR) {
            method = 4;
            mPresenter.updateUserAddMode(SPUtil.getToken(), new EditAddMethodRequest(method));
        } else if (!mIsPhone && mIsBonBon && !mIsQR) {
            method = 5;
            mPresenter.updateUserAddMode(SPUtil.getToken(), new EditAddMethodRequest(method));
        } else if (!mIsPhone && !mIsBonBon && mIsQR) {
            method = 6;
            mPresenter.updateUserAddMode(SPUtil.getToken(), new EditAddMethodRequest(method));
        }
    }

    @Override
    public void showUpdateUserAddMode(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        // Only a 200 reply stores the new code locally, so the next visit shows it; otherwise the
        // server message is toasted and the stored code is unchanged.
        if (smsCode.getCode() == 200) {
            SPUtil.setMethod(method);
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // 设置开关
        if (mIsPhone) {
            mSSettingAddModePhone.setToggleOn();
        } else {
            mSSettingAddModePhone.setToggleOff();
        }
        if (mIsBonBon) {
            mSSettingAddModeBonBon.setToggleOn();
        } else {
            mSSettingAddModeBonBon.setToggleOff();
        }
        if (mIsQR) {
            mSSettingAddModeQR.setToggleOn();
        } else {
            mSSettingAddModeQR.setToggleOff();
        }

        // A message with the cached 504 text gives the network toast, one containing "timeout"
        // gives the unknown toast, and any other message, or null, shows "未知异常".
        if (msg != null && msg.contains("HTTP 504 Unsatisfiable Request (only-if-cached)")) {
            ToastUitl.showToastImg("", "toast_network");
        } else if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showShort("未知异常");
        }
    }
}
