/*
 * Serves a screen that edits group details. One request sends a caller-built UpdateTeam, and the
 * other first builds an UpdateTeamNick from a team id and a nickname. Both run through the
 * injected RetrofitHelper's startObservable and are registered with addSubscription. Each reports
 * success to its own view callback and failure to the shared showError, and skips the view when
 * none is attached.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.UpdateTeam;
import com.daltatix.bonbon.Model.model.UpdateTeamNick;
import com.daltatix.bonbon.UI.chat.presenter.Contract.EditGroupNameContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class EditGruopNamePresenter extends RxPresenter<EditGroupNameContract.View> implements EditGroupNameContract.Presenter {


    private RetrofitHelper mRetrofitHelper;

    @Inject
    public EditGruopNamePresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper = retrofitHelper;
    }


    @Override
    public void getUpdateTeam(String token,UpdateTeam updateTeam) {
        Flowable<SmsCode> d = mRetrofitHelper.getUpdateTeam(  token,updateTeam);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    // Only the SmsCode reply is passed on; the UpdateTeam that was sent is not
                    // handed back to the view.
                    getView().showUpdata(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Failures from either request reach the same showError, so this callback alone
                // does not tell the view which call failed.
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
    public void getUpdateTeamNick(String token,String teamId,String nick) {
        // The request body is built here from teamId and nick, in that order; neither value is
        // checked for null or empty.
        UpdateTeamNick updateTeamNick=new UpdateTeamNick(teamId,nick);
        Flowable<SmsCode> d = mRetrofitHelper.getUpdateTeamNick(  token,updateTeamNick);
        addSubscription(mRetrofitHelper.startObservable(d, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                if (getView() != null) {
                    getView().showUpdateTeamNick(smsCode);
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
