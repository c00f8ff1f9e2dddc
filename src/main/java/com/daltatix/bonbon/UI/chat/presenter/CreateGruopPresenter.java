/*
 * Drives a group-settings screen with four independent requests: load the team detail, leave the
 * team, update the team, and change its mute setting. Each request builds a Flowable from the
 * injected RetrofitHelper and passes it to startObservable together with an inline
 * ResourceSubscriber. The result is then registered through addSubscription from RxPresenter. Each
 * success goes to a view callback for that request, and every failure goes to the shared
 * showError. Nothing here orders the calls or keeps their results.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.bean.TeamResult;
import com.daltatix.bonbon.Model.model.UpdateTeam;
import com.daltatix.bonbon.UI.chat.presenter.Contract.CreateGruopContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class CreateGruopPresenter extends RxPresenter<CreateGruopContract.View> implements CreateGruopContract.Presenter {


    /**
     * This is the only state the presenter holds. The Dagger-injected constructor sets it once,
     * and every request method reads it.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public CreateGruopPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getList(String token, String teamId) {
        // teamId is passed through unchanged as the second argument of the detail query. Null or
        // empty values are not checked here.
        Flowable<BaseModel<TeamResult>> d = mRetrofitHelper.getQueryDetail(token,teamId);
        // startObservable receives the subscriber, and whatever it returns is handed to
        // addSubscription. Every request in these presenters uses this same RxPresenter hook.
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<BaseModel<TeamResult>>() {
            @Override
            public void onNext(BaseModel<TeamResult> teamResult) {
                // getView() is read again when the reply arrives instead of being captured at call
                // time. If no view is attached by then, the reply is silently dropped.
                if (getView() != null) {
                    getView().showList(teamResult);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Throwable.getMessage() can return null, so showError may receive null, for
                // example when an exception was thrown without a message.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Left empty because the single reply is already delivered in onNext, and completion
            // needs no view update.
            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void getLeave( String token,String teamId) {
        // Uses the same token and teamId pair as getList. The SmsCode reply is passed to showLeav
        // unchanged.
        Flowable<SmsCode> d = mRetrofitHelper.getLeave(  token,teamId);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showLeav(smsCode);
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
    public void getUpdateTeam(String token, UpdateTeam updateTeam) {
        // The UpdateTeam object is sent exactly as the caller built it; this presenter sets no
        // fields on it.
        Flowable<SmsCode> d = mRetrofitHelper.getUpdateTeam( token,updateTeam);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdataTeam(smsCode);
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
    public void getMuteTeam(String token, String teamId, int mute) {
        // mute is forwarded as an int with no range check, so whatever value the caller picks
        // reaches the request as is.
        Flowable<SmsCode> d = mRetrofitHelper.getMuteTeam( token,teamId,mute);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showMuteTeam(smsCode);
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
