/*
 * Shows a status screen for the bound phone number, chosen by the "flag" extra. An empty flag
 * shows the current number with a button to change it. "changePhoneSuccess" confirms the new
 * number, and any other value reports a changed password. The button finishes the screen and, only
 * in the empty-flag case, also opens SmsCodeAct with "changePhone".
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.SimpleActivity;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.Util.NoDoubleClickUtils;
import com.daltatix.bonbon.Util.SPUtil;

public class ShowPhonePswAct extends SimpleActivity {

    @BindView(R.id.phone_num)//手机号
            TextView phoneNum;
    @BindView(R.id.btn_next)
    TextView btnNext;

    private String flag;
    private String mPhone;//手机号

    @Override
    protected int getLayout() {
        return R.layout.act_show_phone_psw;
    }

    @Override
    protected void initEventAndData() {
        flag = getIntent().getStringExtra("flag");
        // Empty and absent are treated alike, so a launch with no extra lands here.
        if (TextUtils.isEmpty(flag)) {
            setToolBar("绑定手机号");
            mPhone = SPUtil.getPhone();
            // A null stored phone leaves the layout's default text, while the button still offers
            // to change the number.
            if (mPhone!=null){
                phoneNum.setText("你已绑定手机号：" + mPhone);
            }
            btnNext.setText("更换手机号");
        } else if (TextUtils.equals(flag, "changePhoneSuccess")) {
            setToolBar("绑定手机号");
            phoneNum.setText("成功绑定手机号：" + SPUtil.getPhone());
            btnNext.setText("返回");
        }else {
            setToolBar("修改密码");
            phoneNum.setText("修改密码成功");
            btnNext.setText("返回");
        }
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        // Drops taps that arrive too soon after the previous one, so SmsCodeAct is not opened
        // twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:
                if (TextUtils.isEmpty(flag)) {
                    // finish() only marks this screen to close after the handler returns, so the
                    // next line still runs and opens SmsCodeAct.
                    finish();
                    getIntent(SmsCodeAct.class, "changePhone");
                } else {
                    finish();
                }
                break;
        }
    }
}
