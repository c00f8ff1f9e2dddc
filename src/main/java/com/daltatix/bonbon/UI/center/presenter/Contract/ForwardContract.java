/*
 * Declares the forward screen's contract: the presenter submits a token and a Release body, and
 * the view receives the SmsCode result through showDynamic.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.Release;

public interface ForwardContract {
    interface Presenter extends BasePresenter<View>{
        void getAddDynamic(String token, Release body);
    }
    interface View extends BaseView{
        void showDynamic(SmsCode smsCode);
    }
}
