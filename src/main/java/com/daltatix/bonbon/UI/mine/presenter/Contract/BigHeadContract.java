/*
 * Pairs a View that receives an SmsCode with a Presenter, bound to that View through
 * BasePresenter, that takes a token and an EditHeadBgRequest.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditHeadBgRequest;

public interface BigHeadContract {
    interface View extends BaseView {
        void showUpdateInfo(SmsCode smsCode);
    }

    interface Presenter extends BasePresenter<View> {
        void updateInfo(String token, EditHeadBgRequest editHeadBgRequest);
    }
}
