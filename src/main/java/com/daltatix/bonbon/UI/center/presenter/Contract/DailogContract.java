/*
 * Pairs one request, getDelete with a token and a dynamicId, with one view callback, showDongtai,
 * which receives an SmsCode reply.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface DailogContract {
    interface Presenter extends BasePresenter<View> {
        void getDelete(String token, String dynamicId);
    }


    interface View extends BaseView {

        void showDongtai(SmsCode smsCode);
    }
}
