/*
 * Declares a View and a bound Presenter, both empty beyond their base interfaces.
 */
package com.daltatix.bonbon.UI.mine.presenter.Contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

public interface MedalWallContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
    }
}
