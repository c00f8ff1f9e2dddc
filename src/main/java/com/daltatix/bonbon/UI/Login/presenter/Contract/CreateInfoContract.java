/*
 * Declares the presenter and view pair for editing profile info: the presenter sends an
 * EditAllRequest, and the view receives the server reply typed as SmsCode.
 */
package com.daltatix.bonbon.UI.Login.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditAllRequest;

public interface CreateInfoContract {
    interface Presenter extends BasePresenter<CreateInfoContract.View> {
       void updateInfo(EditAllRequest request);
    }

    interface View extends BaseView {
        void showUpdateInfo(SmsCode updateInfo);
    }
}
