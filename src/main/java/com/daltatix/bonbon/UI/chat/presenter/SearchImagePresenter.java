/*
 * Presenter for SearchImageContract that holds only the RetrofitHelper passed to its injected
 * constructor. It adds no request methods beyond what RxPresenter provides.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.chat.presenter.Contract.SearchImageContract;

import javax.inject.Inject;

public class SearchImagePresenter extends RxPresenter<SearchImageContract.View> implements SearchImageContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SearchImagePresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper=retrofitHelper;
    }
}
