/*
 * Declares a pair of paged searches, one for groups and one for friends. Both searches take the
 * same token, page, pagesize and SearchUserRequest arguments. Their results differ in type: a
 * SearchGroup goes to showSearchAddGroup and a SearchUserBean goes to showSearchAddFriends.
 */
package com.daltatix.bonbon.UI.contacts.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.model.SearchUserRequest;

public interface AddFriendGroupContract {

    interface  View extends BaseView{
        void showSearchAddGroup(SearchGroup group);
        void showSearchAddFriends(SearchUserBean userBean);
    }

    interface Presenter extends BasePresenter<View>{

        void getSearchAddGroup(String token,
                                      int page, int pagesize, SearchUserRequest searchUserRequest);


        void getSearchAddFriends(String token,
                              int page, int pagesize, SearchUserRequest searchUserRequest);
    }
}
