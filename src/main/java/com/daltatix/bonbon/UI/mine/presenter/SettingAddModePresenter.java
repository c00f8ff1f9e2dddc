/*
 * Sends an EditAddMethodRequest through RetrofitHelper.updateUserAddMode. It reports the SmsCode
 * reply to the bound view through showUpdateUserAddMode, or the error text through showError. The
 * request goes through startObservable, and the resulting subscription is registered with
 * addSubscription from RxPresenter.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditAddMethodRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SettingAddModeContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SettingAddModePresenter extends RxPresenter<SettingAddModeContract.View> implements SettingAddModeContract.Presenter{

    /**
     * Set by the injected constructor and used for the single request.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SettingAddModePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    @Override
    public void updateUserAddMode(String Token,EditAddMethodRequest editAddMethodRequest) {

        Flowable<SmsCode> smsCodeFlowable = mRetrofitHelper.updateUserAddMode(Token,editAddMethodRequest);
        addSubscription(mRetrofitHelper.startObservable(smsCodeFlowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // A null view means nothing is bound, so the reply is skipped.
                if (getView() != null){
                    getView().showUpdateUserAddMode(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null){
                    // t.getMessage() is null for exceptions built without a message, and that null
                    // is then what showError receives.
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }

        }));
    }
}
