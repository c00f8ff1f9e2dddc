/*
 * Loads the user's chat teams and the members of one team for the team-list view. getList sends
 * userId and a time stamp through getMyChatTeam and shows the ChatTeam with showList.
 * getTeamMembers sends a token and a team id and shows the Members with showMembers. Each call
 * subscribes through startObservable, hands the subscription to addSubscription and sends errors
 * to showError.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.model.ChatTeam;
import com.daltatix.bonbon.Model.model.Members;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.ContractQunContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ContractQunPresenter extends RxPresenter<ContractQunContract.View> implements ContractQunContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ContractQunPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getList(String userId, String timeStamp) {
        Flowable<ChatTeam> myChatTeam = mRetrofitHelper.getMyChatTeam(userId, timeStamp);
        ResourceSubscriber<ChatTeam> subscriber = new ResourceSubscriber<ChatTeam>() {
            @Override
            public void onNext(ChatTeam chatTeam) {
                // The view can be detached before the response arrives, so the result is dropped
                // rather than delivered to a null view.
                if (null != getView()) {
                    getView().showList(chatTeam);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (null != getView()) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(myChatTeam, subscriber));
    }

    @Override
    public void getTeamMembers(String token, String teamId) {
        // This request uses a token rather than the userId that getList takes; the two requests
        // are independent and can both be pending at once.
        Flowable<Members> teamMembers = mRetrofitHelper.getTeamMembers(token, teamId);
        ResourceSubscriber<Members> subscriber = new ResourceSubscriber<Members>() {
            @Override
            public void onNext(Members members) {
                if (null != getView()) {
                    getView().showMembers(members);
                }
            }

            @Override
            public void onError(Throwable t) {
                // A null message from the throwable is passed to showError as it is.
                t.printStackTrace();
                if (null != getView()) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
        addSubscription(mRetrofitHelper.startObservable(teamMembers, subscriber));
    }
}
