/*
 * Backs a member list screen with owner actions. It queries members, removes managers, updates
 * team info and removes the team, each as an independent call. Every call builds a Flowable from
 * the injected RetrofitHelper, passes it with an inline ResourceSubscriber to startObservable, and
 * registers the outcome through addSubscription. Success goes to a view callback for that action,
 * all failures go to showError, and both are skipped when no view is attached. Nothing here chains
 * the calls, so refreshing the list after a change is left to the caller.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.QueryChatMember;
import com.daltatix.bonbon.Model.model.UpdateTeam;
import com.daltatix.bonbon.UI.chat.presenter.Contract.GruopMemberOwnerContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class GruopMemberOwnerPresenter extends RxPresenter<GruopMemberOwnerContract.View> implements GruopMemberOwnerContract.Presenter {


    /**
     * This is the only state the presenter holds. The injected constructor sets it once, and all
     * four request methods share it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public GruopMemberOwnerPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getQueryChatMember(String token, String teamId, String account, int muteStatus) {
        // This is the same member query ForbiddenWordsPresenter uses; token, teamId, account and
        // muteStatus are forwarded untouched.
        Flowable<QueryChatMember> d = mRetrofitHelper.getQueryChatMember( token,teamId,account,muteStatus );
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<QueryChatMember>() {
            @Override
            public void onNext(QueryChatMember queryChatMember) {
                if (getView() != null) {
                    getView().showList(queryChatMember);
                }
            }
            @Override
            public void onError(Throwable t) {
                // Like the other error handlers here, it prints the stack trace and sends only the
                // message, which may be null, to the view.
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
    public void getRemoveManager(String token, String teamId, List<String> accounts) {
        // accounts is forwarded as one list, so every listed account travels in a single request;
        // an empty list is not filtered out here.
        Flowable<SmsCode> d = mRetrofitHelper.getRemoveManager(  token, teamId, accounts);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    // The reply goes to showRemove, which is kept separate from showRemoveTeam so
                    // the view can tell a manager removal from a team removal.
                    getView().showRemove(smsCode);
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
    public void updateTeamInfo(String token,UpdateTeam updateTeam) {
        // Sends the same getUpdateTeam request used by CreateGruopPresenter and
        // EditGruopNamePresenter; here the reply is routed to showUpdateTeam.
        Flowable<SmsCode> d = mRetrofitHelper.getUpdateTeam( token,updateTeam);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdateTeam(smsCode);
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
    public void getRemove(String token,String teamId) {
        // Takes only token and teamId with no account list; the SmsCode reply goes to
        // showRemoveTeam.
        Flowable<SmsCode> d = mRetrofitHelper.getRemove( token,teamId);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showRemoveTeam(smsCode);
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
