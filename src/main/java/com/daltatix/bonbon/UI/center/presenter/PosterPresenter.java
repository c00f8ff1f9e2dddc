/*
 * Presenter for the poster screen that stores the RetrofitHelper Dagger passes to its @Inject
 * constructor, and declares no request methods of its own.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.center.presenter.Contract.PosterContract;

import javax.inject.Inject;

public class PosterPresenter extends RxPresenter<PosterContract.View>implements PosterContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public PosterPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper = mRetrofitHelper;
    }

}
