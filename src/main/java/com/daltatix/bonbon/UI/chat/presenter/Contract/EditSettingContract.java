/*
 * Contract for a friend settings screen: the presenter deletes a friend, adds or removes a
 * blacklist entry and loads one friend's details, each call carrying a token.
 */
package com.daltatix.bonbon.UI.chat.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.AddBlacklist;
import com.daltatix.bonbon.Model.bean.OneFriends;
import com.daltatix.bonbon.Model.bean.SmsCode;

public interface EditSettingContract {
    interface View extends BaseView {
        /**
         * Delete-friend, add-blacklist and remove-blacklist replies share the SmsCode bean type,
         * so only the show method that is called tells them apart.
         */
        void showDeleteFriend(SmsCode smsCode);

        void showBlack(SmsCode smsCode);
        void showDeleteBlacklist(SmsCode smsCode);
        void showOneFriends(OneFriends oneFriends);
    }

    interface Presenter extends BasePresenter<View> {
        void getDeleteFriend(String token, String user_id, String friend_id);

        void getAddBlacklist(String token, AddBlacklist addBlacklist);
        void getDeleteBlacklist(String token, String user_id, String userId);
        void getOneFriends(String token, String user_id, String friend_id);
    }
}
