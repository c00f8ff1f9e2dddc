/*
 * Sends a profile edit request for the logged-in user and passes the server's reply or error to
 * the attached view. updateInfo reads the token, builds the call through RetrofitHelper, runs it
 * with startObservable and registers the subscriber with addSubscription.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditAllRequest;
import com.daltatix.bonbon.UI.Login.presenter.Contract.CreateInfoContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class CreateInfoPresenter extends RxPresenter<CreateInfoContract.View> implements CreateInfoContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public CreateInfoPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void updateInfo(EditAllRequest body) {
        // The token is read from SPUtil on every call, so the request uses whatever token is
        // stored at that moment.
        String token = SPUtil.getToken();
        Flowable<SmsCode> findIndex = mRetrofitHelper.updateInfo(token, body);
        addSubscription(mRetrofitHelper.startObservable(findIndex, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode mSmsCode) {
                // If the view has been detached, the reply is dropped without any other effect.
                if (getView() !=null){
                    getView().showUpdateInfo(mSmsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getView() !=null){
                    getView().showError(t.getMessage());
                }
            }

            // Completion is ignored; the view learns of success only through onNext.
            @Override
            public void onComplete() {

            }
        }));
    }
}
