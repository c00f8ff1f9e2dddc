/*
 * Sends add, delete and update requests for contact groups through RetrofitHelper. Each SmsCode
 * reply is reported to the attached AddFenzuContract.View. Every method builds a Flowable, passes
 * it with a ResourceSubscriber to startObservable, and registers the result with addSubscription
 * in the base presenter. Replies and errors reach the view only while getView() is non-null;
 * otherwise they are dropped.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.Model.model.UpdataGroup;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddFenzuContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class AddFenzuPresenter extends RxPresenter<AddFenzuContract.View> implements AddFenzuContract.Presenter {

    /**
     * Set once by the injected constructor and shared by all three requests.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AddFenzuPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void getAddGroup(String token, AddGroup addGroup) {
        // The token and the AddGroup body go to RetrofitHelper as given; nothing here checks them
        // for null or empty values.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddGroup(token, addGroup);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode result) {
                // When no view is attached, the reply is discarded rather than shown, and nothing
                // retries it.
                if (getView() != null) {
                    getView().showAddGroup(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed and the message is passed to showError. getMessage()
                // can be null for exceptions built without a message, so the view must accept
                // null.
                e.printStackTrace();
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            // Nothing is needed on completion, since onNext has already delivered the reply.
            @Override
            public void onComplete() {

            }
        }));

    }

    @Override
    public void getDeleteGroup(String token, String groupId) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getDeleteGroup(token, groupId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode result) {
                if (getView() != null) {
                    getView().showDeleteGroup(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getUpdataGroup(String token, UpdataGroup updataGroup) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getUpdataGroup(token, updataGroup);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode result) {
                if (getView() != null) {
                    getView().showUpdataGroup(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }


}
