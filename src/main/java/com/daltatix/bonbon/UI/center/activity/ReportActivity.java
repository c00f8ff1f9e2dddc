/*
 * Lets the user report the item whose id came in the launching intent by ticking any of three
 * checkbox reasons and submitting them through the presenter with the stored token. onClick builds
 * the reason text and calls the presenter. The presenter later answers through showJuBao or
 * showError, which show a toast and close the screen only on success.
 */
package com.daltatix.bonbon.UI.center.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.center.presenter.Contract.ReportContract;
import com.daltatix.bonbon.UI.center.presenter.ReportPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportContract.View {

    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.sure)
    TextView mSure;
    @BindView(R.id.box_se)
    CheckBox mBoxSe;
    @BindView(R.id.box_bao)
    CheckBox mBoxBao;
    @BindView(R.id.box_guang)
    CheckBox mBoxGuang;

    private String id;

    @Override
    protected int getLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void initInject() {
       getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {

        // Null if the intent has no "id" extra; the value is passed into the report as is.
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.back, R.id.sure})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back) {
            finish();
        } else if (i == R.id.sure) {
            // Each later check overwrites msg, so the most specific match wins. With the first and
            // third boxes checked, msg is set to the first label, then the third, then the pair
            // string for those two, and the triple check fails. With no box checked, msg stays
            // empty and is still sent.
            String msg = "";
            if (mBoxSe.isChecked()) {
                msg = "色情宣传";
            }
            if (mBoxBao.isChecked()) {
                msg = "暴力宣传";
            }
            if (mBoxGuang.isChecked()) {
                msg = "垃圾广告";
            }
            if (mBoxSe.isChecked() && mBoxBao.isChecked()) {
                msg = "色情宣传,暴力宣传";
            }
            if (mBoxSe.isChecked() && mBoxGuang.isChecked()) {
                msg = "色情宣传,垃圾广告";
            }
            if (mBoxBao.isChecked() && mBoxGuang.isChecked()) {
                msg = "暴力宣传,垃圾广告";
            }
            if (mBoxSe.isChecked() && mBoxBao.isChecked() && mBoxGuang.isChecked()) {
                msg = "色情宣传,暴力宣传,垃圾广告";
            }
            Jubao jubao=new Jubao(id,msg,0,0);
            mPresenter.getJuBao(SPUtil.getToken(),jubao);
        }
    }

    @Override
    public void showJuBao(SmsCode smsCode) {
        // Only code 200 counts as success and closes the screen; any other code shows the server
        // message and leaves the form open for another try.
        if (smsCode.getCode() == 200) {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_success");
            finish();
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        // Dismisses the loading dialog for every error, but only a message containing "timeout"
        // produces a toast; other messages and null are silent.
        mLoadDialog.dismissLoading();
        if (msg != null) {
            if (msg.contains("timeout")) {
                ToastUitl.showToastImg("","toast_unknown");
            }
        }
    }
}
