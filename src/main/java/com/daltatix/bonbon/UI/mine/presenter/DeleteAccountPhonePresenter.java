/*
 * Requests an SMS code for a mobile number, runs a 60-second countdown for the view, and deletes
 * the account with an SmsCodeRequest and the token from SPUtil.getToken(). Each method starts its
 * own Flowable through the injected RetrofitHelper's startObservable and registers it with
 * addSubscription. Results go to separate show methods and errors to showError. The three calls
 * share no state, so the presenter enforces no order among them.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.DeleteAccountPhoneContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class DeleteAccountPhonePresenter extends RxPresenter<DeleteAccountPhoneContract.View>
                    implements DeleteAccountPhoneContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public DeleteAccountPhonePresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getSmsCodeData(String mobile) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getSmsCode(mobile);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) getView().showSmsCode(smsCode);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getCountDown() {
        // Emits the values 1 through 60. The first comes at once and each later one a second
        // apart, so the sequence spans about 59 seconds.
        Flowable<Long> countDown = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS);
        ResourceSubscriber<Long> subscriber = new ResourceSubscriber<Long>() {
            @Override
            public void onNext(Long aLong) {
                // Turns each tick into seconds left: tick 1 shows 59 and tick 60 shows 0, so the
                // view sees 59 down to 0.
                if (getView() != null) getView().showCountDown(60-new Long(aLong).intValue());
            }

            @Override
            public void onError(Throwable t) {
                // Unlike the network callbacks, this one prints no stack trace before reporting
                // the message.
                if (getView() != null) getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        // The timer goes through the same startObservable and addSubscription path as the
        // requests.
        addSubscription(mRetrofitHelper.startObservable(countDown,subscriber));
    }

    @Override
    public void deleteAccount(SmsCodeRequest request) {
        // The token is read from SPUtil when the call is made, rather than taken from the caller
        // as in the other presenters.
        Flowable<SmsCode> delete = mRetrofitHelper.deleteAccount(SPUtil.getToken(),request);
        addSubscription(mRetrofitHelper.startObservable(delete,new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) getView().showDelete(smsCode);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
