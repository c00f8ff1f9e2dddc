/*
 * Presenter for SearchChatRecordContract that only stores the injected RetrofitHelper. It declares
 * no request methods of its own, so any behavior beyond construction comes from RxPresenter.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.chat.presenter.Contract.SearchChatRecordContract;

import javax.inject.Inject;

public class SearchChatRecordPresenter extends RxPresenter<SearchChatRecordContract.View> implements SearchChatRecordContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SearchChatRecordPresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper=retrofitHelper;
    }
}
