/*
 * Submits a Release for the forward screen through the same request the article screen uses,
 * RetrofitHelper.getAddDynamic. It hands the SmsCode reply to showDynamic or the error message to
 * showError. The subscription goes through startObservable and is kept with addSubscription from
 * RxPresenter.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.Release;
import com.daltatix.bonbon.UI.center.presenter.Contract.ForwardContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ForwardPresenter extends RxPresenter<ForwardContract.View> implements ForwardContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ForwardPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getAddDynamic(String token, Release body) {
        Flowable<SmsCode> flowable=mRetrofitHelper.getAddDynamic(token,body);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // Callbacks can arrive after the view is gone, so each one tests getView() before
                // touching it.
                if (getView()!=null){
                    getView().showDynamic(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
              // The stack trace is always printed, even when no view is attached to show the
              // message.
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
