/*
 * Sends two requests from the match chat screen and hands each reply to the bound view: one
 * reports the user's chat state and one sends a friend request. Each method builds a Flowable from
 * RetrofitHelper and passes it with a ResourceSubscriber to startObservable. It then registers the
 * result through addSubscription, so the RxPresenter base holds the subscription. A non-null reply
 * goes to the view. A failure prints its stack trace and shows an error text.
 */
package com.daltatix.bonbon.UI.play.onlinematch.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.MatchState;
import com.daltatix.bonbon.Model.model.SendApply;
import com.daltatix.bonbon.UI.play.onlinematch.presenter.contract.MatchChatContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class MatchChatPresenter extends RxPresenter<MatchChatContract.View> implements MatchChatContract.Presenter {

    /**
     * Set once by the injecting constructor and used by both request methods to build and start
     * their calls.
     */
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public MatchChatPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void pushMatchedUserChatState(String token, final MatchState state) {
        Flowable<BaseModel> flowable = mRetrofitHelper.pushMatchedUserChatState(token, state);
        addSubscription(mRetrofitHelper.startObservable(flowable,new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if (baseModel != null) {
                    getView().showState(baseModel,state);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // Falls back to toString when the throwable has no message, so showError gets a
                // non-null text here.
                getView().showError(t.getMessage() != null ? t.getMessage() : t.toString());
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    @Override
    public void addFriend(String token, SendApply bean) {
        Flowable<BaseModel> flowable = mRetrofitHelper.addFriend(token, bean);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if (baseModel != null){
                    getView().showAddFriend(baseModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                getView().showError(t.getMessage() != null ? t.getMessage() : t.toString());
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
