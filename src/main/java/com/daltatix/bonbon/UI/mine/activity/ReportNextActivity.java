/*
 * Reads the reason from the intent once and shows it. On confirm it sends the report through the
 * presenter along with the token from SPUtil. The reply comes back through showReport or
 * showError, and both close the loading dialog. Success toasts and finishes the screen; any other
 * code keeps it open so the user can send again.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ReportNextContract;
import com.daltatix.bonbon.UI.mine.presenter.ReportNextPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

/**
 * Reports the user of the "reportFriendId" extra for the reason in "reportTitle", with an optional
 * description appended to it.
 */
public class ReportNextActivity extends BaseActivity<ReportNextPresenter> implements ReportNextContract.View {
    private String reportTitle;

    @Override
    protected int getLayout() {
        return R.layout.act_report_next;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Kept in a field so the confirm handler builds its text from this same value.
        reportTitle = getIntent().getStringExtra("reportTitle");
        ((TextView) findViewById(R.id.tv_reason)).setText(reportTitle);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.sure).setOnClickListener(v -> {
            // Trimmed, so a description made only of spaces counts as empty.
            String detail = ((EditText) findViewById(R.id.et_content)).getText().toString().trim();
            mLoadDialog.showLoading();
            // For example, reason "Spam" with the detail " ads " sends "Spam,ads", and an empty
            // detail sends just "Spam". The friend id is read from the intent on each tap, and 1
            // and 0 are passed to Jubao as they stand.
            mPresenter.getReport(SPUtil.getToken(), new Jubao(getIntent().getStringExtra("reportFriendId"),
                    TextUtils.isEmpty(detail) ? reportTitle : reportTitle + "," + detail, 1, 0));
        });
    }

    @Override
    public void showReport(SmsCode bean) {
        mLoadDialog.dismissLoading();
        if (bean.getCode() == 200) {
            ToastUitl.showToastImg("举报成功", "toast_success");
            finish();
        } else {
            ToastUitl.showToastImg(bean.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // A timeout gets the unknown-error icon and every other error gets the network icon; a
        // null msg counts as a non-timeout.
        ToastUitl.showToastImg("", msg != null && msg.contains("timeout") ? "toast_unknown" : "toast_network");
    }
}
