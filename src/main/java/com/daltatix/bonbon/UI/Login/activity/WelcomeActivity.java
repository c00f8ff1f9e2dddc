/*
 * Launch screen: it asks the presenter for an image, then after DELAY milliseconds opens either
 * the main screen or the login screen and finishes itself. A main-looper Handler holds the delayed
 * step, and onDestroy removes it, so nothing runs once the activity is gone.
 */
package com.daltatix.bonbon.UI.Login.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.daltatix.bonbon.Base.BaseActivity;
import com.daltatix.bonbon.Model.bean.WelcomBen;
import com.daltatix.bonbon.R;
import com.daltatix.bonbon.UI.Login.presenter.Contract.WelcomContract;
import com.daltatix.bonbon.UI.Login.presenter.WelcomPresenter;
import com.daltatix.bonbon.UI.main.activity.MainActivity;
import com.daltatix.bonbon.Util.SPUtil;

/**
 * Launcher: asks for the guide image, then after a short pause opens the main screen when a user
 * is logged in (token stored), else the login screen.
 */
public class WelcomeActivity extends BaseActivity<WelcomPresenter> implements WelcomContract.View {
    /**
     * Delay in milliseconds before the next screen opens, so the welcome layout stays up for 1.5
     * seconds.
     */
    private static final long DELAY = 1500;
    /**
     * Bound to the main looper so the delayed step runs on the UI thread, where startActivity and
     * finish belong.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        // The image request and the timer start together. Navigation does not wait for the image,
        // which can still be loading when the timer fires.
        mPresenter.getImage();
        mHandler.postDelayed(() -> {
            // The token is read when the timer fires, not when the screen opens. An empty or null
            // token leads to LoginAct; any other value leads to MainActivity.
            Class<?> next = TextUtils.isEmpty(SPUtil.getToken()) ? LoginAct.class : MainActivity.class;
            startActivity(new Intent(this, next));
            finish();
        }, DELAY);
    }

    @Override
    public void showImage(WelcomBen image) {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, including the delayed navigation. Without
        // it, leaving the screen within 1.5 seconds would still open the next screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
