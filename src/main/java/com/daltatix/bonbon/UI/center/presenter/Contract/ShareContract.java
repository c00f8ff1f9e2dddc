/*
 * Presenter and View pair that adds no methods to BasePresenter and BaseView, the same as
 * PosterContract.
 */
package com.daltatix.bonbon.UI.center.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

public interface ShareContract {
    interface Presenter extends BasePresenter<View> {

    }


    interface View extends BaseView {

    }
}
