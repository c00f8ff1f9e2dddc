/*
 * Declares the pair that FindReleasePresenter implements. getActivityTypeAll takes a token, and
 * the view's showActivityTypeAll receives the ActiveType that the presenter loads.
 */
package com.daltatix.bonbon.UI.find.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;
import com.daltatix.bonbon.Model.model.ActiveType;

public interface FindReleaseContract {

    interface View extends BaseView {

        void showActivityTypeAll(ActiveType activeType);

    }

    interface Presenter extends BasePresenter<View> {

        void getActivityTypeAll(String token);
    }

}
