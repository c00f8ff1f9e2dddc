package com.daltatix.bonbon.UI.Login.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;

/**
 * Requests an SMS code and drives the resend countdown shown by the view.
 */
public interface SmsCodeContract {
    interface Presenter extends BasePresenter<SmsCodeContract.View> {
        void getSmsCodeData(String mobile);

        void getCountDown();
    }

    interface View extends BaseView {
        void showSmsCode(SmsCode smsCodeData);

        /**
         * Receives the seconds left in the resend countdown.
         */
        void showCountDown(int i);
    }
}
