/*
 * Runs two requests. The SMS button asks the presenter for a code for the stored phone, and a 200
 * reply starts the presenter's countdown, which drives showCountDown. The confirm button sends the
 * phone and the typed code to deleteAccount. Each request first shows the loading dialog, and each
 * callback dismisses it. Only a 200 reply in showDelete clears the stored keys, removes the push
 * alias, logs out of IM and restarts the task at LoginAct.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventFinish;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Receiver.TagAliasOperatorHelper;
import com.daltatix.bonbon.UI.Login.activity.LoginAct;
import com.daltatix.bonbon.UI.mine.presenter.Contract.DeleteAccountPhoneContract;
import com.daltatix.bonbon.UI.mine.presenter.DeleteAccountPhonePresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.greenrobot.eventbus.EventBus;

/**
 * Deletes the account with an SMS code sent to the bound phone, then signs out to the login screen;
 * EventFinish(true) closes the settings screens.
 */
public class DeleteAccountPhoneActivity extends BaseActivity<DeleteAccountPhonePresenter> implements DeleteAccountPhoneContract.View {

    private TextView mTvSms;
    private EditText mEtSms;
    /**
     * Read once in initView, so the code request and the delete request both use this same number.
     */
    private String mPhone;

    @Override
    protected int getLayout() {
        return R.layout.act_delete_account_phone;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("注销账号");
        mPhone = SPUtil.getPhone();
        mTvSms = findViewById(R.id.tv_sms);
        mEtSms = findViewById(R.id.et_sms);
        ((TextView) findViewById(R.id.phone_num)).setText("验证码将发送至：" + mPhone);
        mTvSms.setOnClickListener(v -> {
            mLoadDialog.showLoading();
            mPresenter.getSmsCodeData(mPhone);
        });
        findViewById(R.id.sure).setOnClickListener(v -> {
            // Only emptiness is checked here; the length and format of the code are left to the
            // server.
            if (TextUtils.isEmpty(mEtSms.getText())) {
                ToastUitl.showShort("请输入验证码");
                return;
            }
            SmsCodeRequest request = new SmsCodeRequest();
            request.phone = mPhone;
            request.smsCode = mEtSms.getText().toString();
            mLoadDialog.showLoading();
            mPresenter.deleteAccount(request);
        });
    }

    @Override
    public void showSmsCode(SmsCode bean) {
        mLoadDialog.dismissLoading();
        // Any code other than 200 shows the server message and starts no countdown, so the button
        // stays enabled for a retry.
        if (bean.getCode() == 200) {
            mPresenter.getCountDown();
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void showCountDown(int time) {
        // The button is disabled while time is above zero. For example, time 42 disables it and
        // formats 42 into the "again" string, and time 0 re-enables it with the plain label.
        mTvSms.setEnabled(time == 0);
        mTvSms.setText(time == 0 ? getString(R.string.text_get_verification_code) : getString(R.string.text_get_verification_code_again, time));
    }

    @Override
    public void showDelete(SmsCode bean) {
        mLoadDialog.dismissLoading();
        if (bean.getCode() != 200) {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
            return;
        }
        // Posted first so that other screens listening for EventFinish can close while this one
        // goes on to clear the session.
        EventBus.getDefault().post(new EventFinish(true));
        SPUtil.removeKey("token");
        SPUtil.removeKey("img");
        SPUtil.removeKey("userid");
        SPUtil.removeKey("sex");
        SPUtil.removeKey("code");
        SPUtil.removeKey("verification");
        SPUtil.removeCacheKey();
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.setAliasAction(true);
        // The alias to delete is whatever getAccid returns at this point, after the removals
        // above.
        tagAliasBean.setAlias(SPUtil.getAccid());
        tagAliasBean.setAction(TagAliasOperatorHelper.ACTION_DELETE);
        TagAliasOperatorHelper.getInstance().handleAction(mContext, Constants.JPUSH_SEQUENCE, tagAliasBean);
        NIMClient.getService(AuthService.class).logout();
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, this one included,
        // so back cannot return to the deleted account's screens.
        startActivity(new Intent(mContext, LoginAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only a timeout shows a toast; any other error just closes the loading dialog. A null msg
        // is checked before contains is called.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
