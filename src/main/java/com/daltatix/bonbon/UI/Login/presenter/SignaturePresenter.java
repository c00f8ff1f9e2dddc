/*
 * Loads a user's labels, saves edited profile fields, and sends registration requests. Each is a
 * RetrofitHelper call run through startObservable and registered with addSubscription, and its
 * result goes to its own view method. Errors go to showError while a view is attached. The token
 * for labels and updates comes from the caller, not from stored preferences.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.LabelNew;
import com.daltatix.bonbon.Model.bean.Login;
import com.daltatix.bonbon.Model.bean.RegisterLogin;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;
import com.daltatix.bonbon.UI.Login.presenter.Contract.SignatureContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SignaturePresenter extends RxPresenter<SignatureContract.View> implements SignatureContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SignaturePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getUserLabel(String token) {
        // token is passed to getUserLabel unchanged.
        Flowable<LabelNew> mLabels = mRetrofitHelper.getUserLabel(token);
        // The LabelNew reply goes to showUserLabel without being looked at here.
        addSubscription(mRetrofitHelper.startObservable(mLabels, new ResourceSubscriber<LabelNew>() {
            @Override
            public void onNext(LabelNew ln) {
                if (getView() != null) {
                    getView().showUserLabel(ln);
                }
            }

            @Override
            public void onError(Throwable t) {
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

    @Override
    public void setLabel(String token,EditNickSignBirLabelRequest body) {
        // The caller supplies the token, unlike CreateInfoPresenter, which reads it from SPUtil.
        // The reply to this update is sent to updateLabel.
        Flowable<SmsCode> updateInfo = mRetrofitHelper.updateInfo(token,body);
        addSubscription(mRetrofitHelper.startObservable(updateInfo, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().updateLabel(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // This error path only forwards the message and prints no stack trace, unlike the
                // other two calls here.
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }


    @Override
    public void getRegister(RegisterLogin body) {
        // This is the same registration call and reply handling as
        // SettingPassPresenter.getRegister.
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
