/*
 * Carries out the FenzuSetContract requests for a view held by the RxPresenter base. Each of the
 * four methods asks the injected RetrofitHelper for a Flowable, passes it with a
 * ResourceSubscriber to startObservable, and registers the result through addSubscription. Values
 * go to the matching show method and error messages to showError, but only while getView() returns
 * non-null; otherwise they are dropped. The requests are independent, so several can be in flight
 * at once, and their replies reach the view in whatever order they complete.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.UpdateBatch;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UpdataGroup;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.FenzuSetContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FenzuSetPresenter extends RxPresenter<FenzuSetContract.View> implements FenzuSetContract.Presenter {

    /**
     * Only dependency; set once in the constructor and used by every request.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * FenzuSetPresenter_Factory supplies the RetrofitHelper here.
     */
    @Inject
    public FenzuSetPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * Loads the friends in one group for a user and passes the FriendGroup to showFriend.
     */
    @Override
    public void getFriendsWithGroup(String token, String userId, String groupId) {
        Flowable<FriendGroup> flowable = mRetrofitHelper.getFriendsWithGroup(token,userId,groupId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<FriendGroup>() {
            @Override
            public void onNext(FriendGroup friendGroup) {
                // Skipping the call when getView() is null avoids a NullPointerException from a
                // response arriving after the view is detached.
                if (getView() != null) {
                    getView().showFriend(friendGroup);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Printed before the view check, so the error is logged even when nothing is
                // shown.
                e.printStackTrace();
                if (getView() != null){
                    getView().showError(e.getMessage());
                }
            }

            // Nothing to do on completion; results were already delivered in onNext.
            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Sends the UpdateBatch through getUpdateBatch and passes the SmsCode reply to
     * showUpdateBatch.
     */
    @Override
    public void getUpdateBatch(String token, UpdateBatch updateBatch) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getUpdateBatch(token,updateBatch);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdateBatch(smsCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null){
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * The helper method here is getUpdataGroup, taking an UpdataGroup; its SmsCode reply goes to
     * showUpdateGroup.
     */
    @Override
    public void getUpdateGroup(String token, UpdataGroup updataGroup) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getUpdataGroup(token,updataGroup);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdateGroup(smsCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null){
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Deletes the group with the given id via getDeleteGroup and reports the SmsCode reply to
     * showDeleteGroup; the id is not checked here, so an empty or null value is passed on
     * unchanged.
     */
    @Override
    public void getDeleteGroup(String token, String groupId) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getDeleteGroup(token,groupId);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showDeleteGroup(smsCode);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null){
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
