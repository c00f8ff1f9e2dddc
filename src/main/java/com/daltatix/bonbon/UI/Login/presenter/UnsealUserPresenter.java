/*
 * Backs the account-unseal screen: it requests an SMS code, counts down the seconds until a
 * resend, and submits the number and code to request unlocking. Each call builds a Flowable and
 * wraps it with a ResourceSubscriber that forwards values or error messages to the view. It then
 * hands both to RetrofitHelper.startObservable and registers the result with addSubscription on
 * RxPresenter. Every callback checks getView() first, so results that arrive after the view has
 * gone are dropped.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.Login.presenter.Contract.UnsealUserContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UnsealUserPresenter extends RxPresenter<UnsealUserContract.View> implements UnsealUserContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public UnsealUserPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    @Override
    public void getCountDown() {
        // Emits the values 1 through 60, the first at once and then one per second, so the last
        // tick arrives 59 seconds after the first.
        Flowable<Long> observable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS);
        ResourceSubscriber<Long> subscriber = new ResourceSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                if (getView() != null) {
                    int i = new Long(aLong).intValue();
                    // Turns the tick into seconds left: tick 1 shows 59, and tick 60 shows 0.
                    getView().showCountDown(60 - i);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Nothing is sent on completion, because the last tick has already shown 0.
            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(observable,subscriber));
    }

    @Override
    public void getSmsCodeData(String mobile) {
        Flowable<SmsCode> observable = mRetrofitHelper.getSmsCode(mobile);
        ResourceSubscriber<SmsCode> subscriber = new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showSmsCode(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Unlike the countdown, a network failure here is also printed before its message
                // goes to the view.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(observable,subscriber));
    }

    @Override
    public void getApplyUnlock(String mobile, String smsCode) {
        // The server reply to the unlock request comes back as an SmsCode and is shown through
        // showApplyUnlock.
        Flowable<SmsCode> observable = mRetrofitHelper.getApplyUnlock(mobile, smsCode);
        ResourceSubscriber<SmsCode> subscriber = new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showApplyUnlock(smsCode);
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
        };
        addSubscription(mRetrofitHelper.startObservable(observable,subscriber));
    }

}
