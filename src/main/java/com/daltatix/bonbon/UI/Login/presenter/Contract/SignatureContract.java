/*
 * Contract for the profile step that registers a user and reads or updates their labels. Unlike
 * getRegister, the label calls take the token as a separate argument.
 */
package com.daltatix.bonbon.UI.Login.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.LabelNew;
import com.daltatix.bonbon.Model.bean.Login;
import com.daltatix.bonbon.Model.bean.RegisterLogin;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;

public interface SignatureContract {
    interface Presenter extends BasePresenter<SignatureContract.View> {
        void getRegister(RegisterLogin registerLogin);
        void setLabel(String token,EditNickSignBirLabelRequest request);
        void getUserLabel(String token);
    }

    interface View extends BaseView {
        void showRegister(Login register);

        /**
         * Receives the reply to setLabel, which arrives typed as SmsCode rather than as a label
         * type.
         */
        void updateLabel(SmsCode smsCode);

        void showUserLabel(LabelNew label);
    }
}
