/*
 * Declares empty presenter and view contracts, so this page gets only what BasePresenter and
 * BaseView define.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

/**
 * The games page: no requests.
 */
public interface PlayContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
