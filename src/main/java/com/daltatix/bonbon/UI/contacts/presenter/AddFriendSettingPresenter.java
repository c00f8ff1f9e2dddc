/*
 * Sends friend-setting updates, new-group creation and friend applications through RetrofitHelper.
 * Each request returns an SmsCode that goes to its own show method on
 * AddFriendSettingContract.View. All three build a Flowable, subscribe via startObservable,
 * register the subscription with addSubscription, and pass errors to showError, but only when
 * getView() is non-null.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.AddGroup;
import com.daltatix.bonbon.Model.model.SendApply;
import com.daltatix.bonbon.Model.model.Updatafriend;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddFriendSettingContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class AddFriendSettingPresenter extends RxPresenter<AddFriendSettingContract.View> implements AddFriendSettingContract.Presenter {


    /**
     * Set once in the injected constructor and shared by all three requests.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AddFriendSettingPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getUpdate(String token, Updatafriend updatafriend) {
        // The Updatafriend body goes to RetrofitHelper as given, and the reply goes to showUpdate.
        Flowable<SmsCode> flowable = mRetrofitHelper.getUpdate(token, updatafriend);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode result) {
                if (getView() != null) {
                    getView().showUpdate(result);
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
    public void getAddGroup(String token, String groupName) {
        // The caller supplies only a name. The AddGroup body is built here with an empty string as
        // its second argument, unlike AddFenzuPresenter, which takes a full AddGroup from its
        // caller.
        Flowable<SmsCode> flowable = mRetrofitHelper.getAddGroup(token, new AddGroup(groupName,""));
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode result) {
                if (getView() != null) {
                    getView().showAddGroup(result);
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
    public void getSendApply(String token, SendApply sendApply) {
        // The SendApply body is forwarded unchanged, and the reply goes to showSendApply.
        Flowable<SmsCode> flowable = mRetrofitHelper.getSendApply(token, sendApply);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode result) {
                if (getView() != null) {
                    getView().showSendApply(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same error path as the other two requests: print, then pass the possibly null
                // message to an attached view.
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
