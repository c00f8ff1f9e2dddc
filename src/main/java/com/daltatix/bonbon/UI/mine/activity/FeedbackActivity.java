/*
 * Screen that collects a free-text feedback message, caps it at 200 characters and sends it
 * through the presenter together with the stored token and user id. A tap on the confirm view
 * checks the text, shows the loading dialog and calls getFeedback. The presenter answers through
 * showFeedback or showError, and both dismiss that dialog. The text watcher installed from
 * initView updates the counter label on every edit and trims input that goes past the limit.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.FeedbackBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.Contract.FeedbackContract;
import com.daltatix.bonbon.UI.mine.presenter.FeedbackPresenter;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {
    /**
     * Input whose text becomes the feedback body; initView attaches the character-limit watcher to
     * it.
     */
    @BindView(R.id.et_signature)
    EditText mEtSignature;
    /**
     * Counter label showing typed length over the limit, for example 12/200.
     */
    @BindView(R.id.tv_cooperation_hin)
    TextView mTvCooperationHin;


    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // 200 is the maximum character count: the label starts at 0/200 and the watcher enforces
        // this bound.
        showCharNumber(200);


    }

    @OnClick({R.id.back, R.id.sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.sure:
                String s = mEtSignature.getText().toString();
                // Empty text is rejected with a toast before the loading dialog appears, so no
                // request is sent and there is no dialog to dismiss.
                if (s.isEmpty()) {
                    ToastUitl.showShort("请输入内容哦");
                    break;
                }
                // Whichever of showFeedback or showError the presenter calls closes this dialog.
                mLoadDialog.showLoading();
                // The request body pairs the saved user id with the typed text, and the token is
                // read from preferences at click time.
                mPresenter.getFeedback(SPUtil.getToken(), new FeedbackBean(SPUtil.getUserId(), s));
                break;
        }
    }

    @Override
    public void showFeedback(SmsCode bn) {
        mLoadDialog.dismissLoading();
        // Code 200 means success: a toast is shown and the screen closes. Any other code shows the
        // server's message and leaves the text in place, so the user can try again.
        if (bn.getCode() == 200) {
            ToastUitl.showShort("反馈成功");
            finish();
            return;
        }
        ToastUitl.showShort(bn.getMsg());
    }

    @Override
    public void showError(String msg) {
        mLoadDialog.dismissLoading();
        // Only messages containing timeout produce a toast; any other error just hides the dialog.
        if (msg != null && msg.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
            return;
        }
    }

    /**
     * Sets the label to 0/maxNum, then refreshes it on each change; temp holds the text as it was
     * before the change, and afterTextChanged compares that against maxNum.
     */
    private void showCharNumber(final int maxNum) {
        mTvCooperationHin.setText("0/" + maxNum);
        mEtSignature.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                temp = s;
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Uses the new length, so typing the 13th character shows 13/200.
                mTvCooperationHin.setText(s.length() + "/" + maxNum);
            }

            public void afterTextChanged(Editable s) {
                editStart = mEtSignature.getSelectionStart();
                editEnd = mEtSignature.getSelectionEnd();
                // When the text saved in temp is longer than maxNum, the span from editStart - 1
                // to editEnd is deleted, the text is set again and the cursor goes back to the
                // saved start position.
                if (temp.length() > maxNum) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mEtSignature.setText(s);
                    mEtSignature.setSelection(tempSelection);
                }
            }
        });
    }
}
