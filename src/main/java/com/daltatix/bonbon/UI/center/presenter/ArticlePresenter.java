/*
 * Posts a new dynamic for the attached view. getAddDynamic asks RetrofitHelper for a Flowable,
 * runs it through startObservable, and forwards the SmsCode reply to showDynamic or the error
 * message to showError. The subscriber is registered with addSubscription from RxPresenter.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.Release;
import com.daltatix.bonbon.UI.center.presenter.Contract.ArticleContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ArticlePresenter extends RxPresenter<ArticleContract.View> implements ArticleContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ArticlePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getAddDynamic(String token, Release release) {
            Flowable<SmsCode> flowable=mRetrofitHelper.getAddDynamic(token,release);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // The view may be detached before the reply arrives, so each callback checks
                // getView() before using it.
                if (getView()!=null){
                    getView().showDynamic(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null){
                    // The message can be null; the view gets it unchanged, and the stack trace is
                    // printed first in every case.
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
