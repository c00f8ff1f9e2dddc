/*
 * Keeps an injected RetrofitHelper for EditQunContract but defines no requests of its own, so
 * everything it does comes from RxPresenter.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.EditQunContract;

import javax.inject.Inject;

public class EditQunPresenter extends RxPresenter<EditQunContract.View> implements EditQunContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public EditQunPresenter(RetrofitHelper retrofitHelper) {

        this.mRetrofitHelper = retrofitHelper;
    }


}
