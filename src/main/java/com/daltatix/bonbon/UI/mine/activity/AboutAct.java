/*
 * Shows the about screen. On start it reads the installed version name from the package manager
 * into the version label. The check button asks the version presenter for the latest Android
 * release. showUpdata then compares the server's answer with the local build and either opens an
 * update dialog or shows a toast saying the app is current. A non-200 code shows the server
 * message instead.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.VersionBean;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.VersionContract;
import com.daltatix.bonbon.UI.mine.presenter.VersionPresenter;
import com.daltatix.bonbon.Util.AppInfoUtils;
import com.daltatix.bonbon.Util.DialogUtils;
import com.daltatix.bonbon.Util.ToastUitl;

public class AboutAct extends BaseActivity<VersionPresenter> implements VersionContract.View {

    @BindView(R.id.version_code)
    TextView versionCode;

    @Override
    protected int getLayout() {
        return R.layout.act_about;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        setToolBar("关于期聊");
        String versionName = getLocalVersion();
        versionCode.setText("版本号"+versionName);
    }
    /**
     * Returns null when the package lookup fails, and initView's concatenation then shows
     * "版本号null".
     */
    private String getLocalVersion() {
        String versionName = null;
        try {
            versionName = this.getApplicationContext().
                    getPackageManager().
                    getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @OnClick({R.id.version_check})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.version_check:
                mPresenter.getUpdataVersion("Android");
                break;
        }
    }

    @Override
    public void showUpdata(VersionBean data) {
        // Only code 200 with non-null data leads to a version comparison; 200 with null data does
        // nothing.
        if(data.getCode() == 200){
            if(data.getData()!=null){
                String versionName = AppInfoUtils.getVersionName();
                String versionNum = data.getData().getVersionNum();
                int versionCodeNew = data.getData().getVersionCode();
                int versionCode = AppInfoUtils.getVersionCode();
                // With no version name from the server, the integer codes decide, and any
                // difference, up or down, opens the dialog: local 12 against server 13 offers the
                // update, and 13 against 13 shows the toast.
                if(TextUtils.isEmpty(versionNum )){
                    if(versionCode !=versionCodeNew){
                        // The second argument is the inverse of the force flag, and this branch
                        // titles the dialog with getVersionname, while the other branch uses
                        // getVersionNum.
                        DialogUtils.showDialogVersion(this, !data.getData().isIsForce(),data.getData().getUpdateLtems(), data.getData().getVersionname(), new DialogUtils.OnButtonEventListener1() {
                            @Override
                            public void onConfirm() {
                                AppInfoUtils.upData(getApplication(), AppInfoUtils.getAppPkgName(),data.getData().getDownUrl());
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                // For a forced update, cancelling also finishes this activity
                                // before the dialog is dismissed.
                                if(data.getData().isIsForce()){
                                    finish();
                                }
                                dialog.dismiss();

                            }
                        });
                    }else{
                        ToastUitl.showShort("已是最新版本");
                    }
                }else{
                    // Otherwise the names are compared as exact strings, so "1.2" and "1.2.0"
                    // count as different and open the dialog.
                    if(! versionNum.equals(versionName)){
                        DialogUtils.showDialogVersion(this, data.getData().isIsForce() ? false : true, data.getData().getUpdateLtems(),data.getData().getVersionNum(), new DialogUtils.OnButtonEventListener1() {
                            @Override
                            public void onConfirm() {
                                AppInfoUtils.upData(getApplication(), AppInfoUtils.getAppPkgName(),data.getData().getDownUrl());
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                if(data.getData().isIsForce()){
                                    finish();
                                }
                                dialog.dismiss();
                            }
                        });
                    }else{
                        ToastUitl.showShort("已是最新版本");
                    }
                }

            }
        }else{
            ToastUitl.showToastImg(data.getMsg(), "toast_failed");
        }
    }
    @Override
    public void showError(String msg) {
        // The message text is never shown: a message containing "timeout" picks the unknown icon,
        // and anything else, including null, picks the network icon.
        ToastUitl.showToastImg("", msg != null && msg.contains("timeout") ? "toast_unknown" : "toast_network");

    }
}
