/*
 * Serves the login screen with a resend countdown, SMS code requests, SMS login, password login,
 * code checks and invitation code lookups. Each method builds a Flowable, either a timer or a
 * RetrofitHelper call, runs it through startObservable and registers the subscriber with
 * addSubscription. Every subscriber sends onNext to a matching view method and onError to
 * showError with the throwable's message. It does so only while getView() is non-null. No
 * subscriber acts on completion.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Model.bean.HttpResult;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.InvitationBean;
import com.daltatix.bonbon.Model.bean.Register;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.LoginRequest;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;
import com.daltatix.bonbon.UI.Login.presenter.Contract.LoginMainContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoginMainPresenter extends RxPresenter<LoginMainContract.View> implements LoginMainContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public LoginMainPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getCountDown() {
        // Emits 1 through 60, the first at once and then one per second, and completes after the
        // sixtieth value.
        Flowable<Long> countDown = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS);
        ResourceSubscriber<Long> mResourceSubscriber = new ResourceSubscriber<Long>() {
            @Override
            public void onNext(Long num) {
                if (getView() != null) {
                    // The view gets 60 - num: 59 for the first tick, then 58, down to 0 on the
                    // sixtieth. Values stay within 1..60, so the int conversion cannot overflow.
                    getView().showCountDown(60 - new Long(num).intValue());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // The timer uses the same startObservable and addSubscription path as the network calls.
        addSubscription(mRetrofitHelper.startObservable(countDown, mResourceSubscriber));
    }

    @Override
    public void getSmsCodeData(String mobile) {
        // The mobile string is passed to getSmsCode without checks, so any validation has to
        // happen before this call.
        Flowable<SmsCode> loginCode = mRetrofitHelper.getSmsCode(mobile);
        addSubscription(mRetrofitHelper.startObservable(loginCode, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode mSmsCode) {
                if (getView() != null) {
                    getView().showSmsCode(mSmsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // getMessage may return null, so showError can receive null.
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
    public void getLoginSms(SmsCodeRequest body) {
        // The SMS request body goes to getRegister, and the server's Register reply is handed
        // whole to showLoginSms.
        Flowable<Register> loginSmsCode = mRetrofitHelper.getRegister(body);
        addSubscription(mRetrofitHelper.startObservable(loginSmsCode, new ResourceSubscriber<Register>() {
            @Override
            public void onNext(Register mRegister) {
                if (getView() != null) {
                    getView().showLoginSms(mRegister);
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
    public void getLoginPass(LoginRequest body) {
        // The whole HttpResult wrapper reaches showLoginPass, so the view, not this presenter,
        // inspects its status.
        Flowable<HttpResult<Register.DataBean>> loginPassCode = mRetrofitHelper.fetchLogin(body);
        addSubscription(mRetrofitHelper.startObservable(loginPassCode, new ResourceSubscriber<HttpResult<Register.DataBean>>() {
            @Override
            public void onNext(HttpResult<Register.DataBean> mRegister) {
                if (getView() != null) {
                    getView().showLoginPass(mRegister);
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
    public void verifySmsCode(SmsCodeRequest body) {
        // Only the reply is forwarded; this presenter keeps no state about whether the code was
        // accepted.
        Flowable<SmsCode> loginCode = mRetrofitHelper.verifySmsCode(body);
        addSubscription(mRetrofitHelper.startObservable(loginCode, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode mSmsCode) {
                if (getView() != null) {
                    getView().showverifySmsCode(mSmsCode);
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
    public void invitationCode(String code) {
        // The code string is sent as given, and the BaseModel wrapper is passed on unopened.
        Flowable<BaseModel<InvitationBean>> loginCode = mRetrofitHelper.invitationCode(code);
        addSubscription(mRetrofitHelper.startObservable(loginCode, new ResourceSubscriber<BaseModel<InvitationBean>>() {
            @Override
            public void onNext(BaseModel<InvitationBean> invitationBean) {
                if (getView() != null) {
                    getView().showinvitationCode(invitationBean);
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
