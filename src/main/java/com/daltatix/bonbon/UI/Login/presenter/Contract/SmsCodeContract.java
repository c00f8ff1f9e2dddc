package com.daltatix.bonbon.UI.Login.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;

/**
 * Requests an SMS code, drives the resend countdown shown by the view and has the server check the code.
 */
public interface SmsCodeContract {
    interface Presenter extends BasePresenter<SmsCodeContract.View> {
        void getSmsCodeData(String mobile);

        void getCountDown();

        void verifySmsCode(SmsCodeRequest smsCodeRequest);
    }

    interface View extends BaseView {
        void showSmsCode(SmsCode smsCodeData);

        /**
         * Receives the seconds left in the resend countdown.
         */
        void showCountDown(int i);

        void showverifySmsCode(SmsCode smsCode);
    }
}
