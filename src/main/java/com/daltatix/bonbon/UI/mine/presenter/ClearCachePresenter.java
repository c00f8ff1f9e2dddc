/*
 * Stores an injected RetrofitHelper and declares nothing besides its constructor, so every method
 * it offers comes from RxPresenter.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ClearCacheContract;

import javax.inject.Inject;

public class ClearCachePresenter extends RxPresenter<ClearCacheContract.View>
                    implements ClearCacheContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ClearCachePresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper = retrofitHelper;
    }
}
