/*
 * Pairs a View with a Presenter for settings about one friend: black-list check and change, friend
 * deletion, updates through Updatafriend, loading OneFriends and creating a group. Each Presenter
 * call takes a token; results come back as IsMuteBean, OneFriends or SmsCode.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.IsMuteBean;
import com.daltatix.bonbon.Model.bean.OneFriends;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.Updatafriend;

public interface MyHomePageSettingContract {
    interface View extends BaseView {
        void showIsInBlackList(IsMuteBean bean);

        void showDeleteFriend(SmsCode bean);

        /**
         * Gets back the same BlackOperationBean type that getAddOrDeleteBlacklist sends, next to
         * the SmsCode result.
         */
        void showAddOrDeleteBlacklist(SmsCode bean, Blacklist.DataBean.BlackOperationBean blackOperationBean);

        void showUpdate(SmsCode bean);

        void showOneFriends(OneFriends bean);

        void showAddGroup(SmsCode bean);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Checks by blackId; the answer reaches the View as an IsMuteBean, not as a Blacklist
         * type.
         */
        void getIsInBlackList(String token, String blackId);

        /**
         * Deleting a friend needs userId as well as friendId.
         */
        void getDeleteFriend(String token, String userId, String friendId);

        void getAddOrDeleteBlacklist(String token, Blacklist.DataBean.BlackOperationBean blackOperationBean);

        void getUpdate(String token, Updatafriend updatafriend);

        /**
         * Needs userId as well as friendId, unlike UserSettingContract.getOneFriends.
         */
        void getOneFriends(String token, String userId, String friendId);

        /**
         * groupName is the name of the group to create.
         */
        void getAddGroup(String token, String userId, String groupName);

    }
}
