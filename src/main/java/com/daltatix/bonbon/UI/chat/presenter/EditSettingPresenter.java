/*
 * Backs a friend-settings screen: it deletes a friend, adds or removes a blacklist entry, and
 * fetches one friend's details. All four methods share one pattern: RetrofitHelper returns a
 * Flowable, startObservable attaches an inline ResourceSubscriber, and addSubscription registers
 * it on RxPresenter. The three write operations all answer with SmsCode, and each reports to its
 * own show method so the view can tell which action finished. getOneFriends returns OneFriends
 * instead. Every failure is printed and passed to showError with the throwable's message.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.AddBlacklist;
import com.daltatix.bonbon.Model.bean.OneFriends;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.UI.chat.presenter.Contract.EditSettingContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class EditSettingPresenter extends RxPresenter<EditSettingContract.View> implements EditSettingContract.Presenter {
    /**
     * Injected once through the constructor. The presenter holds no other state, so the calls do
     * not depend on each other, and their results may arrive in any order.
     */
    private RetrofitHelper mRetrofitHelper;


    @Inject
    public EditSettingPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getDeleteFriend(String token, String userId, String targetId) {
        // userId and targetId are passed to getDeleteFriends as given; nothing here checks that
        // they differ or are non-null.
        Flowable<SmsCode> flow = mRetrofitHelper.getDeleteFriends(token,userId, targetId);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // The view may be gone by the time the reply arrives, so each callback checks
                // getView() first.
                if(getView() != null) {
                    getView().showDeleteFriend(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getAddBlacklist(String token, AddBlacklist addBlacklist) {
        // The whole AddBlacklist object is sent with the token, and its reply goes to showBlack.
        Flowable<SmsCode> flow = mRetrofitHelper.getAddBlacklist(token,addBlacklist);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null) {
                    getView().showBlack(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getDeleteBlacklist(String token, String userId, String blackId) {
        // Takes userId and blackId rather than an AddBlacklist object, and the SmsCode reply goes
        // to showDeleteBlacklist.
        Flowable<SmsCode> flow = mRetrofitHelper.getDeleteBlacklist(token,userId, blackId);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if(getView() != null) {
                    getView().showDeleteBlacklist(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getOneFriends(String token, String userId, String targetId) {
        // Fetches the OneFriends record for the userId and targetId pair; it is the only read in
        // this presenter.
        Flowable<OneFriends> flow = mRetrofitHelper.getOneFriends(token,userId, targetId);
        addSubscription(mRetrofitHelper.startObservable(flow, new ResourceSubscriber<OneFriends>() {
            @Override
            public void onNext(OneFriends oneFriends) {
                if(getView() != null) {
                    getView().showOneFriends(oneFriends);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if(getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
