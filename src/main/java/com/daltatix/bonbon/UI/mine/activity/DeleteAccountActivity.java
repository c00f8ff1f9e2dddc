/*
 * First step of account deletion: it only shows its layout and passes
 * DeleteAccountPhoneActivity.class to the base getIntent helper when the next button is tapped.
 */
package com.daltatix.bonbon.UI.mine.activity;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.DeleteAccountContract;
import com.daltatix.bonbon.UI.mine.presenter.DeleteAccountPresenter;

/**
 * 注销账号: tells what deleting the account means; "next" goes on to the SMS confirmation.
 */
public class DeleteAccountActivity extends BaseActivity<DeleteAccountPresenter> implements DeleteAccountContract.View {

    @Override
    protected int getLayout() {
        return R.layout.act_delete_account;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("注销账号");
        findViewById(R.id.btn_next).setOnClickListener(v -> getIntent(DeleteAccountPhoneActivity.class));
    }

    /**
     * Left empty because this screen makes no request that could report an error.
     */
    @Override
    public void showError(String msg) {
    }
}
