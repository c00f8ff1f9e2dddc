/*
 * Pairs a View with a Presenter for phone and SMS-code steps: requesting and verifying a code, a
 * countdown, changing the phone, changing the password and checking a phone. Only updatePhone
 * takes a token, and it sends an EditHeadBgRequest; other results reach the View as SmsCode, the
 * countdown as an int.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditHeadBgRequest;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;

public interface SmsCodeContract {
    interface View extends BaseView{
        void showSmsCode(SmsCode bean);

        void showCountDown(int time);

        void showverifySmsCode(SmsCode bean);

        void showUpdatePhone(SmsCode bean);

        void showChangePsw(SmsCode bean);

        void showVerifyPhone(SmsCode bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getSmsCodeData(String phone);

        void getCountDown();

        void verifySmsCode(SmsCodeRequest request);

        void updatePhone(String token,EditHeadBgRequest request);

        /**
         * Order is password, SMS code, phone number, as in getLoginpss.
         */
        void changePsw(String password,String smsCode,String phone);
        void verifyPhone(String phone);

    }
}
