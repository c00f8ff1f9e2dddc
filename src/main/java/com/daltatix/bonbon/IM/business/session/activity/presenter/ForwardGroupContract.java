/*
 * Declares the view and presenter pair for group search while forwarding. The presenter takes a
 * token, page number, page size and a request body, and the view receives one SearchGroup result.
 */
package com.daltatix.bonbon.IM.business.session.activity.presenter;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.model.SearchUserRequest;

/**
 * 转发
 */
public interface ForwardGroupContract {

    interface View extends BaseView {
        void showSearchGroup(SearchGroup data);
    }

    interface Presenter extends BasePresenter<ForwardGroupContract.View> {

        void getSearchInGroup(String token, int pageNumber, int pageSize, SearchUserRequest searchAllModel);
    }
}
