/*
 * Presenter for the share screen that keeps the RetrofitHelper injected through its constructor
 * and declares no request methods of its own. It is typed over ShareContract.View through
 * RxPresenter.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.center.presenter.Contract.ShareContract;

import javax.inject.Inject;

public class SharePresenter extends RxPresenter<ShareContract.View>implements ShareContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SharePresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper = mRetrofitHelper;
    }

}
