/*
 * Two paged searches that share the parameter list (token, page, pageSize, SearchUserRequest) but
 * are answered differently. Friend results come back as SearchFriend through showSearch, and group
 * results come back as SearchGroup through showSearchGroup, so the method called decides which
 * callback is expected.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SearchFriend;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;

public interface ShareSearchContract {
    interface Presenter extends BasePresenter<View> {

        void getSearchInFriends(String token, int page, int pageSize, SearchUserRequest searchFriend);

        void getSearchInGroup(String token, int page, int pageSize, SearchUserRequest searchGroup);
    }


    interface View extends BaseView {
        void showSearch(SearchFriend searchFriend);

        void showSearchGroup(SearchGroup searchGroup);
    }
}
