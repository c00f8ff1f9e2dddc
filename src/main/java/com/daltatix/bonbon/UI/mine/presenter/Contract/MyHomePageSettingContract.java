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
         * Receives the BlackOperationBean beside the result, unlike the same callback in
         * SettingBlackListContract and UserSettingContract.
         */
        void showAddOrDeleteBlacklist(SmsCode bean, Blacklist.DataBean.BlackOperationBean blackOperationBean);

        void showUpdate(SmsCode bean);

        void showOneFriends(OneFriends bean);

        void showAddGroup(SmsCode bean);

    }

    interface Presenter extends BasePresenter<View> {
        void getIsInBlackList(String userId, String blackId);

        /**
         * Deleting a friend needs groupId as well as friendId.
         */
        void getDeleteFriend(String userId, String friendId, String groupId);

        void getAddOrDeleteBlacklist(String userId, Blacklist.DataBean.BlackOperationBean blackOperationBean);

        void getUpdate(String userId, Updatafriend updatafriend);

        /**
         * Needs groupId as well as friendId, unlike UserSettingContract.getOneFriends.
         */
        void getOneFriends(String userId, String friendId, String groupId);

        /**
         * type is a String whose accepted values are not defined here.
         */
        void getAddGroup(String userId, String friendId, String type);

    }
}
