/*
 * Pairs a view that shows the counts for the user's own page, wrapped in BaseModel, with a
 * presenter that requests them by user id.
 */
package com.daltatix.bonbon.UI.main.presenter.Contract;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.bean.MyDynamicNumBean;

public interface MineContract {

    public interface View extends BaseView {
        void showCountInMyPage(BaseModel<MyDynamicNumBean> result);
    }

    public interface Presenter extends BasePresenter<View> {
        void findCountInMyPage(String userId);
    }
}
