/*
 * Confirmation dialog for deleting a group whose id comes from the "id" Intent extra.
 * positiveButton sends the delete request with the stored token, and negativeButton closes the
 * dialog. On a code 200 reply it toasts the message, posts EventFenzu(true) on the default
 * EventBus and finishes; any other reply only toasts.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventFenzu;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.DeleteFenzuContract;
import com.daltatix.bonbon.UI.contacts.presenter.DeleteFenzuPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ScreenUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import org.greenrobot.eventbus.EventBus;

public class DeleteFenzuActivity extends BaseActivity<DeleteFenzuPresenter> implements DeleteFenzuContract.View {
    @BindView(R.id.content)
    LinearLayout mContent;
    @BindView(R.id.positiveButton)
    Button mPositiveButton;
    @BindView(R.id.negativeButton)
    Button mNegativeButton;
    /**
     * Read once in initView and null if the extra is missing.
     */
    private String id;

    @Override
    protected int getLayout() {
        return R.layout.activity_delete_fenzu;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        dialogActivityInit();
        id = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.positiveButton, R.id.negativeButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.positiveButton:
                mPresenter.getDeleteGroup(SPUtil.getToken(), id);
                break;
            case R.id.negativeButton:
                finish();
                break;
        }
    }

    /**
     * Same sizing as AddFriendDialog: 90% of screen width, so 720 pixels gives 648, at 0.95 alpha,
     * with a touch outside finishing the activity.
     */
    public void dialogActivityInit() {
        getWindowManager();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.90);
        params.alpha = 0.95f;
        getWindow().setAttributes(params);
        setFinishOnTouchOutside(true);
    }
    @Override
    public void showError(String message) {
        // Dismisses the base class's loading dialog and shows a tip only for timeout messages;
        // other errors show nothing.
        mLoadDialog.dismissLoading();
        if (message != null && message.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    @Override
    public void showDeleteGroup(SmsCode smsCode) {
        if (smsCode.getCode()==200){
            Toast.makeText(mContext, smsCode.getMsg(), Toast.LENGTH_SHORT).show();
            // The event is posted before finish, so subscribers hear of the deletion even as this
            // screen closes; nothing is posted when the reply code is not 200.
            EventBus.getDefault().post(new EventFenzu(true));
            finish();
        }else {
            Toast.makeText(mContext, smsCode.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
