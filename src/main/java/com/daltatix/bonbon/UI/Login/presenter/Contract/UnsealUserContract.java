/*
 * Contract for unsealing an account: the presenter requests an SMS code for a mobile number, runs
 * a resend countdown, then submits the number and code to apply for unlocking.
 */
package com.daltatix.bonbon.UI.Login.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface UnsealUserContract {
    interface Presenter extends BasePresenter<UnsealUserContract.View> {
        void getSmsCodeData(String mobile);

        void getCountDown();

        void getApplyUnlock(String mobile, String smsCode);
    }

    interface View extends BaseView {
        void showSmsCode(SmsCode smsCodeData);

        void showCountDown(int i);

        void showApplyUnlock(SmsCode applyUnlock);
    }
}
