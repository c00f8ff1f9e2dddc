/*
 * Lets the user choose a zodiac sign from three radio groups that behave as one set, then sends it
 * to the server as a profile update. Checking a button in any group clears the other two and
 * stores that button's label in xingzuo. The confirm view passes that label, together with the
 * stored user id, phone, sex and token, to the presenter. The presenter answers through
 * showUpdataConstellation, which posts an EventHome and closes the screen on code 200, or through
 * showError.
 */
package com.daltatix.bonbon.UI.mine.activity;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.event.EventHome;
import com.daltatix.bonbon.Model.model.UpdataInfo;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.mine.presenter.ChangeConstellationPresenter;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ChangeConstellationContract;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

import org.greenrobot.eventbus.EventBus;

public class ChangeConstellationActivity extends BaseActivity<ChangeConstellationPresenter> implements ChangeConstellationContract.View, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.commpany)
    TextView mCommpany;
    @BindView(R.id.radio_one)
    RadioGroup mRadioOne;
    @BindView(R.id.radio_two)
    RadioGroup mRadioTwo;
    @BindView(R.id.radio_three)
    RadioGroup mRadioThree;
    /**
     * The button checked most recently, looked up from the activity by its group's checked id.
     */
    RadioButton rb;

    /**
     * The sign label sent on confirm; it stays null until some button has been checked.
     */
    private String xingzuo;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // Sharing one listener across all three groups lets onCheckedChanged keep only one button
        // checked among them.
        mRadioOne.setOnCheckedChangeListener(this);
        mRadioTwo.setOnCheckedChangeListener(this);
        mRadioThree.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_constellation;
    }


    @OnClick({R.id.commpany, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commpany:
                //修改星座接口
                UpdataInfo updataInfo = new UpdataInfo(SPUtil.getUserId(), SPUtil.getPhone(), "", "",
                        SPUtil.getSex(), "", xingzuo, "", "", "", "", "", "", "");
                mPresenter.getUpdataConstellation(SPUtil.getToken(), updataInfo);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showUpdataConstellation(SmsCode umCode) {
        if (umCode.getCode() == 200) {
            Toast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
            // Notifies EventBus subscribers of EventHome before this screen closes.
            EventBus.getDefault().post(new EventHome(true));
            finish();
        }else {
            // Any other code shows the server's message and leaves the screen open.
            ToastUitl.showShort(umCode.getMsg());
        }
    }

    @Override
    public void showError(String message) {
        mLoadDialog.dismissLoading();
        if (message != null && message.contains("timeout"))
            ToastUitl.showShort(getString(R.string.time_out_tips));
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // clearCheck on the other groups calls this listener again with checkedId -1; the > 0 test
        // ignores those calls.
        if (group != null && checkedId > 0) {
            if (group == mRadioOne) {
                mRadioTwo.clearCheck();
                mRadioThree.clearCheck();
                rb =  (RadioButton)mContext.findViewById(group.getCheckedRadioButtonId());
            } else if (group == mRadioTwo) {
                mRadioOne.clearCheck();
                mRadioThree.clearCheck();
                rb =  (RadioButton)mContext.findViewById(group.getCheckedRadioButtonId());
            } else if (group == mRadioThree) {
                mRadioOne.clearCheck();
                mRadioTwo.clearCheck();
                rb =  (RadioButton)mContext.findViewById(group.getCheckedRadioButtonId());
            }
            group.check(checkedId); // 设置按钮的状态为选定状态
            xingzuo = rb.getText().toString();
            Log.i("olj","xingzuo_______"+xingzuo);
        }
    }
}
