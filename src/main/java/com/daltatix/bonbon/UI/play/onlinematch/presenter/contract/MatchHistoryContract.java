package com.daltatix.bonbon.UI.play.onlinematch.presenter.contract;

import com.daltatix.bonbon.Base.BasePresenter;
import com.daltatix.bonbon.Base.BaseView;

/**
 * Match history: read from the local database only.
 */
public interface MatchHistoryContract {

    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
