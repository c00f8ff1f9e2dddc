/*
 * Declares the presenter and view pair for searching dynamics. getDynamic takes a token, a page
 * index and a DynamicRequest, and the page comes back to showDynamic wrapped in BaseModel.
 */
package com.daltatix.bonbon.UI.search.presenter.contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.model.DynamicRequest;

public interface SearchDynamicNewContract {

    interface Presenter extends BasePresenter<View> {
        void getDynamic(String token, int pageIndex, DynamicRequest request);
    }

    interface View extends BaseView {
        void showDynamic(BaseModel<DynamicBean> bean);

    }
}
