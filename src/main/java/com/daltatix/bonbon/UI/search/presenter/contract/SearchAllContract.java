/*
 * Declares the presenter and view pair for a combined search screen. The presenter takes a token,
 * a page index and a request for users, dynamics or circle types, and the view has one matching
 * show method for each query.
 */
package com.daltatix.bonbon.UI.search.presenter.contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.model.DynamicRequest;
import com.daltatix.bonbon.Model.model.FindCircleRequest;
import com.daltatix.bonbon.Model.model.SearchUserRequest;

public interface SearchAllContract {

    interface Presenter extends BasePresenter<View> {
        void findUser(String token, int pageIndex, int pageSize, SearchUserRequest request);

        /**
         * Unlike findUser, getDynamic and getCircleTypesBean take no page size, and their replies
         * arrive wrapped in BaseModel.
         */
        void getDynamic(String token, int pageIndex, DynamicRequest request);

        void getCircleTypesBean(String token, int pageIndex, FindCircleRequest request);
    }

    interface View extends BaseView {
        void showFindUser(SearchUserBean search);

        void showDynamic(BaseModel<DynamicBean> bean);

        void showCircleTypesBean(BaseModel<CircleTypesBean> bean);
    }
}
