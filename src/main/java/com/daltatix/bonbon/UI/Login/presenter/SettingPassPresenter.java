/*
 * Sends a registration request built from RegisterLogin and passes the Login reply or the error
 * message to the attached view. The call runs through RetrofitHelper.startObservable and is
 * registered with addSubscription.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Login;
import com.daltatix.bonbon.Model.bean.RegisterLogin;
import com.daltatix.bonbon.UI.Login.presenter.Contract.SettingPassContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SettingPassPresenter extends RxPresenter<SettingPassContract.View> implements SettingPassContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SettingPassPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void getRegister(RegisterLogin body) {
        // The whole request body comes from the caller; this presenter adds no token or other
        // fields.
        Flowable<Login> loginCode = mRetrofitHelper.getRegister(body);
        addSubscription(mRetrofitHelper.startObservable(loginCode, new ResourceSubscriber<Login>() {
            @Override
            public void onNext(Login mRegister) {
                if (getView() != null) {
                    getView().showRegister(mRegister);
                }
            }
            @Override
            public void onError(Throwable t) {
                // The stack trace is printed before the message reaches the view; with no view
                // attached, only the print happens.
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
