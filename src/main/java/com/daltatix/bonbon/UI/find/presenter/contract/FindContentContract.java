package com.daltatix.bonbon.UI.find.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.model.ActiveList;

/**
 * Contract for the user's own activity list, filtered by behavior and search text.
 */
public interface FindContentContract {

    interface View extends BaseView {

        void showMyActivityList(ActiveList activeList);

    }

    interface Presenter extends BasePresenter<View> {

        void getMyActivityList(String token, int behavior, int pageIndex, String search);
    }

}
