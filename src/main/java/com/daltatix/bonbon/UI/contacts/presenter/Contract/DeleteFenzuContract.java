/*
 * Pairs a view and presenter for one request: getDeleteGroup takes a token and group id, and the
 * SmsCode result goes to showDeleteGroup.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface DeleteFenzuContract {

    public interface View extends BaseView {
        void showDeleteGroup(SmsCode bean);
    }

    public interface Presenter extends BasePresenter<View> {
        void getDeleteGroup(String token,String groupId);
    }
}
