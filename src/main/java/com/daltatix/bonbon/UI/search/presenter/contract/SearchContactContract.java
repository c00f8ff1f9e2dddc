/*
 * Declares the presenter and view pair for searching contacts, with one query over friends and one
 * over groups.
 */
package com.daltatix.bonbon.UI.search.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SearchFriend;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;

public interface SearchContactContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * Both queries reuse SearchUserRequest and paging. Friend results go to showSearch and
         * group results to showSearchGroup.
         */
        void getSearchInFriends(String token, int pageIndex, int pageSize, SearchUserRequest request);

        void getSearchInGroup(String token, int pageIndex, int pageSize, SearchUserRequest request);
    }

    interface View extends BaseView {
        void showSearch(SearchFriend search);

        void showSearchGroup(SearchGroup searchGroup);

    }
}
