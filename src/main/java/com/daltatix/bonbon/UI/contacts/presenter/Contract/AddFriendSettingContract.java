/*
 * Declares a view and presenter for sending a friend request, updating a friend and creating a
 * group. All three calls report an SmsCode result. getAddGroup here takes only a name string, not
 * an AddGroup object.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SendApply;
import com.daltatix.bonbon.Model.model.Updatafriend;

public interface  AddFriendSettingContract {


    interface  View extends BaseView{

        void showSendApply(SmsCode result);//发送好友申请

        void showUpdate(SmsCode result);

        void showAddGroup(SmsCode result);


    }

    interface Presenter extends BasePresenter<View>{
        void getSendApply(String token, SendApply sendApply);//发送好友申请

        void getUpdate(String token, Updatafriend updatafriend);

        void getAddGroup(String token, String groupName);

    }
}
