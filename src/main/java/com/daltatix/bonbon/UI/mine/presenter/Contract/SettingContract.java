/*
 * Pairs a View with one SmsCode callback and a Presenter, bound to that View through
 * BasePresenter, whose single call sends an EditVerificationRequest with a token.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditVerificationRequest;

public interface SettingContract {
    interface View extends BaseView{
        void showUserVerification(SmsCode bean);
    }
    interface Presenter extends BasePresenter<View> {
        /**
         * The verification setting travels in an EditVerificationRequest together with the token.
         */
        void setUserVerification(String token, EditVerificationRequest request);
    }
}
