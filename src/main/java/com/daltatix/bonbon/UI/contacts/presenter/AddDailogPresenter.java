/*
 * Sends a friend request to the server and reports the reply to the dialog's view. getSendApply
 * builds the request from the token and the SendApply body, then subscribes to it through
 * RetrofitHelper.startObservable. The subscription goes to addSubscription, the result goes to
 * showSendApply, and any failure goes to showError.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.SendApply;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddDialogContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class AddDailogPresenter extends RxPresenter<AddDialogContract.View> implements AddDialogContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AddDailogPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * 添加朋友
     * @param token
     * @param sendApply
     */
    @Override
    public void getSendApply(String token, SendApply sendApply) {
        Flowable<SmsCode> sendApplyFlowable = mRetrofitHelper.getSendApply(token, sendApply);

        ResourceSubscriber<SmsCode> subscriber = new ResourceSubscriber<SmsCode>() {

        @Override
        public void onNext(SmsCode smsCode) {
            // The view is checked in each callback because the reply can arrive when no view is
            // attached, and calling through a null view would throw a NullPointerException.
            if (null != getView()) {
                getView().showSendApply(smsCode);
            }
        }

        @Override
        public void onError(Throwable t) {
            t.printStackTrace();
            if (null != getView()) {
                getView().showError(t.getMessage());
            }
        }
            @Override
        public void onComplete() {

        }
    };
        addSubscription(mRetrofitHelper.startObservable(sendApplyFlowable,subscriber));
    }
}
