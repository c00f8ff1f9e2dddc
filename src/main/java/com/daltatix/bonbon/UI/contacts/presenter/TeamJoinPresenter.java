/*
 * Adds one account to a team on the server and reports the SmsCode reply, or a fixed failure
 * message, to the attached view. The request is built, RetrofitHelper turns it into a Flowable and
 * runs it, and the resulting subscription goes to the base presenter through addSubscription.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.TeamAdd;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.TeamJoinContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

public class TeamJoinPresenter extends RxPresenter<TeamJoinContract.View> implements TeamJoinContract.Presenter{

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public TeamJoinPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void saveMembersToServer(String token, String teamId, String accId) {
        // The request carries a list of user ids, so the single accId goes into a one-element
        // list. For example, teamId "t9" with accId "a1" is sent as id t9 with userIds [a1].
        ArrayList<String> acclist = new ArrayList<>();
        acclist.add(accId);
        TeamAdd teamAdd = new TeamAdd();
        teamAdd.setId(teamId);
        teamAdd.setUserIds(acclist);
        Flowable<SmsCode> observable = mRetrofitHelper.saveMembersToServer(token, teamAdd);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode smsCode) {
                // The view may have been detached before the reply arrives, so it is checked for
                // null before every use.
                if (getView() != null){
                    getView().showMemberToServer(smsCode);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only the stack trace is printed. The view gets a fixed message, not the
                // Throwable's details.
                t.printStackTrace();
                if (getView() != null){
                    getView().showError("加载失败");
                }

            }

            // Completion needs no action, because the result is already delivered in onNext.
            @Override
            public void onComplete() {

            }
        }));
    }
}
