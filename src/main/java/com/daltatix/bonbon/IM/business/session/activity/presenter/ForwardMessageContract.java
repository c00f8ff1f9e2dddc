/*
 * Declares the view and presenter pair for sending a forwarded message batch. The presenter takes
 * a token and a Forwardmessage body, and the view gets the SmsCode reply through showList.
 */
package com.daltatix.bonbon.IM.business.session.activity.presenter;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.Forwardmessage;

/**
 *转发消息
 */
public interface ForwardMessageContract {

    interface View extends BaseView {
        void showList(SmsCode data);
    }

    interface Presenter extends BasePresenter<ForwardMessageContract.View> {

        void getsendBatchMsg(String token, Forwardmessage forwardmessage);
    }
}
