/*
 * Loads the friends that belong to groups, updates a friend, and deletes a group for
 * FenzuDetailContract's view. Each method starts a RetrofitHelper Flowable with startObservable
 * and routes its value to one view callback. All errors go to showError. Every Disposable is
 * passed to addSubscription. Unlike the other two methods, getFriendsWithGroup takes no token
 * argument and reads it from SPUtil when the call is made.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.Updatafriend;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.FenzuDetailContract;
import com.daltatix.bonbon.Util.SPUtil;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class FenzuDetailPresenter extends RxPresenter<FenzuDetailContract.View> implements FenzuDetailContract.Presenter {

    /**
     * Injected once through the constructor. All three requests use it both to build and to start
     * their Flowables.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FenzuDetailPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * Builds the request from SPUtil.getToken() rather than from a parameter, so the result
     * depends on whatever token is stored when this runs.
     */
    @Override
    public void getFriendsWithGroup(List<String> groupIds) {
        // groupIds is passed to notifyGroupsItem unchanged. Each FriendGroup it emits is forwarded
        // to showFriend.
        Flowable<FriendGroup> flowable = mRetrofitHelper.notifyGroupsItem(SPUtil.getToken(), groupIds);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<FriendGroup>() {
            @Override
            public void onNext(FriendGroup friendGroup) {
                if (getView() != null) {
                    getView().showFriend(friendGroup);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    // As in the other handlers, a null message from the Throwable is passed on as
                    // is.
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
     * Posts the Updatafriend body with the caller's token through getUpdate and reports the
     * SmsCode reply via showUpdate.
     */
    @Override
    public void getUpdate(String token, Updatafriend updatafriend) {
        Flowable<SmsCode> flowable=mRetrofitHelper.getUpdate(token,updatafriend);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdate(smsCode);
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

    /**
     * Uses the same getDeleteGroup call that the edit presenter uses, so both screens send
     * identical delete requests for a group id.
     */
    @Override
    public void getDeleteGroup(String token, String groupId) {
        Flowable<SmsCode> flowable=mRetrofitHelper.getDeleteGroup(token,groupId);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showDeleteGroup(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());

                }
            }

            // Completion needs no action, since every result has already been delivered through
            // onNext or onError.
            @Override
            public void onComplete() {

            }
        });

        addSubscription(disposable);
    }

}
