/*
 * Turns the two NoticeContract requests into RetrofitHelper calls. Each method obtains a Flowable
 * and hands it with a ResourceSubscriber to startObservable, then passes the returned value to
 * addSubscription from RxPresenter. Each emitted item goes to the view's matching show method, and
 * any error goes to showError with the throwable's message. Both happen only while getView() is
 * non-null. The only state is the helper set by the injected constructor.
 */
package com.daltatix.bonbon.UI.chat.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.SmsCode;
import com.daltatix.bonbon.Model.model.TeamInvitation;
import com.daltatix.bonbon.UI.chat.presenter.Contract.NoticeContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class NoticePresenter extends RxPresenter<NoticeContract.View> implements NoticeContract.Presenter {

    /**
     * Assigned once in the constructor and shared by both request methods.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public NoticePresenter(RetrofitHelper retrofitHelper){
        this.mRetrofitHelper=retrofitHelper;
    }

    @Override
    public void getChatTeamInvitationList(String token,String userId) {

        Flowable<TeamInvitation> flowable = mRetrofitHelper.getChatTeamInvitationList(token,userId);


        // The value returned by startObservable is passed to addSubscription, registering the
        // request with the RxPresenter base.
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<TeamInvitation>() {
            @Override
            public void onNext(TeamInvitation teamInvitation) {

                // A null getView() makes the item drop silently instead of throwing a
                // NullPointerException; every later item is checked again the same way.
                if (getView() != null) {
                    getView().showTeamInvitationList(teamInvitation);

                }

            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed before the view check, so errors are logged even when
                // no view is attached.
                t.printStackTrace();
                if (getView() != null) {
                    // A Throwable's getMessage() may be null, and showError then receives null.
                    getView().showError(t.getMessage());
                }
            }

            // Completion produces no view call; only onNext and onError reach the view.
            @Override
            public void onComplete() {
            }
        }));

    }

    @Override
    public void delTeamInvitation(String token, String id) {


        // Follows the same flow as getChatTeamInvitationList, with the SmsCode result going to
        // showDelete instead.
        Flowable<SmsCode> flowable = mRetrofitHelper.delTeamInvitation(token,id);


        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<SmsCode>() {
            @Override
            public void onNext(SmsCode result) {

                if (getView() != null) {
                    getView().showDelete(result);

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
