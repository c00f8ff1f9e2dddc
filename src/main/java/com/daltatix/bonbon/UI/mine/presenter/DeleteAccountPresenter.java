/*
 * Keeps an injected RetrofitHelper but declares no methods beyond its constructor, so any
 * behaviour this presenter has comes from RxPresenter.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.mine.presenter.Contract.DeleteAccountContract;

import javax.inject.Inject;

public class DeleteAccountPresenter extends RxPresenter<DeleteAccountContract.View>
                    implements DeleteAccountContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public DeleteAccountPresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper = retrofitHelper;
    }
}
