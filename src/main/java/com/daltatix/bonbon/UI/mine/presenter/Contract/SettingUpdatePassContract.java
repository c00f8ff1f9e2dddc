/*
 * Pairs a View with a Presenter that requests an SMS code by phone, runs a countdown and submits a
 * password with that code. No call takes a token; the View gets SmsCode results and an int time.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface SettingUpdatePassContract {
    interface View extends BaseView {
        void showLoginpass(SmsCode userInfo);

        void showSmsCode(SmsCode memberBean);

        void showCountDown(int time);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Arguments are password, SMS code, phone in that order; SmsCodeContract.changePsw orders
         * them differently.
         */
        void getLoginpss(String password, String smsCode, String phone);

        void getSmsCodeData(String phone);
        void getCountDown();
    }
}
