/*
 * Lets the user pick one of two options, stored as sex 1 or 2, then submits it with the saved
 * account id and phone number and, on success, opens MainActivity as a fresh task. Touch listeners
 * on the two rows show a pressed overlay on finger down; on finger up they swap the two icons and
 * record the choice. The go button shows a loading dialog and hands a UseData to the presenter.
 * The presenter answers through showCountDown or showError, and both close the dialog.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UseData;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.presenter.Contract.SeleteSexContract;
import com.daltatix.bonbon.UI.Login.presenter.SeleteSexPresenter;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.Util.SPUtil;
import com.daltatix.bonbon.Util.ToastUitl;

/**
 * Describe:选择性别页面
 */

public class SeleteSexActivity extends BaseActivity<SeleteSexPresenter> implements SeleteSexContract.View {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.rl_nan)
    RelativeLayout mRlNan;
    @BindView(R.id.rl_nv)
    RelativeLayout mRlNv;
    @BindView(R.id.viewNan)
    View mViewNan;
    @BindView(R.id.viewNv)
    View mViewNv;
    @BindView(R.id.ima_nan)
    ImageView mImaNan;
    @BindView(R.id.ima_nv)
    ImageView mImaNv;
    @BindView(R.id.btn_go)
    TextView mBtnGo;
    /**
     * Holds 1 or 2; because it starts at 1, pressing go without touching either row submits 1.
     */
    private int sex = 1;//默认男

    @Override
    protected void initInject() {
        // The activity component fills mPresenter here, through SeleteSexActivity_MembersInjector,
        // before the presenter is used in onClick.
        getActivityComponent().inject(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initView() {
        // Alpha runs from 0 to 255, so 60 draws the button background at about a quarter opacity.
        mBtnGo.getBackground().setAlpha(60);
        mRlNan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for every event claims the whole gesture, so this row receives
                // the matching ACTION_UP that commits the choice.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mViewNan.setVisibility(View.VISIBLE);
                        break;
                    // The choice is committed only when the finger lifts: the overlay hides, this
                    // row gets the nan icon, the other row gets its hnv variant, and sex becomes
                    // 1.
                    case MotionEvent.ACTION_UP:
                        mViewNan.setVisibility(View.GONE);
                        mImaNan.setImageResource(R.mipmap.nan);
                        mImaNv.setImageResource(R.mipmap.hnv);
                        sex = 1;
                        break;
                }
                return true;
            }
        });
        mRlNv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mViewNv.setVisibility(View.VISIBLE);
                        break;
                    // Mirror of the other row: hnan and nv icons are shown and sex becomes 2.
                    case MotionEvent.ACTION_UP:
                        mViewNv.setVisibility(View.GONE);
                        mImaNan.setImageResource(R.mipmap.hnan);
                        mImaNv.setImageResource(R.mipmap.nv);
                        sex = 2;
                        break;
                }
                return true;
            }
        });
    }

    @SuppressLint("WrongConstant")
    @OnClick({R.id.back, R.id.btn_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.btn_go:
                mLoadDialog.showLoading();
                // Combines the account id and phone stored through SPUtil with the current choice,
                // so the value sent is whichever row was released last.
                UseData data = new UseData(SPUtil.getAccid(), SPUtil.getPhone(), sex);
                mPresenter.setUseData(data);//提交性别
                break;
        }
    }

    @Override
    public void showCountDown(SmsCode code) {
        mLoadDialog.dismissLoading();
        // A code of 200 counts as success; NEW_TASK together with CLEAR_TASK removes the earlier
        // screens, so back from MainActivity does not return here.
        if (code.getCode() == 200) {
            Intent intent = new Intent(mContext, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUitl.showShort(code.getMsg());
        }
    }

    @Override
    public void showError(String e) {
        mLoadDialog.dismissLoading();
        // Only messages containing "timeout" produce a toast; any other error, or null, only
        // closes the loading dialog.
        if (e != null && e.contains("timeout")) {
            ToastUitl.showShort(getString(R.string.time_out_tips));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_selete_sex;
    }
}
