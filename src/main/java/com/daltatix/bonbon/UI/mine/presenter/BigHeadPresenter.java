/*
 * Sends an EditHeadBgRequest with the caller's token through the injected RetrofitHelper, then
 * passes the SmsCode reply to the view's showUpdateInfo or the error message to showError.
 * updateInfo builds the Flowable, hands it to startObservable with an inline ResourceSubscriber,
 * and registers what comes back with addSubscription.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditHeadBgRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.BigHeadContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class BigHeadPresenter extends RxPresenter<BigHeadContract.View>
                    implements BigHeadContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public BigHeadPresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void updateInfo(String token,EditHeadBgRequest request) {
        Flowable<SmsCode> updateInfo = mRetrofitHelper.updateInfo(token,request);
        addSubscription(mRetrofitHelper.startObservable(updateInfo,new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // getView() is checked on each callback. When it returns null, the reply is
                // dropped and nothing is shown.
                if (getView() != null) getView().showUpdateInfo(smsCode);
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // The stack trace goes to standard error, and the view gets only the message,
                // which Throwable can leave null.
                if (getView() != null) getView().showError(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
