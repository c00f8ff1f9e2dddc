/*
 * Sends a forwarded message batch. getsendBatchMsg gets a Flowable of SmsCode from RetrofitHelper
 * for the token and Forwardmessage, starts it through startObservable, and registers the
 * subscriber with addSubscription. The reply goes to showList and failures go to showError, both
 * only while a view is attached.
 */
package com.daltatix.bonbon.IM.business.session.activity.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.Forwardmessage;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ForwordMessagePresenter extends RxPresenter<ForwardMessageContract.View> implements ForwardMessageContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ForwordMessagePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getsendBatchMsg(String jwtToken, Forwardmessage forwardmessage) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getsendBatchMsg(jwtToken,forwardmessage);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode data) {
                if (getView() != null) {
                    getView().showList(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The trace is printed before the view check, so a failure is still logged after
                // the view is gone; the view sees only the message, which may be null.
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
