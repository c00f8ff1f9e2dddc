/*
 * Sends one profile edit request through RetrofitHelper.updateInfo and passes the SmsCode reply to
 * the bound view. getUpdataProduction builds the Flowable, hands it with a subscriber to
 * startObservable, and registers what that returns through addSubscription from RxPresenter. The
 * view is reached only through getView, so if no view is bound the reply is simply dropped.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.MyUserUpdateSignatureContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MyUserUpdateSignaturePresenter extends RxPresenter<MyUserUpdateSignatureContract.View> implements MyUserUpdateSignatureContract.Presenter{

    /**
     * Set once by the injected constructor; every request in this class goes through it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MyUserUpdateSignaturePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getUpdataProduction(String Token,EditNickSignBirLabelRequest editNickSignBirLabelRequest) {
        Flowable<SmsCode> updataProduction = mRetrofitHelper.updateInfo(Token,editNickSignBirLabelRequest);
        addSubscription(mRetrofitHelper.startObservable(updataProduction, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // getView can be null when no view is bound, so the reply is discarded rather than
                // dereferenced.
                if (getView() != null){
                    getView().showUpdataProduction(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null){
                    // Throwable.getMessage can return null, so showError may receive null here.
                    getView().showError(t.getMessage());
                }
            }

            // Completion needs no view update; the reply is already handled in onNext.
            @Override
            public void onComplete() {

            }

        }));
    }
}
