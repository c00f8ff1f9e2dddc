/*
 * Lets the user write a short message and send a request to join a chat team through the NIM
 * TeamService, using the team id passed in the starting intent. initView reads that id and
 * installs a watcher that shows a live character counter and caps the message at 40 characters.
 * The submit button sends the request. On success, or on failure code 808, it shows a success
 * toast, finishes, and calls the base getIntent helper with ReleaseCircleReviewAct and "addGroup".
 * The presenter view callbacks at the bottom handle SmsCode results and errors from the injected
 * presenter.
 */
package com.daltatix.bonbon.UI.contacts.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.findCircles.ReleaseCircleReviewAct;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyUserUpdateSignatureContract;
import com.daltatix.bonbon.UI.mine.presenter.MyUserUpdateSignaturePresenter;
import com.daltatix.bonbon.Util.ToastUitl;

/**
 * 申请加入群聊
 */
public class AddGroupAct extends BaseActivity<MyUserUpdateSignaturePresenter> implements MyUserUpdateSignatureContract.View {

    /**
     * Team id read from the intent extra "tid" in initView and passed unchanged to applyJoinTeam;
     * it stays null when the extra is missing.
     */
    private String tid;
    @BindView(R.id.et_group)
    EditText mEtGroup;
    @BindView(R.id.tv_cooperation_hin)
    TextView mTvCooperationHin;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.act_add_group;
    }

    @Override
    protected void initView() {
        tid = getIntent().getStringExtra("tid");
        // Caps the join message at 40 characters and drives the counter text beside the field.
        showCharNumber(40);
    }
    /**
     * 添加长度显示
     *
     * @param limetNum 最大字符数
     */
    private void showCharNumber(int limetNum) {
        // The watcher sees every change to the field, including setText from the clear button and
        // from the trimming in afterTextChanged, so the counter always follows the real text.
        mEtGroup.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over the cap; for example, typing 12 characters shows
                // "12/40".
                mTvCooperationHin.setText(s.length() + "/" + limetNum);
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mEtGroup.getSelectionStart();
                editEnd = mEtGroup.getSelectionEnd();
                // When an edit pushes the text past the cap, the character just before the cursor
                // is removed, the shortened text is written back, and the cursor is moved back to
                // the start index saved before the delete.
                if (s.length() > limetNum) {
                    s.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    mEtGroup.setText(s);
                    mEtGroup.setSelection(tempSelection);
                }
            }
        });
    }
    @OnClick({R.id.back, R.id.company,R.id.clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back goes through the base class's support back handling rather than a plain
                // finish().
                onBackPressedSupport();
                break;
            case R.id.company:

                // The message is sent exactly as typed and may be empty; the watcher has already
                // kept it within 40 characters.
                String mMessage = mEtGroup.getText().toString();
                // The result arrives later through the callback, and the screen stays open until
                // success or code 808 calls finish().
                NIMClient.getService(TeamService.class).applyJoinTeam(tid, mMessage)
                        .setCallback(new RequestCallback<Team>() {
                            @Override
                            public void onSuccess(Team param) {
                                ToastUitl.showToastImg("申请成功, 等待验证", "toast_success");
                                finish();
                                getIntent(ReleaseCircleReviewAct.class, "addGroup");
                            }

                            @Override
                            public void onFailed(int code) {
                                // Failure code 808 is handled exactly like success, with the same
                                // toast, finish and navigation. Any other code is shown in a
                                // failure toast and the screen stays open for another try.
                                if (code == 808) {
                                    ToastUitl.showToastImg("申请成功, 等待验证", "toast_success");
                                    finish();
                                    getIntent(ReleaseCircleReviewAct.class, "addGroup");
                                } else {
                                    ToastUitl.showToastImg("申请失败，code=" + code, "toast_failed");
                                }
                            }

                            @Override
                            public void onException(Throwable exception) {
                                // An exception only shows a short toast with the exception text
                                // and leaves the screen open.
                                ToastUitl.showShort("申请失败，exception=" + exception.toString());
                            }
                        });
                break;
            case R.id.clear:
                // Clearing also passes through the watcher, so the counter drops to "0/40".
                mEtGroup.setText("");

                break;
        }
    }

    @Override
    public void showUpdataProduction(SmsCode smsCode) {
        // Closes the loading dialog first. Code 200 finishes and navigates the same way as a
        // successful join; any other code shows the server message.
        mLoadDialog.dismissLoading();
        if (smsCode.getCode() == 200) {
            finish();
            getIntent(ReleaseCircleReviewAct.class, "addGroup");
        } else {
            ToastUitl.showToastImg(smsCode.getMsg(), "toast_failed");
        }
    }

    @Override
    public void showError(String errorMsg) {
        mLoadDialog.dismissLoading();
        // Only errors whose text contains "timeout" produce a toast; a null or other error just
        // closes the loading dialog.
        if (errorMsg != null && errorMsg.contains("timeout")) {
            ToastUitl.showToastImg("", "toast_unknown");
        }
    }
}
