/*
 * Single request, getJuBao with a token and a Jubao model, answered with an SmsCode in showJuBao.
 * Several other contracts here repeat the same pair.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Jubao;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface ReportContract {
    interface Presenter extends BasePresenter<View> {

        void getJuBao(String token, Jubao model);
    }


    interface View extends BaseView {
        void showJuBao(SmsCode smsCode);

    }
}
