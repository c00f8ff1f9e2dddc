/*
 * Shows the account and security screen. It fills the phone number and account code from saved
 * preferences. Clicks open the delete-account, change-password or phone screens. It listens on the
 * event bus so that a delete-account finish event closes it.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.Model.event.EventFinish;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSafeAct extends SimpleActivity {

    private String mPhone;

    @BindView(R.id.tvSettingPhoneNumber)
    TextView mTvSettingPhoneNumber;
    @BindView(R.id.tvSettingPsd)
    TextView tvSettingPsd;
    @BindView(R.id.tvSettingBonBonNumber)
    TextView mTvSettingBonBonNumber;
    @BindView(R.id.tv_delete_account)
    TextView tv_delete_account;


    @Override
    protected int getLayout() {
        return R.layout.act_account_safe;
    }

    @Override
    protected void initEventAndData() {
        setToolBar("账户与安全");
        mPhone = SPUtil.getPhone();
        // Each label is set only when a stored value exists, so a missing value leaves the
        // layout's text in place.
        if (mPhone != null) {
            mTvSettingPhoneNumber.setText(mPhone);
        }
        if(SPUtil.getBonCode()!=null){
            mTvSettingBonBonNumber.setText(SPUtil.getBonCode());
        }

    }

    @OnClick({R.id.phone_layout, R.id.rlSettingChangePass, R.id.tv_delete_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete_account:
                getIntent(DeleteAccountActivity.class);
                break;
            case R.id.rlSettingChangePass://修改密码
                // This row passes "changePsw" to getIntent, while the phone row below passes an
                // empty string, and both open a different screen class.
                getIntent(ChangePhonePswAct.class, "changePsw");
                break;
            case R.id.phone_layout:
                getIntent(ShowPhonePswAct.class, "");
                break;

        }

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base class to register this activity on the event bus, which
        // onDataFinishEvent needs in order to receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFinishEvent(EventFinish finish){
        // Any other finish event is ignored; only one flagged as a deleted account closes this
        // screen.
        if(finish.isDeleteAccount()){
            finish();
        }
    }
}
