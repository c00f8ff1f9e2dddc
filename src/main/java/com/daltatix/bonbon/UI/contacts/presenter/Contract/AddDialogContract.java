/*
 * Pairs a view and presenter for one request: getSendApply sends a SendApply with a token, and the
 * SmsCode result comes back through showSendApply.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SendApply;

public interface AddDialogContract {

    public interface View extends BaseView {
        void showSendApply(SmsCode bean);
    }

    public interface Presenter extends BasePresenter<View> {
        void getSendApply(String token, SendApply sendApply);
    }
}
