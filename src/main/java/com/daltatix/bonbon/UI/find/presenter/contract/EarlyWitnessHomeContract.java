/*
 * Declares an empty view and presenter pair. The presenter is typed on this View, and neither adds
 * members to its base.
 */
package com.daltatix.bonbon.UI.find.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

public interface EarlyWitnessHomeContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
