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

        /**
         * Receives SettingUserInfo, the same type as showfindBlack, not OneFriends.
         */
        void showOneFriends(SettingUserInfo bean);

        void showAddGroup(SmsCode bean);

        void showConcern(SmsCode bean);
    }

    interface Presenter extends BasePresenter<View> {
        void findBlack(String userId, String friendId);

        void getDeleteFriend(String userId, String friendId, String groupId);

        /**
         * Its callback gets only the SmsCode result, not the BlackOperationBean.
         */
        void getAddOrDeleteBlacklist(String userId, Blacklist.DataBean.BlackOperationBean blackOperationBean);

        void getUpdate(String userId, Updatafriend updatafriend);

        /**
         * Takes no groupId, unlike MyHomePageSettingContract.getOneFriends.
         */
        void getOneFriends(String userId, String friendId);

        /**
         * type is a String whose accepted values are not defined here.
         */
        void getAddGroup(String userId, String friendId, String type);

        /**
         * Takes no status, unlike getConcern in FollowContract and MyHomePageContract.
         */
        void getConcern(String userId, String friendId);
    }
}
