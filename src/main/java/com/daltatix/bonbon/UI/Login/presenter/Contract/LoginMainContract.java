/*
 * Pairs each presenter call on the login screen with the view callback that receives its result.
 * The calls cover password login, SMS login, checking an invitation code, requesting and verifying
 * an SMS code, and a resend countdown. Each presenter method has a matching show method on the
 * view.
 */
package com.daltatix.bonbon.UI.Login.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.HttpResult;
import com.daltatix.bonbon.Model.bean.InvitationBean;
import com.daltatix.bonbon.Model.bean.Register;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.LoginRequest;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;

public interface LoginMainContract {
    interface Presenter extends BasePresenter<LoginMainContract.View> {
        void getLoginPass(LoginRequest request);

        void getLoginSms(SmsCodeRequest smsCodeRequest);

        void invitationCode(String code);

        void getSmsCodeData(String mobile);

        /**
         * Starts a countdown whose ticks reach the view one by one through showCountDown rather
         * than as a return value.
         */
        void getCountDown();

        void verifySmsCode(SmsCodeRequest smsCodeRequest);
    }

    interface View extends BaseView {
        void showLoginPass(HttpResult<Register.DataBean> dataBean);

        void showLoginSms(Register dataBean);

        void showinvitationCode(BaseModel<InvitationBean> invitationBean);

        void showSmsCode(SmsCode smsCode);

        void showCountDown(int i);

        void showverifySmsCode(SmsCode smsCode);
    }
}
