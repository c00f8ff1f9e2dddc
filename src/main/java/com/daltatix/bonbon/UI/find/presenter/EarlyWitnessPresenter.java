/*
 * Presenter for EarlyWitnessContract.View built on RxPresenter. It only stores the RetrofitHelper
 * that Dagger injects and declares no requests of its own.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.find.presenter.contract.EarlyWitnessContract;

import javax.inject.Inject;

public class EarlyWitnessPresenter extends RxPresenter<EarlyWitnessContract.View> implements EarlyWitnessContract.Presenter {

    /**
     * Assigned in the constructor and not read anywhere in this class.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public EarlyWitnessPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
