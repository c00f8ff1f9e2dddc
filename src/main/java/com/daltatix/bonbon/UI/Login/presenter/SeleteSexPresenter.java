/*
 * Presenter that sends the caller's UseData to RetrofitHelper.UpdateUserData together with the
 * saved token. The resulting subscription is registered with the base presenter through
 * addSubscription. A reply goes to the view's showCountDown and a failure goes to showError with
 * the throwable's message. All results are dropped when no view is attached.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UseData;
import com.daltatix.bonbon.UI.Login.presenter.Contract.SeleteSexContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

/**
 * 性别
 */

public class SeleteSexPresenter extends RxPresenter<SeleteSexContract.View> implements SeleteSexContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SeleteSexPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void setUseData(UseData useData) {
        // The token is read from SPUtil on each call, so a newer login token is picked up.
        Flowable<SmsCode> observable = mRetrofitHelper.UpdateUserData(SPUtil.getToken(), useData);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // The reply can arrive after the view has detached, so the view is checked before
                // each call.
                if (getView() != null) {
                    getView().showCountDown(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Nothing is done on completion because the single reply is handled in onNext.
            @Override
            public void onComplete() {

            }
        }));
    }
}
