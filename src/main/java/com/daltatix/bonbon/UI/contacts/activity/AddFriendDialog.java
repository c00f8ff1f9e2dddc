/*
 * Dialog-styled activity that sends a friend request. initView sizes the window, reads the target
 * id from the Intent, pre-fills the verification text and shows the user's own nickname, sex label
 * and avatar. Tapping sure builds a SendApply from the stored accid, the target id and the typed
 * text, and sends it through the presenter. showSendApply then toasts the reply and, on success,
 * returns RESULT_OK before finishing.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.bumptech.glide.Glide;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.AppManager.Constants;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SendApply;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.contacts.presenter.AddDailogPresenter;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddDialogContract;
import com.daltatix.bonbon.Util.MyGlideUrl;
import com.daltatix.bonbon.Util.OSSUtils;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ScreenUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendDialog extends BaseActivity<AddDailogPresenter> implements AddDialogContract.View {
    @BindView(R.id.et_yanzheng)
    EditText mEtYanzheng;
    @BindView(R.id.content)
    LinearLayout mContent;
    @BindView(R.id.quxiao)
    Button mQuxiao;
    @BindView(R.id.sure)
    Button mSure;
    @BindView(R.id.mine_civ)
    CircleImageView mMineCiv;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    /**
     * Target user id from the "id" Intent extra; it is null when the extra is absent and is then
     * passed into SendApply as is.
     */
    private String id;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_friend_dailog;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        dialogActivityInit();
        id = getIntent().getStringExtra("id");
        // The default message is a fixed prefix followed by the stored nickname, and the user can
        // edit it before sending.
        mEtYanzheng.setText("我是" + SPUtil.getNickname());
        mName.setText(SPUtil.getNickname());
        // Sex codes 1 and 2 each set a fixed label; any other value leaves the layout's own text.
        if (SPUtil.getSex() == 1) {
            mTvAge.setText("男");
        } else if (SPUtil.getSex() == 2) {
            mTvAge.setText("女");
        }
        try {
            // The stored avatar key is turned into a presigned OSS URL whose expiry is
            // Constants.bucket_name_TIME. If signing throws ClientException, the trace is printed
            // and the image keeps its layout content.
            String url = App.oss.presignConstrainedObjectURL(OSSUtils.getBuckName(0), SPUtil.getHeadImg(),
                    Constants.bucket_name_TIME);
            Glide.with(mContext).load(new MyGlideUrl(url)).placeholder(R.mipmap.head_default).into(mMineCiv);
        } catch (ClientException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.quxiao, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.quxiao:
                finish();
                break;
            case R.id.sure:
                String content = mEtYanzheng.getText().toString();
                SendApply sendApply = new SendApply(SPUtil.getAccid(), id, content, "", "", "");
                // This loading dialog is dismissed later in either showSendApply or showError.
                mLoadDialog.showLoading();
                mPresenter.getSendApply(SPUtil.getToken(), sendApply);
                break;
        }
    }

    /**
     * Sizes the window to 90% of the screen width at 0.95 alpha, so a 1080-pixel-wide screen gives
     * a 972-pixel window. Touching outside the window finishes the activity.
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
        mLoadDialog.dismissLoading();
        if (message != null && message.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    @Override
    public void showSendApply(SmsCode smsCode) {
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            Toast.makeText(mContext, smsCode.getMsg(), Toast.LENGTH_SHORT).show();
            // RESULT_OK with isRefresh true is set only on code 200; any other code toasts the
            // message and leaves the dialog open.
            setResult(RESULT_OK, new Intent().putExtra("isRefresh",true));
            finish();
        } else {
            Toast.makeText(mContext, smsCode.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
