/*
 * Declares the view and presenter pair for adding, renaming and deleting a contact group. Each
 * presenter call takes a token and its outcome comes back as an SmsCode through the matching show
 * method.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.Model.model.UpdataGroup;

public interface AddFenzuContract {

    interface View extends BaseView{

        void showAddGroup(SmsCode smsCode);
        void showUpdataGroup(SmsCode smsCode);
        void showDeleteGroup(SmsCode smsCode);
    }

    interface Presenter extends BasePresenter<View>{
        void getAddGroup(String token, AddGroup addGroup);
        void getUpdataGroup(String token, UpdataGroup updataGroup);
        /**
         * Deletion needs only the group id, while adding and updating send whole request objects.
         */
        void getDeleteGroup(String token, String groupId);
    }
}
