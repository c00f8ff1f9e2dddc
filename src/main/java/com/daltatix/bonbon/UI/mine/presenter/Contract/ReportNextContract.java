/*
 * Pairs a View with one SmsCode callback and a Presenter that sends a Jubao with a token, the same
 * shape as getJuBao in other contracts.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface ReportNextContract {
    interface View extends BaseView {
        void showReport(SmsCode bean);

    }

    interface Presenter extends BasePresenter<View> {
        void getReport(String token,Jubao jubao);

    }
}
