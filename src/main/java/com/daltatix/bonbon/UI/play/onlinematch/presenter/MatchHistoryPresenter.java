/*
 * Presenter for the match history view. It stores the injected RetrofitHelper and declares no
 * request methods of its own beyond what RxPresenter gives it.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.MatchHistoryContract;

import javax.inject.Inject;

public class MatchHistoryPresenter extends RxPresenter<MatchHistoryContract.View> implements MatchHistoryContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MatchHistoryPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

}
