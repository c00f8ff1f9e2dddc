/*
 * Contract for setting a password: the presenter takes a RegisterLogin, and the view gets the
 * result back as a Login through showRegister.
 */
package com.daltatix.bonbon.UI.Login.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Login;
import com.daltatix.bonbon.Model.bean.RegisterLogin;

public interface SettingPassContract {
    interface Presenter extends BasePresenter<SettingPassContract.View> {
        void getRegister(RegisterLogin registerLogin);
    }

    interface View extends BaseView {
        void showRegister(Login register);
    }
}
