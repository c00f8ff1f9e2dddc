/*
 * Serves a user profile page: it loads a user record for a userId and targetId pair, and sends
 * praise and concern requests. Each method gets a Flowable from RetrofitHelper, subscribes to it
 * through startObservable with an inline ResourceSubscriber, and registers the result with
 * addSubscription. Replies go to a show call on MyCenterContract.View specific to each method, and
 * errors are printed and sent to showError.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.UserMenber;
import com.daltatix.bonbon.Model.bean.Userpraise;
import com.daltatix.bonbon.Model.model.Concern;
import com.daltatix.bonbon.UI.chat.presenter.Contract.MyCenterContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MyCenterPresenter extends RxPresenter<MyCenterContract.View> implements MyCenterContract.Presenter {
    /**
     * Set once by the injected constructor; it is the only field the request methods share.
     */
    private RetrofitHelper mRetrofitHelper;


    @Inject
    public MyCenterPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getAddParise(String token, Userpraise userpraise) {
        // getAddParise calls getAddUserpraise on the helper, and the SmsCode reply goes to
        // showAddParise.
        Flowable<SmsCode> flow = mRetrofitHelper.getAddUserpraise(token,userpraise);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showAddParise(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The error is logged first, then forwarded only if a view is still attached.
                // getMessage() may be null.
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
    public void getAll(String token, String userId, String targetId) {
        // Loads a UserMenber for the pair. showUser receives it, so the view is refreshed only
        // through onNext.
        Flowable<UserMenber> flow = mRetrofitHelper.getAll(token,userId, targetId);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<UserMenber>() {
            @Override
            public void onNext(UserMenber userMenber) {
                if (getView()!=null){
                    getView().showUser(userMenber);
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
    public void getAddConcern(String token,Concern concern) {
        // Sends the Concern object with the token, and the reply is delivered to showConern.
        Flowable<SmsCode> flow = mRetrofitHelper.getAddConcern(token,concern);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView()!=null){
                    getView().showConern(smsCode);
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
