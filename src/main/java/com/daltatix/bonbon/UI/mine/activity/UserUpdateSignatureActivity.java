/*
 * Edits the user's signature. The screen shows the current text with a live character count capped
 * at 40 and sends the new text to the server through the presenter. On a 200 response it stores
 * the text locally, pushes it to the IM user profile, posts it on the event bus and closes.
 * Results arrive through showUpdataProduction or showError, and both dismiss the loading dialog
 * that was shown before the request.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.IM.UserUpdateHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyUserUpdateSignatureContract;
import com.daltatix.bonbon.UI.mine.presenter.MyUserUpdateSignaturePresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class UserUpdateSignatureActivity extends BaseActivity<MyUserUpdateSignaturePresenter> implements MyUserUpdateSignatureContract.View {

    @BindView(R.id.et_signature)
    EditText mEtSignature;
    @BindView(R.id.tv_cooperation_hin)
    TextView mTvCooperationHin;
    /**
     * Built lazily on the first update; its only entry maps key 2 to the signature field, and key
     * 2 is what update reads back.
     */
    private Map<Integer, UserInfoFieldEnum> fieldMap;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_user_update_signature;
    }

    @Override
    protected void initView() {
        // The current signature arrives as the "flag" extra. The text and the initial counter
        // are set only when it is non-empty; the counter listener is always installed.
        String flag = getIntent().getStringExtra("flag");

        if (flag != null && !flag.isEmpty()) {
            mEtSignature.setText(flag);
            int length = flag.length();
            mTvCooperationHin.setText(length + "/" + 40);
        }
        // The watcher is installed after the initial setText, so that call does not reach it; that
        // is why the counter is set by hand above.
        showCharNumber(40);
    }

    //实时动态显示当前输入的字数
    private void showCharNumber(int maxNumber) {
        mEtSignature.addTextChangedListener(new TextWatcher() {
            private int editStart;//非联想输入光标开始位置；
            private int editEnd;//非联想输入光标结束位置；

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText from the clear button, which resets the
                // counter to 0/40.
                mTvCooperationHin.setText(s.length() + "/" + maxNumber);
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mEtSignature.getSelectionStart();
                editEnd = mEtSignature.getSelectionEnd();
                // Example with maxNumber 40: typing a 41st character at the end leaves both
                // selection ends at 41, and delete(40, 41) removes the character just before the
                // cursor, bringing the length back to 40.
                if (s.length() > maxNumber) {
                    s.delete(editStart - 1, editEnd);
                    // keep the cursor position before setText re-enters this watcher
                    int editStart = this.editStart;
                    mEtSignature.setText(s);
                    mEtSignature.setSelection(editStart);

                }
            }
        });
    }

    @OnClick({R.id.back, R.id.company, R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.company:
                // The signature is the second constructor argument, and the other three fields are
                // passed as null; the loading dialog is dismissed by whichever presenter callback
                // answers.
                String signature = mEtSignature.getText().toString();
                mLoadDialog.showLoading();
                EditNickSignBirLabelRequest request = new EditNickSignBirLabelRequest(null, signature,null,null);
                mPresenter.getUpdataProduction(SPUtil.getToken(),request);

                break;
            case R.id.clear:
                mEtSignature.setText("");
                break;
        }
    }

    @Override
    public void showUpdataProduction(SmsCode  smsCode) {
        mLoadDialog.dismissLoading();
        // Only code 200 counts as success; any other code shows the server's msg and keeps the
        // screen open for another try.
        if (smsCode.getCode() == 200) {
            ToastUitl.showToastImg("修改成功", "toast_success");
            // Reads the field again at response time rather than reusing the text that was sent.
            String signature = mEtSignature.getText().toString();
            SPUtil.setSignature(signature);
            update(signature);
            EventBusUtil.sendEvent(new Event<>(6,signature));
            onBackPressedSupport();
        } else
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");

    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Errors other than timeouts show a failure message.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        } else {
            ToastUitl.showToastImg("修改失败", "toast_failed");
        }
    }

    /**
     * Pushes the value to the IM user profile under the signature field; the callback's onResult
     * has no body, so the outcome of this call is not acted on here.
     */
    private void update(Serializable value){
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {

            @Override
            public void onResult(int code, Object result, Throwable exception) {
            }

        };

        if (fieldMap==null){
            fieldMap = new HashMap<>();
            fieldMap.put(2, UserInfoFieldEnum.SIGNATURE);
        }

        UserUpdateHelper.update(fieldMap.get(2),value,callback);
    }
}
