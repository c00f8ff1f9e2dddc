/*
 * Sends an EditVerificationRequest through RetrofitHelper.setUserVerification and shows the
 * SmsCode reply, or the error message, on the bound view.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditVerificationRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SettingContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SettingPresenter extends RxPresenter<SettingContract.View> implements SettingContract.Presenter{


    /**
     * Injected once; the single request uses it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SettingPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void setUserVerification(String Token, EditVerificationRequest editVerificationRequest) {
        Flowable<SmsCode> userVerification = mRetrofitHelper.setUserVerification(Token, editVerificationRequest);
        addSubscription(mRetrofitHelper.startObservable(userVerification, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // With no view bound, the result is discarded.
                if (getView() != null){
                    getView().showUserVerification(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Printed before the view check, so failures are logged even when no view is
                // bound.
                t.printStackTrace();
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            // Only onNext and onError update the view; completion adds nothing.
            @Override
            public void onComplete() {

            }
        }));


    }
}
