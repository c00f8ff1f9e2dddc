/*
 * Presenter with two network calls, both sent through RetrofitHelper with the token saved in
 * SPUtil. getUseInfo fetches a user's info by id and passes it to showUserInfo. UpdateUserData
 * submits UseData and passes the SmsCode reply to showUpdateUserData. Both subscriptions are
 * registered through addSubscription. Errors go to the view's showError as the throwable's
 * message. Every callback checks that a view is still attached, since replies may arrive after it
 * has gone.
 */
package com.daltatix.bonbon.UI.Login.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserInfo;
import com.daltatix.bonbon.Model.model.UseData;
import com.daltatix.bonbon.UI.Login.presenter.Contract.UplodHeadContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

/**
 * 个人信息完善
 */

public class UplodHeadPresenter extends RxPresenter<UplodHeadContract.View> implements UplodHeadContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public UplodHeadPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    @Override
    public void getUseInfo(String userId) {
        // The token is read at call time, so whatever login is current is used.
        Flowable<UserInfo> observable = mRetrofitHelper.getUserInfo(SPUtil.getToken(), userId);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<UserInfo>() {
            @Override
            public void onNext(UserInfo info) {
                // Skipping the call when the view is null keeps a late reply from reaching a
                // screen that has already closed.
                if (getView() != null) {
                    getView().showUserInfo(info);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only this request also prints the stack trace; the update request reports just
                // the message.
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
    public void UpdateUserData(UseData useData) {
        // Uses the same endpoint and token as SeleteSexPresenter.setUseData but reports to a
        // different view method.
        Flowable<SmsCode> observable = mRetrofitHelper.UpdateUserData(SPUtil.getToken(), useData);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    // A reply that parses into an SmsCode is always passed through; any success
                    // check on its code is up to the view.
                    getView().showUpdateUserData(smsCode);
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
