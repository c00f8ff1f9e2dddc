/*
 * Loads a user's new-friend data and searches for people to add, passing the results to the
 * add-friend view. Both methods follow one pattern: ask RetrofitHelper for a Flowable, subscribe a
 * ResourceSubscriber to it through startObservable, and give the result to addSubscription.
 * Successful items go to showFriend or showSearchAddFriends. Failures are printed and their
 * message is sent to showError.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.NewFriend;
import com.daltatix.bonbon.Model.bean.SearchNoFriend;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.AddFriendContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class AddFriendPresenter extends RxPresenter<AddFriendContract.View> implements AddFriendContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public AddFriendPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    @Override
    public void getFriends(String userId, String timeStatmp) {
        // userId and timeStatmp are passed to the request unchanged, and each NewFriend emitted is
        // shown as it arrives.
        Flowable<NewFriend> friends = mRetrofitHelper.getFriends(userId, timeStatmp);

        ResourceSubscriber<NewFriend> subscriber = new ResourceSubscriber<NewFriend>() {
            @Override
            public void onNext(NewFriend newFriend) {
                // The null check skips the update when no view is attached by the time the
                // response arrives.
                if (null != getView()) {
                    getView().showFriend(newFriend);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Throwable.getMessage() may return null, and in that case showError receives
                // null.
                t.printStackTrace();
                if (null != getView()) {
                    getView().showError(t.getMessage());
                }
            }

            // Nothing to do on completion, since each item is already handled in onNext.
            @Override
            public void onComplete() {

            }
        };

        addSubscription(mRetrofitHelper.startObservable(friends, subscriber));
    }

    /**
     * 搜索添加朋友
     * @param token
     * @param userId
     * @param mobile
     */
    @Override
    public void getSearchAddFriends(String token, String userId, String mobile) {
        // Searches with the token, userId and mobile, and passes the SearchNoFriend result
        // to showSearchAddFriends.
        Flowable<SearchNoFriend> searchAddFriends = mRetrofitHelper.getSearchAddFriends(token, userId, mobile);
        ResourceSubscriber<SearchNoFriend> subscriber = new ResourceSubscriber<SearchNoFriend>() {
            @Override
            public void onNext(SearchNoFriend searchNoFriend) {
                if (null != getView()) {
                    getView().showSearchAddFriends(searchNoFriend);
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
        // Calling either method again starts another request, and earlier ones are not cancelled
        // here.
        addSubscription(mRetrofitHelper.startObservable(searchAddFriends,subscriber));
    }
}
