/*
 * Pairs a view and presenter where getList delivers a Fenzu to showList, and getFriendsWithGroup,
 * given a user id and group id, delivers a FriendGroup to showFriend.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.FriendGroup;

public interface ContractFriendContract {

    public interface View extends BaseView {
        void showList(Fenzu bean);
        void showFriend(FriendGroup bean);
    }

    public interface Presenter extends BasePresenter<View> {
        void getList(String token,String id);
        void getFriendsWithGroup(String token,String userId,String groupId);
    }
}
