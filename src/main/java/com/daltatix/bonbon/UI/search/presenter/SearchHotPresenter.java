/*
 * Handles the hot search words list: fetching it and deleting it, both keyed only by token. Each
 * method starts its request through RetrofitHelper, registers the subscription and, if a view is
 * attached, passes the result to showSearchHot or deleteSearchHot. The delete call does not reload
 * the list, so any refresh after a delete has to come from the view. Errors from both calls are
 * logged and their message is passed to showError.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchHotContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class SearchHotPresenter extends RxPresenter<SearchHotContract.View> implements SearchHotContract.Presenter{
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SearchHotPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper=retrofitHelper;
    }

    @Override
    public void getSearchHot(String token) {
        // The word list arrives as a List of String wrapped in BaseModel and is handed on whole,
        // without reading it here.
        Flowable<BaseModel<List<String>>> flowable=mRetrofitHelper.findSearchWords(token);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<List<String>>>() {
            @Override
            public void onNext(BaseModel<List<String>> listBaseModel) {
                if (getView()!=null)
                    getView().showSearchHot(listBaseModel);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null)
                    getView().showError(t.getMessage());

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void deleteSearchWords(String token) {
        // Raw BaseModel, since the delete answer carries no typed payload this code reads.
        Flowable<BaseModel> flowable=mRetrofitHelper.deleteSearchWords(token);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                // The view gets the whole response and must check it itself; this presenter does
                // not inspect it.
                if (getView()!=null)
                    getView().deleteSearchHot(baseModel);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null)
                    getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
