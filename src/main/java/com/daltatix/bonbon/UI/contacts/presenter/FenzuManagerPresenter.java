/*
 * Lists groups and adds a group for FenzuManagerContract's view. Each request gets a Flowable from
 * RetrofitHelper and starts it with startObservable. Its Disposable is registered through
 * addSubscription. The result goes to showList or showAddGroup, and failures go to showError. Both
 * requests use the same getDebtList and getAddGroup calls as the edit presenter.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.FenzuManagerContract;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FenzuManagerPresenter extends RxPresenter<FenzuManagerContract.View> implements FenzuManagerContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FenzuManagerPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }


    /**
     * Each Fenzu emitted by getDebtList goes to showList. An empty completion leaves the view
     * unchanged, because onComplete does nothing.
     */
    @Override
    public void getList(String token) {
        Flowable<Fenzu> flowable = mRetrofitHelper.getDebtList(token);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Fenzu>() {
            @Override
            public void onNext(Fenzu fenzu) {
                if (getView() != null) {
                    getView().showList(fenzu);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed whether or not a view is attached. The message is
                // passed to showError only when one is present.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());

                }
            }

            @Override
            public void onComplete() {

            }
        });

        addSubscription(disposable);
    }


    /**
     * Sends the AddGroup body unchanged through getAddGroup. The SmsCode reply goes to
     * showAddGroup.
     */
    @Override
    public void getAddGroup(String token, AddGroup addGroup) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddGroup(token, addGroup);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showAddGroup(smsCode);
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
        });

        addSubscription(disposable);

    }
}
