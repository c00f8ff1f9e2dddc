/*
 * Sends profile edits (sex and emotion, head background, job, school, address, and birthday or
 * other nickname-style fields) to the server. Each method passes a typed request body to an
 * overload of RetrofitHelper.updateInfo, and each reply, always an SmsCode bean, reaches its own
 * view callback so the view knows which edit finished. Errors go to showError. Each request runs
 * through startObservable and is registered with addSubscription, and callbacks are skipped when
 * getView() is null. The methods are independent, so several edits can be in flight at once.
 */
package com.daltatix.bonbon.UI.mine.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.EditAddressRequest;
import com.daltatix.bonbon.Model.model.EditHeadBgRequest;
import com.daltatix.bonbon.Model.model.EditJobRequest;
import com.daltatix.bonbon.Model.model.EditNickSignBirLabelRequest;
import com.daltatix.bonbon.Model.model.EditSchoolRequest;
import com.daltatix.bonbon.Model.model.EditSexEmotionRequest;
import com.daltatix.bonbon.UI.mine.presenter.Contract.UserContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class UserPresenter extends RxPresenter<UserContract.View> implements UserContract.Presenter {

    /**
     * Injected helper shared by every update request.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public UserPresenter(RetrofitHelper mRetrofitHelper){
        this.mRetrofitHelper=mRetrofitHelper;
    }

    @Override
    public void updateSexEmotion(EditSexEmotionRequest request) {
        // This method alone reads the token from SPUtil; every other update here takes the token
        // as a parameter from the caller.
        Flowable<SmsCode> flowable=mRetrofitHelper.updateInfo(SPUtil.getToken(),request);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showSexEmotion(smsCode);//请求网络回调
                }
            }

            // Unlike the other handlers in this class, this one prints no stack trace; only the
            // message reaches the view.
            @Override
            public void onError(Throwable throwable) {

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
    public void updateInfo(String token, EditHeadBgRequest request) {
        // The head background body goes through the same updateInfo name as the other edits, with
        // the overload chosen by the request type.
        Flowable<SmsCode> flowable=mRetrofitHelper.updateInfo(token,request);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdateInfo(smsCode);//请求网络回调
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
    public void getUpdataJob(String token, EditJobRequest request) {
        // Job edits use EditJobRequest, and the reply goes to showUpdataJob.
        Flowable<SmsCode> flowable=mRetrofitHelper.updateInfo(token,request);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdataJob(smsCode);//请求网络回调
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
    public void getUpdataSchool(String token, EditSchoolRequest request) {
        // School edits use EditSchoolRequest, and the reply goes to showUpdataSchool.
        Flowable<SmsCode> flowable=mRetrofitHelper.updateInfo(token,request);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdataSchool(smsCode);//请求网络回调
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
    public void getUpdataAddress(String token, EditAddressRequest request) {
        // Address edits use EditAddressRequest, and the reply goes to showUpdataAddress.
        Flowable<SmsCode> flowable=mRetrofitHelper.updateInfo(token,request);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdataAddress(smsCode);//请求网络回调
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
    public void getUpdatabirthday(String token, EditNickSignBirLabelRequest request) {
        // The body type is the nickname, sign, birthday and label request, but its reply is routed
        // only to showUpdatabirthday.
        Flowable<SmsCode> flowable=mRetrofitHelper.updateInfo(token,request);
        ResourceSubscriber<SmsCode> subscriber=new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdatabirthday(smsCode);//请求网络回调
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
