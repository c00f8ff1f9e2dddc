/*
 * Pairs a view and presenter for two lookups: getFriends yields a NewFriend through showFriend,
 * and getSearchAddFriends, given a user id and mobile, yields a SearchNoFriend through
 * showSearchAddFriends.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.NewFriend;
import com.daltatix.bonbon.Model.bean.SearchNoFriend;

public interface AddFriendContract {

    public interface View extends BaseView {
        void showFriend(NewFriend bean);
        void showSearchAddFriends(SearchNoFriend bean);
    }

    public interface Presenter extends BasePresenter<View> {
        void getFriends(String token,String id);
        void getSearchAddFriends(String token,String userId,String mobile);
    }
}
