/*
 * Pairs a View showing a countdown and SmsCode results with a Presenter that requests a code by
 * phone, runs a countdown and deletes the account.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;

public interface DeleteAccountPhoneContract {
    interface View extends BaseView {
        void showCountDown(int time);

        void showSmsCode(SmsCode bean);

        void showDelete(SmsCode bean);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes no token, only the SmsCodeRequest.
         */
        void  deleteAccount(SmsCodeRequest request);

        void getSmsCodeData(String phone);

        void getCountDown();

    }
}
