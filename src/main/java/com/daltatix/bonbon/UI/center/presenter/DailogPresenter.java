/*
 * Sends one delete request for a dynamic item through RetrofitHelper and reports the outcome to a
 * DailogContract.View. getDelete builds the Flowable, subscribes a ResourceSubscriber through
 * startObservable, and registers the returned Disposable with the RxPresenter base. The subscriber
 * forwards the SmsCode reply to showDongtai and a failure's message to showError, and skips both
 * when no view is attached.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.center.presenter.Contract.DailogContract;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class DailogPresenter extends RxPresenter<DailogContract.View> implements DailogContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public DailogPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getDelete(String token, String dynamicId) {
        Flowable<SmsCode> observable = mRetrofitHelper.getDeleteDynamic(token,dynamicId);
        Disposable disposable = mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {

            @Override
            public void onNext(SmsCode smsCode) {
                // Returns quietly when no view is attached, so a reply that lands after the view
                // has gone is dropped instead of calling showDongtai on null.
                if(getView() == null){
                    return;
                }
                getView().showDongtai(smsCode);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if(getView() == null){
                    return;
                }
                getView().showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
        addSubscription(disposable);
    }
}
