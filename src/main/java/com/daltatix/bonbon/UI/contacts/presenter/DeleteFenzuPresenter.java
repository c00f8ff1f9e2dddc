/*
 * Deletes a friend group on the server and reports the reply to the view. getDeleteGroup sends the
 * token and group id through RetrofitHelper, subscribes through startObservable and registers the
 * subscription with addSubscription. The SmsCode reply goes to showDeleteGroup, and a failure's
 * message goes to showError.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.DeleteFenzuContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class DeleteFenzuPresenter extends RxPresenter<DeleteFenzuContract.View> implements DeleteFenzuContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public DeleteFenzuPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getDeleteGroup(String token, String groupId) {
        Flowable<SmsCode> deleteGroup = mRetrofitHelper.getDeleteGroup(token, groupId);
        ResourceSubscriber<SmsCode> subscriber = new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // Skips the update when no view is attached by the time the reply arrives.
                if (null != getView()) {
                    getView().showDeleteGroup(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (null != getView()) {
                    getView().showError(t.getMessage());
                }
            }

            // No completion work is needed, because the reply is already handled in onNext.
            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(deleteGroup,subscriber));
    }
}
