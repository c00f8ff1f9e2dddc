/*
 * Declares the pair that SearchUserPresenter implements. It covers paged user search, plus
 * getConcern, whose userId and isConcern are passed on as given and whose SmsCode reply goes to
 * showConcern.
 */
package com.daltatix.bonbon.UI.search.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SearchUserRequest;

public interface SearchUserContract {

    interface Presenter extends BasePresenter<SearchUserContract.View> {
        void findUser(String token, int pageIndex, int pageSize, SearchUserRequest request);

        void getConcern(String token, String userId, int isConcern);

    }

    interface View extends BaseView {
        void showFindUser(SearchUserBean search);

        void showConcern(SmsCode concern);

    }
}
