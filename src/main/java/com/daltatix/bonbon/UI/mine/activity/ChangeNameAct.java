/*
 * Edits the user's nickname. A text watcher shows a GBK-length counter against a limit of 20,
 * trims input past that limit, and gives the save button its active look above 3 units. Save first
 * rejects special characters and then asks the presenter to verify the name. A 200 reply triggers
 * updateInfo, and a successful update stores the name locally, syncs it to the IM profile, posts
 * event 5 and closes the screen.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.Editable;
import android.text.TextUtils;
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
import com.daltatix.bonbon.UI.mine.presenter.ChangeNamePresenter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ChangeNameContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.StringUtils;
import com.daltatix.bonbon.Util.ToastUitl;
import com.daltatix.bonbon.event.Event;
import com.daltatix.bonbon.event.EventBusUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ChangeNameAct extends BaseActivity<ChangeNamePresenter> implements ChangeNameContract.View {
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.tv_cooperation_hin)
    TextView mTvCooperationHin;
    /**
     * Built lazily in update. Its only entry maps key 1 to the IM Name field.
     */
    private Map<Integer, UserInfoFieldEnum> fieldMap;

    @Override
    protected int getLayout() {
        return R.layout.act_change_name;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // "flag" carries the starting nickname. The counter and the limit of 20 are always attached.
        String flag = getIntent().getStringExtra("flag");
        if (!TextUtils.isEmpty(flag)) {
            mEtName.setText(flag);
            showCharNumber(20);
            mTvCooperationHin.setText(StringUtils.getStringGBKLength(flag)+ "/" + 20);
            // Uses the same threshold as the watcher: more than 3 GBK units gives save the active
            // look, 3 or fewer the inactive one.
            if (StringUtils.getStringGBKLength(flag) > 3) {
                save.setTextColor(getResources().getColor(R.color.c_1D1D1D));
                save.setBackgroundResource(R.drawable.boader_yellow13);
            } else {
                save.setTextColor(getResources().getColor(R.color.c_999999));
                save.setBackgroundResource(R.drawable.boader_grey_e);
            }
        } else {
            showCharNumber(20);
            // With no starting name, the counter reads 0/20 and save keeps the styling from the
            // layout.
            mTvCooperationHin.setText(0 + "/" + 20);
        }
    }

    /**
     * Each call adds another watcher. initView calls it once on either branch, so one watcher is
     * active.
     */
    private void showCharNumber(final int number) {
        mEtName.addTextChangedListener(new TextWatcher() {
            private int editStart;//光标开始位置
            private int editEnd;//光标结束位置
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the same GBK length that the limit and the save threshold use,
                // not s.length().
                mTvCooperationHin.setText(StringUtils.getStringGBKLength(s.toString()) + "/" + number);
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = mEtName.getSelectionStart();
                editEnd = mEtName.getSelectionEnd();
                try {
                    int length = StringUtils.getStringGBKLength(s.toString());
                    // Past the limit, text is removed from one character before the cursor up to
                    // the selection end. For example, with the cursor at 21 and no selection,
                    // index 20 is deleted.
                    if (length > number) {
                        s.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        // setText fires this watcher again on the shortened text before the cursor
                        // is restored to the old start.
                        mEtName.setText(s);
                        mEtName.setSelection(tempSelection);
                    }

                    // Restyles save on every change, so its look follows the current length even
                    // after trimming.
                    if (length > 3) {
                        save.setTextColor(getResources().getColor(R.color.c_1D1D1D));
                        save.setBackgroundResource(R.drawable.boader_yellow13);
                    } else {
                        save.setTextColor(getResources().getColor(R.color.c_999999));
                        save.setBackgroundResource(R.drawable.boader_grey_e);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @OnClick({R.id.back, R.id.clear, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressedSupport();
                break;
            case R.id.clear:
                // Clearing also fires the watcher, which resets the counter. The explicit restyle
                // here shows save as inactive.
                mEtName.setText("");
                save.setTextColor(getResources().getColor(R.color.c_999999));
                save.setBackgroundResource(R.drawable.boader_grey_e);
                break;
            case R.id.save:
                String nikename = mEtName.getText().toString();
                // A true result refuses the name with a toast before any request is sent.
                if (StringUtils.editTextInput(nikename)) {
                    ToastUitl.showShort("可能包含<>!等特殊字符，请修改重试");
                    return;
                }
                // Only names longer than 3 GBK units are sent, as the watcher lights 保存. The
                // duplicate check runs first, and the update follows in showVerifyNickname.
                if (StringUtils.getStringGBKLength(nikename) > 3) {
                    mLoadDialog.showLoading();
                    mPresenter.verifyNickname(SPUtil.getToken(), nikename);
                }
                break;
        }
    }

    /**
     * 验证昵称是否重复
     */
    @Override
    public void showVerifyNickname(SmsCode bean) {
        // The verify dialog is closed first, then reopened for the update request when the name is
        // accepted.
        mLoadDialog.dismissLoading();
        if (bean.getCode() == 200) {
            mLoadDialog.showLoading();
            // Only the nickname slot of the request is filled. The other three are passed as null.
            EditNickSignBirLabelRequest mRequest = new EditNickSignBirLabelRequest(
                    mEtName.getText().toString(),
                    null,
                    null,
                    null);
            mPresenter.updateInfo(SPUtil.getToken(), mRequest);
        } else {
            ToastUitl.showToastImg(bean.getMsg(),"toast_failed");
        }
    }

    @Override
    public void showUpdateInfo(SmsCode bean) {
        mLoadDialog.dismissLoading();
        if (bean.getCode() == 200) {
            ToastUitl.showToastImg("修改成功","toast_success");
            // The name is read from the field again and used for local storage, the IM sync and
            // event 5.
            String nikename = mEtName.getText().toString();
            SPUtil.setNickname(nikename);
            update(nikename);
            EventBusUtil.sendEvent(new Event(5,nikename));
            finish();
        } else {
            ToastUitl.showToastImg(bean.getMsg(),"toast_failed");
        }
    }


    @Override
    public void showError(String message) {
        mLoadDialog.dismissLoading();
        // Only timeout messages produce a toast. Other errors just close the dialog.
        if (message != null && message.contains("timeout")) {
            ToastUitl.showToastImg("","toast_unknown");
        }
    }


    private void update(final Serializable value) {
        // The IM update's result is ignored, so a failed sync leaves no trace on screen.
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {

            @Override
            public void onResult(int code, Object result, Throwable exception) {
            }
        };
        // The map is created on first use and reused afterwards.
        if (fieldMap==null){
            fieldMap = new HashMap<>();
            fieldMap.put(1, UserInfoFieldEnum.Name);
        }
        UserUpdateHelper.update(fieldMap.get(1), value, callback);
    }

}
