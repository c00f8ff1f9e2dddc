/*
 * Declares the view and presenter for a group's detail screen. That screen loads the friends in
 * the given groups, deletes a group and updates a friend. The friend list arrives as a
 * FriendGroup, and the other two calls report an SmsCode.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.Updatafriend;

import java.util.List;

public interface FenzuDetailContract {

    interface View extends BaseView{
        void showFriend(FriendGroup friendGroup);
        void showDeleteGroup(SmsCode smsCode);
        void showUpdate(SmsCode smsCode);
    }

    interface Presenter extends BasePresenter<View>{
        /**
         * Unlike the other calls, this one takes no token, only the list of group ids.
         */
        void getFriendsWithGroup(List<String> groupIds);
        void getDeleteGroup(String token, String groupId);
        void getUpdate(String token, Updatafriend updatafriend);
    }
}
