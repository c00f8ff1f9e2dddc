/*
 * Pairs a view and presenter for one group's settings: getFriendsWithGroup answers showFriend with
 * a FriendGroup, while getUpdateBatch, getUpdateGroup and getDeleteGroup each send a request and
 * answer their matching show method with an SmsCode. The presenters also report failures through
 * showError, which the View inherits from BaseView.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.UpdateBatch;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UpdataGroup;

public interface FenzuSetContract {

    public interface View extends BaseView {
        void showFriend(FriendGroup bean);
        void showUpdateGroup(SmsCode bean);
        void showDeleteGroup(SmsCode bean);
        void showUpdateBatch(SmsCode bean);
    }

    public interface Presenter extends BasePresenter<View> {
        void getFriendsWithGroup(String token,String userId,String groupId );
        void getUpdateBatch(String token, UpdateBatch updateBatch);
        void getUpdateGroup(String token, UpdataGroup updataGroup);
        void getDeleteGroup(String token,String groupId);
    }
}
