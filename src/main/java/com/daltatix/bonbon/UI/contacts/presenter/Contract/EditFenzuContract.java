/*
 * Declares the view and presenter for editing contact groups: listing, reordering, adding,
 * deleting and updating them. The list arrives as a Fenzu through showList. Every other call is
 * answered with an SmsCode.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.Model.model.UpdataGroup;

import java.util.List;

public interface EditFenzuContract {

    interface View extends BaseView{

        void showList(Fenzu fenzu);
        void showFenzuSort(SmsCode smsCode);
        void showAddGroup(SmsCode smsCode);
        void showDeleteGroup(SmsCode smsCode);
        void showUpdateGroup(SmsCode smsCode);
    }

    interface Presenter extends BasePresenter<View>{

        void getList(String token);
        /**
         * This is the one call that takes a whole list of group ids. Delete and update each work
         * on a single group.
         */
        void getFenList(String token, List<String> groupIds);
        void getAddGroup(String token, AddGroup addGroup);
        void getDeleteGroup(String token, String groupId);
        void getUpdateGroup(String token ,UpdataGroup updataGroup);
    }
}
