/*
 * Handles the friend-request list for NewFriendContract's view: paging through requests, accepting
 * one, deleting one, and adding or removing a blacklist entry. Each method builds a Flowable from
 * the injected RetrofitHelper and starts it with startObservable. It hands the Disposable to
 * addSubscription and sends the single result to its own view callback. Every failure is printed
 * and then reported through showError, but only when a view is attached.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Blacklist;
import com.daltatix.bonbon.Model.bean.NewFriend;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.PassApply;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.NewFriendContract;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class NewFriendPresenter extends RxPresenter<NewFriendContract.View> implements NewFriendContract.Presenter {
    /**
     * Injected once. All four requests are built and started through this helper.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public NewFriendPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * pageNum, pageSize and type are sent unchanged. Nothing checks their ranges here, so
     * callers must pass values the endpoint accepts.
     */
    @Override
    public void getFriends(String token, int pageNum, int pageSize, int type) {
        // Each page the server sends back comes in as one NewFriend value.
        Flowable<NewFriend> flowable = mRetrofitHelper.getFriends(token, pageNum, pageSize, type);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<NewFriend>() {
            // Each emitted NewFriend is passed to showFriend. If the view has gone, the page is
            // dropped.
            @Override

            public void onNext(NewFriend friend) {
                if (getView() != null) {
                    getView().showFriend(friend);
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
     * Sends the PassApply body with the token through getPassApply and reports the SmsCode reply
     * with showApply.
     */
    @Override
    public void getPassApply(String token, PassApply passApply) {
        Flowable<SmsCode> flowable = mRetrofitHelper.getPassApply(token, passApply);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showApply(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
               // Same handling as the other requests: print the trace, then report the message
               // only if a view is attached.
               t.printStackTrace();
               if (getView()!=null){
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
     * Deletes one application message by applyId and reports the reply with showDelete. The id is
     * not checked for null or empty here.
     */
    @Override
    public void deleteApplicationMessage(String token, String applyId) {
        Flowable<SmsCode> flowable=mRetrofitHelper.deleteApplicationMessage(token,applyId);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showDelete(smsCode);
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
     * One call covers both adding and removing a blacklist entry. Which of the two happens is
     * carried inside the BlackOperationBean, which is passed through unchanged. The reply goes to
     * showAddOrDeleteBlacklist.
     */
    @Override
    public void getAddOrDeleteBlacklist(String token, Blacklist.DataBean.BlackOperationBean blackOperationBean) {
        Flowable<SmsCode> flowable=mRetrofitHelper.getAddOrDeleteBlacklist(token,blackOperationBean);
        Disposable disposable = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showAddOrDeleteBlacklist(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (getView()!=null){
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
