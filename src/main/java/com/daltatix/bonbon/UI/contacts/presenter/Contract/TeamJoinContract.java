/*
 * Declares a call that adds one account, accId, to the team teamId. The server's SmsCode reply is
 * reported through showMemberToServer.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface TeamJoinContract {

    interface View extends BaseView{
        void showMemberToServer(SmsCode smsCode);
    }

    interface Presenter extends BasePresenter<View>{
        void saveMembersToServer(String token, String teamId, String accId);
    }
}
