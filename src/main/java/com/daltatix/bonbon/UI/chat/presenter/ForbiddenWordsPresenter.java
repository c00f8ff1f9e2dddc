/*
 * Backs a mute-management screen. It queries team members by account and mute status, and it sends
 * either a whole-team mute request (MuteTlistAll) or a per-member one (MuteTlist). Each request
 * goes from the injected RetrofitHelper through startObservable into an inline ResourceSubscriber,
 * which is registered with addSubscription. Results reach a view callback specific to each
 * request, failures reach the shared showError, and both are skipped when no view is attached.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.MuteTlist;
import com.daltatix.bonbon.Model.model.MuteTlistAll;
import com.daltatix.bonbon.Model.model.QueryChatMember;
import com.daltatix.bonbon.UI.chat.presenter.Contract.ForbiddenWordsContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ForbiddenWordsPresenter extends RxPresenter<ForbiddenWordsContract.View> implements ForbiddenWordsContract.Presenter {


    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ForbiddenWordsPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getQueryChatMember(String token, String teamId, String account, int muteStatus) {
        // account and muteStatus are passed through untouched; this presenter does no filtering of
        // its own.
        Flowable<QueryChatMember> d = mRetrofitHelper.getQueryChatMember(  token, teamId,account, muteStatus);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<QueryChatMember>() {
            @Override
            public void onNext(QueryChatMember queryChatMember) {
                if (getView() != null) {
                    getView().showList(queryChatMember);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed, and then only the message, which may be null,
                // reaches the view.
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
    public void getMuteTlistAll(String token,MuteTlistAll muteTlistAll) {
        Flowable<SmsCode> d = mRetrofitHelper.getMuteTlistAll(  token,muteTlistAll);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    // The request object is handed back with the reply so the view knows which
                    // whole-team setting was applied. It is the same instance captured from the
                    // parameter, so changes the caller makes to it after this call are visible
                    // here.
                    getView().showMuteTlistAll(smsCode,muteTlistAll);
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
    public void getMuteTlist(String token,MuteTlist muteTlist) {
        Flowable<SmsCode> d = mRetrofitHelper.getMuteTlist(  token,muteTlist);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    // Unlike the whole-team variant, only the reply is passed on, so the view must
                    // itself remember which members it changed.
                    getView().showMuteTlist(smsCode);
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
