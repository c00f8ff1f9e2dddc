/*
 * Drives the SMS code screen with a resend countdown, a request for a code to a mobile number, and
 * a check of an entered code. Each method builds a Flowable, runs it through
 * RetrofitHelper.startObservable and registers the subscriber with addSubscription. Values go to a
 * matching view method and errors to showError, in both cases only while getView() is non-null.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;
import com.daltatix.bonbon.UI.Login.presenter.Contract.SmsCodeContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SmsCodePresenter extends RxPresenter<SmsCodeContract.View> implements SmsCodeContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SmsCodePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getCountDown() {
        // Emits 1 through 60, the first at once and then one per second, and completes after the
        // sixtieth value.
        Flowable<Long> countDown = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS);
        ResourceSubscriber<Long> mResourceSubscriber = new ResourceSubscriber<Long>() {
            @Override
            public void onNext(Long num) {
                if (getView() != null) {
                    // The view receives 60 - num: 59 first, then 58, down to 0 on the sixtieth
                    // tick, about 59 seconds after the call. Completion adds no further update.
                    getView().showCountDown(60 - new Long(num).intValue());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // The timer uses the same startObservable and addSubscription path as the network calls
        // below.
        addSubscription(mRetrofitHelper.startObservable(countDown, mResourceSubscriber));
    }

    @Override
    public void getSmsCodeData(String mobile) {
        // The mobile string is passed to getSmsCode as given, without checks.
        Flowable<SmsCode> loginCode = mRetrofitHelper.getSmsCode(mobile);
        addSubscription(mRetrofitHelper.startObservable(loginCode, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode mSmsCode) {
                if (getView() != null) {
                    getView().showSmsCode(mSmsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // getMessage may return null, so showError can receive null.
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

    @Override
    public void verifySmsCode(SmsCodeRequest body) {
        // The reply goes to showverifySmsCode as received; judging success is left to the view.
        Flowable<SmsCode> loginCode = mRetrofitHelper.verifySmsCode(body);
        addSubscription(mRetrofitHelper.startObservable(loginCode, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode mSmsCode) {
                if (getView() != null) {
                    getView().showverifySmsCode(mSmsCode);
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
