/*
 * Presenter that loads the user's friend groups, together with their friend items, through
 * RetrofitHelper.getGroupsWithFriendItem. getGroup starts the request with startObservable and
 * registers it through addSubscription. It then sends the FriendGroup to showGroup, or the error
 * message to showError, and skips both when no view is attached.
 */
package com.daltatix.bonbon.UI.center.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.UI.center.presenter.Contract.ShareSelectContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ShareSelectPresenter extends RxPresenter<ShareSelectContract.View> implements ShareSelectContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ShareSelectPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * 获取分组
     */
    @Override
    public void getGroup(String token) {
        // token is passed to the helper as given, with no null or empty check here.
        Flowable<FriendGroup> flowable = mRetrofitHelper.getGroupsWithFriendItem(token);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<FriendGroup>() {

            @Override
            public void onNext(FriendGroup friendGroup) {
                // A reply that arrives after the view has detached is dropped here.
                if (getView() != null) {
                    getView().showGroup(friendGroup);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Printed before the view check, so a failure is logged even without a view.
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
