/*
 * Drives the screens that verify or change a phone number and reset a password, using SMS codes.
 * Each method starts one request or timer whose results go through a ResourceSubscriber to a
 * matching view callback, with errors sent to showError. Each of these is run by
 * RetrofitHelper.startObservable and registered with addSubscription. The methods keep no state
 * between calls, so the view decides their order, for example sending a code, then verifying it,
 * then changing the password or phone. Callbacks are skipped when getView() returns null.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditHeadBgRequest;
import com.daltatix.bonbon.Model.model.SmsCodeRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SmsCodeContract;
import com.daltatix.bonbon.Util.MD5Util;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SmsCodePresenter extends RxPresenter<SmsCodeContract.View> implements SmsCodeContract.Presenter {

    /**
     * The only field; every request and the countdown go through this injected helper.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SmsCodePresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper=mRetrofitHelper;
    }
    @Override
    public void getSmsCodeData(String phone) {
        // Sends an SMS code to the given number; the SmsCode reply goes to showSmsCode.
        Flowable<SmsCode> flowable=mRetrofitHelper.getSmsCode(phone);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode bonBonLoginBean) {
                if (getView() != null) {
                    getView().showSmsCode(bonBonLoginBean);//请求网络回调
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The stack trace is printed and the message is still sent to the view. A null
                // message from the throwable is passed on as null.
                throwable.printStackTrace();
                if (getView() != null) {
                    getView().showError(throwable.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable,subscriber));
    }

    @Override
    public void getCountDown() {
        // Ticks 1 through 60 at one-second steps, starting at once.
        Flowable<Long> flowable=Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS);
        ResourceSubscriber<Long> subscriber=new ResourceSubscriber<Long>() {
            @Override
            public void onNext(Long integer) {
                if (getView() != null) {
                    // Shows 60 minus the tick: 59 after the first tick, down to 0 on the last.
                    getView().showCountDown(60-new Long(integer).intValue());//这里可以处理一些东西可以用来刷新ui，回调
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // No extra step when the timer ends; the final showCountDown value is already 0.
            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable,subscriber));
    }

    @Override
    public void verifySmsCode(SmsCodeRequest request) {
        // The SmsCodeRequest goes to the server as built by the caller; the reply goes to
        // showverifySmsCode.
        Flowable<SmsCode> flowable=mRetrofitHelper.verifySmsCode(request);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode bonBonLoginBean) {
                if (getView() != null) {
                    getView().showverifySmsCode(bonBonLoginBean);//请求网络回调
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                if (getView() != null) {
                    getView().showError(throwable.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable,subscriber));

    }

    @Override
    public void changePsw(String password, String smsCode, String phone) {
        // Same request as the password update on the settings screen: the password is MD5-hashed,
        // while the code and phone are sent as given. The result goes to showChangePsw.
        Flowable<SmsCode> flowable=mRetrofitHelper.getUpdatePassword(MD5Util.getMD5String(password),smsCode,phone);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode bonBonLoginBean) {
                if (getView() != null) {
                    getView().showChangePsw(bonBonLoginBean);//请求网络回调
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                if (getView() != null) {
                    getView().showError(throwable.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable,subscriber));
    }
    @Override
    public void verifyPhone(String phone) {
        // The token comes from SPUtil at call time instead of from the caller, so it reflects
        // whatever token is stored when the check starts.
        Flowable<SmsCode> flowable=mRetrofitHelper.verifyPhone(SPUtil.getToken(),phone);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode bonBonLoginBean) {
                if (getView() != null) {
                    getView().showVerifyPhone(bonBonLoginBean);//请求网络回调
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                if (getView() != null) {
                    getView().showError(throwable.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable,subscriber));
    }

    @Override
    public void updatePhone(String token, EditHeadBgRequest request) {
        // Changes the phone through the general profile update call, with the caller supplying
        // both the token and the EditHeadBgRequest body; the reply goes to showUpdatePhone.
        Flowable<SmsCode> flowable=mRetrofitHelper.updateInfo(token,request);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode updatePswBean) {
                if (getView() != null) {
                    getView().showUpdatePhone(updatePswBean);//请求网络回调
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                if (getView() != null) {
                    getView().showError(throwable.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(flowable,subscriber));
    }
}
