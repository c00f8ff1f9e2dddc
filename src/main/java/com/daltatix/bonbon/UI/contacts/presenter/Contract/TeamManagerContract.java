/*
 * Declares calls that add managers to a team or remove them, each for a list of accounts. Every
 * call is answered with an SmsCode through its own show method.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;

import java.util.List;

public interface TeamManagerContract {

    interface View extends BaseView{
        void showAddManager(SmsCode smsCode);
        void showDeleteManager(SmsCode smsCode);
    }

    interface Presenter extends BasePresenter<View>{
        void addManager(String token, String teamId, List<String> accounts);
        void deleteManager(String token, String teamId, List<String> accounts);
    }
}
