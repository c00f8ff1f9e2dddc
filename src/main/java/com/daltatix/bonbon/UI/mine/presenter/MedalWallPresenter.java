/*
 * Presenter for the medal wall view that only stores the injected RetrofitHelper. It makes no
 * requests of its own and adds nothing to RxPresenter.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MedalWallContract;

import javax.inject.Inject;

public class MedalWallPresenter extends RxPresenter<MedalWallContract.View>
        implements MedalWallContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MedalWallPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

}
