/*
 * Presenter and View pair that adds no methods to BasePresenter and BaseView.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

public interface PosterContract {
    interface Presenter extends BasePresenter<View> {

    }


    interface View extends BaseView {

    }
}
