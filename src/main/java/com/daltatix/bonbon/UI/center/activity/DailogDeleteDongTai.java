/*
 * Confirmation screen for deleting a post. Cancel closes it without setting a result. Sure shows a
 * loading dialog and asks the presenter to delete the post whose id came in the "id" extra,
 * sending the stored token with it. The presenter then calls showDongtai or showError; both hide
 * the dialog, and only a reply code of 200 sets a result and closes the screen.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.content.Intent;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.presenter.Contract.DailogContract;
import com.daltatix.bonbon.UI.center.presenter.DailogPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

/**
 * Asks whether to delete the post of the "id" extra; a deletion is returned as detailDelete.
 */
public class DailogDeleteDongTai extends BaseActivity<DailogPresenter> implements DailogContract.View {

    @Override
    protected int getLayout() {
        return R.layout.dailog_delete_dongtai;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller sees no
        // detailDelete extra.
        findViewById(R.id.cancel).setOnClickListener(v -> finish());
        findViewById(R.id.sure).setOnClickListener(v -> {
            mLoadDialog.showLoading();
            // A missing "id" extra passes null to the presenter, because getStringExtra returns
            // null for an absent key.
            mPresenter.getDelete(SPUtil.getToken(), getIntent().getStringExtra("id"));
        });
    }

    @Override
    public void showDongtai(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        // Only code 200 counts as success. Any other code, for example 500, shows the reply's
        // message in a failure toast and leaves the screen open so the user can retry or cancel.
        if (smsCode.getCode() == 200) {
            setResult(RESULT_OK, new Intent().putExtra("detailDelete", true));
            finish();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        // The loading dialog is dismissed first so it does not stay on screen after the
        // network-failure toast.
        mLoadDialog.dismissLoading();
        ToastUitl.showToastImg("", "toast_network");
    }
}
