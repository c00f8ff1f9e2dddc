/*
 * Presenter tied to EarlyWitnessHomeContract.View through RxPresenter. Its only state is the
 * RetrofitHelper that Dagger passes to the @Inject constructor, and it declares no request methods
 * of its own.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.find.presenter.contract.EarlyWitnessHomeContract;

import javax.inject.Inject;

public class EarlyWitnessHomePresenter extends RxPresenter<EarlyWitnessHomeContract.View>
        implements EarlyWitnessHomeContract.Presenter {

    /**
     * Set once by the constructor and not read anywhere in this class.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public EarlyWitnessHomePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }
}
