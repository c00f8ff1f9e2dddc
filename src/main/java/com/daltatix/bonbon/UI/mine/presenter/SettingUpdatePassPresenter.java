/*
 * Backs the change-password screen with three independent requests: a 60-second resend countdown,
 * sending an SMS code to a phone, and submitting a new password together with that code. Each
 * method builds a Flowable, wraps a ResourceSubscriber that passes the result to one view callback
 * and any error message to showError, then runs the pair through RetrofitHelper.startObservable.
 * The result of that call is handed to addSubscription, which RxPresenter keeps. Every callback
 * first checks getView(), so a result that arrives while no view is attached is dropped.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.mine.presenter.Contract.SettingUpdatePassContract;
import com.daltatix.bonbon.Util.MD5Util;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SettingUpdatePassPresenter extends RxPresenter<SettingUpdatePassContract.View> implements SettingUpdatePassContract.Presenter {

    /**
     * Injected once through the constructor and shared by all three requests; it supplies both the
     * API calls and the startObservable step that runs them.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public SettingUpdatePassPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper=mRetrofitHelper;
    }

    @Override
    public void getCountDown() {
        // Emits the values 1 through 60, the first at once and then one each second, so the whole
        // run lasts about 59 seconds.
        Flowable<Long> flowable=Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS);
        ResourceSubscriber<Long> subscriber=new ResourceSubscriber<Long>() {
            @Override
            public void onNext(Long integer) {
                if (getView() != null) {
                    // Turns the rising tick into the seconds left: tick 1 shows 59, tick 30 shows
                    // 30 and tick 60 shows 0.
                    getView().showCountDown(60-new Long(integer).intValue());//这里可以处理一些东西可以用来刷新ui，回调
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // The countdown ends after its 60th tick and the view has already been shown 0, so
            // nothing more is needed here.
            @Override
            public void onComplete() {

            }
        };
        // Calling this again while a countdown runs starts a second, independent timer, and both
        // keep calling showCountDown.
        addSubscription(mRetrofitHelper.startObservable(flowable,subscriber));
    }

    @Override
    public void getSmsCodeData(String phone) {

        // The phone string goes to the request unchanged; no format or empty check happens in this
        // class.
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
    public void getLoginpss(String password, String smsCode, String phone) {
        // Only the password is MD5-hashed before sending; the SMS code and phone are passed as
        // given.
        Flowable<SmsCode> flowable=mRetrofitHelper.getUpdatePassword(MD5Util.getMD5String(password),smsCode,phone);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode bonBonLoginBean) {
                if (getView() != null) {
                    // The reply is the same SmsCode bean type used for the SMS request, but it
                    // reaches its own callback, so the view can tell the two results apart.
                    getView().showLoginpass(bonBonLoginBean);//请求网络回调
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
