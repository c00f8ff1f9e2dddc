/*
 * Sends three topic conversation requests through RetrofitHelper and forwards each answer to its
 * own view method. Adding one takes a ConversionAdd body, picking a random one needs only the
 * token, and searching passes topicName through. Each method starts the request with
 * startObservable and registers the subscription via addSubscription, so several may be pending at
 * once with no ordering between them. Successes go to showConversionAdd, showConversionByRandom or
 * showSearchTalk, and all failures go to the same showError after the stack trace is printed, so
 * the view cannot tell which request failed. onComplete is left empty in each method.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.model.Conversion;
import com.daltatix.bonbon.Model.model.ConversionAdd;
import com.daltatix.bonbon.Model.model.ConversionRandom;
import com.daltatix.bonbon.Model.model.SearchTalk;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchHotTopContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

/**
 * Presenter for topic conversations: adding one, fetching a random one, and searching by topicName.
 * Every callback delivers only when a view is attached.
 */
public class SearchHottopPresenter extends RxPresenter<SearchHotTopContract.View> implements SearchHotTopContract.Presenter {

  /**
   * The only field, set by injection and shared by all three requests.
   */
  private RetrofitHelper mRetrofitHelper;

    @Inject
    public SearchHottopPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper=retrofitHelper;
    }

    @Override
    public void getConversionAdd(String token, ConversionAdd request) {
        // request is passed unchanged; any checks on its contents happen elsewhere.
        Flowable<Conversion> flowable=mRetrofitHelper.getConversionAdd(token, request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Conversion>() {
            @Override
            public void onNext(Conversion conversion) {
                if (getView()!=null)
                    getView().showConversionAdd(conversion);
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

    /**
     * Takes only token, so nothing in the request chooses which conversion comes back.
     */
    @Override
    public void getConversionByRandom(String token) {
        Flowable<ConversionRandom> flowable=mRetrofitHelper.getConversionByRandom(token);
        // Each call starts a separate request, so quick repeated calls can deliver several random
        // results in any order.
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<ConversionRandom>() {
            @Override
            public void onNext(ConversionRandom conversionRandom) {
                if (getView()!=null)
                    getView().showConversionByRandom(conversionRandom);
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

    /**
     * topicName is forwarded as is. Empty or null names are not filtered here.
     */
    @Override
    public void getSearchTalk(String token, String topicName) {
        Flowable<SearchTalk> flowable=mRetrofitHelper.getSearchTalk(token, topicName);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SearchTalk>() {
            @Override
            public void onNext(SearchTalk searchTalk) {
                if (getView()!=null)
                    getView().showSearchTalk(searchTalk);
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
