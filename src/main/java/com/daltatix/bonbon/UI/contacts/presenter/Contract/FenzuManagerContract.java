/*
 * Declares the view and presenter for managing groups: fetching the list as a Fenzu and adding a
 * group from an AddGroup request. The add is confirmed with an SmsCode.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;

public interface FenzuManagerContract {

    interface View extends BaseView{
        void showAddGroup(SmsCode smsCode);
        void showList(Fenzu fenzu);
    }

    interface Presenter extends BasePresenter<View>{
        void getAddGroup(String token, AddGroup addGroup);
        void getList(String token);
    }
}
