/*
 * Pairs a view and a presenter: the presenter submits a UseData, and the view receives the
 * server's SmsCode reply through showCountDown.
 */
package com.daltatix.bonbon.UI.Login.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UseData;

public interface SeleteSexContract {
    interface View extends BaseView {

        void showCountDown(SmsCode smsCode);
    }

    interface Presenter extends BasePresenter<SeleteSexContract.View> {
        void setUseData(UseData useData);
    }
}
