/*
 * Runs the user-search screen's two requests. findUser and getConcern each build a Flowable
 * through RetrofitHelper, start it with startObservable, and pass the reply or the error message
 * to the attached view. Every subscription goes through addSubscription so the RxPresenter base
 * can manage it. mFindUser also keeps the latest search so that a newer one can cancel it. View
 * calls are skipped while getView() returns null, so replies that arrive after the view is gone
 * are dropped.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SearchUserBean;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SearchUserRequest;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchUserContract;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SearchUserPresenter extends RxPresenter<SearchUserContract.View> implements SearchUserContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    /**
     * Holds the latest findUser subscription and is null until the first search. Only findUser
     * reads or replaces it.
     */
    private Disposable mFindUser;


    @Inject
    public SearchUserPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    /**
     * Results go to showFindUser. Failures go to showError with the throwable's message, which can
     * be null. A page still pending is dropped, so its late answer cannot mix into the new one.
     */
    @Override
    public void findUser(String token, int pageIndex, int pageSize, SearchUserRequest request) {

        if (mFindUser != null) {
            mFindUser.dispose();
        }
        Flowable<SearchUserBean> flowable = mRetrofitHelper.findUser(token, pageIndex, pageSize, request);
        // The assignment inside the argument stores the disposable before it is registered, so the
        // next findUser call can dispose of it.
        addSubscription(mFindUser = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SearchUserBean>() {
            @Override
            public void onNext(SearchUserBean search) {
                if (getView() != null) {
                    getView().showFindUser(search);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));

    }

    /**
     * Sends userId and isConcern through getAddConcern and hands the SmsCode reply to showConcern.
     * Errors take the same path as in findUser.
     */
    @Override
    public void getConcern(String token, String userId, int isConcern) {

        // Nothing is cancelled here, unlike in findUser. Two quick calls both run, and each reply
        // reaches showConcern.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddConcern(token, userId, isConcern);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode concern) {
                if (getView() != null) {
                    getView().showConcern(concern);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));

    }
}
