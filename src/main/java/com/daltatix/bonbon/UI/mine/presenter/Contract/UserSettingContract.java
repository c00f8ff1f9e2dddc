/*
 * Pairs a View with a Presenter for settings about one friend: a black-list lookup, friend
 * deletion, black-list add or remove, Updatafriend updates, loading the friend, group creation and
 * a concern call. Each call takes a token; lookups return SettingUserInfo, the rest SmsCode.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.SettingUserInfo;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.Updatafriend;

public interface UserSettingContract {
    interface View extends BaseView {
        void showfindBlack(SettingUserInfo bean);

        void showDeleteFriend(SmsCode bean);

        void showAddOrDeleteBlacklist(SmsCode bean);

        void showUpdate(SmsCode bean);

        void showOneFriends(SettingUserInfo bean);

        void showAddGroup(SmsCode bean);

        void showConcern(SmsCode bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes only friendId, and its answer comes as a SettingUserInfo rather than an
         * IsMuteBean.
         */
        void findBlack(String token, String friendId);

        void getDeleteFriend(String token, String userId, String friendId);

        void getAddOrDeleteBlacklist(String token, Blacklist.DataBean.BlackOperationBean blackOperationBean);

        void getUpdate(String token, Updatafriend updatafriend);

        /**
         * Takes no userId, unlike MyHomePageSettingContract.getOneFriends.
         */
        void getOneFriends(String token, String friendId);

        /**
         * groupName is the name of the group to create.
         */
        void getAddGroup(String token, String userId, String groupName);

        /**
         * Takes no status, unlike the getConcern calls in MyHomePageContract.
         */
        void getConcern(String token, String friendId);
    }
}
