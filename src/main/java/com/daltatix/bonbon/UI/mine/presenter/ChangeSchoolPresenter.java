/*
 * Submits an EditJobRequest with the caller's token through the injected RetrofitHelper. It relays
 * the SmsCode reply to showUpdateInfo, or the error message to showError. The Flowable and an
 * inline ResourceSubscriber go through startObservable, and the resulting subscription is
 * registered with addSubscription.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditJobRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.ChangeSchoolContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ChangeSchoolPresenter extends RxPresenter<ChangeSchoolContract.View>
                                            implements ChangeSchoolContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ChangeSchoolPresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void updateInfo(String token, EditJobRequest request) {
        Flowable<SmsCode> updateInfo = mRetrofitHelper.updateInfo(token,request);
        addSubscription(mRetrofitHelper.startObservable(updateInfo,new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // When getView() returns null, the reply is discarded, so a late answer has no
                // effect on any screen.
                if (getView() != null) getView().showUpdateInfo(smsCode);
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
