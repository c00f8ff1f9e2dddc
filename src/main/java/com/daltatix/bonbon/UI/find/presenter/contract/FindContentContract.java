package com.daltatix.bonbon.UI.find.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.model.ActiveList;

/**
 * Contract for the user's own activity list, a page of pageSize at a time.
 */
public interface FindContentContract {

    interface View extends BaseView {

        void showMyActivityList(ActiveList activeList);

    }

    interface Presenter extends BasePresenter<View> {

        void getMyActivityList(String token, int page, int pageSize, String userId);
    }

}
