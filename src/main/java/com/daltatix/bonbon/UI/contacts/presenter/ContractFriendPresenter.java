/*
 * Loads the friend list and the friends inside one group, passing each to the friend-list view.
 * getList sends userId and a time stamp through RetrofitHelper.getDebtList and shows the Fenzu
 * result with showList. getFriendsWithGroup also sends a group id and shows the FriendGroup result
 * with showFriend. Both subscribe through startObservable, register the subscription with
 * addSubscription and route errors to showError.
 */
package com.daltatix.bonbon.UI.contacts.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.Fenzu;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.UI.contacts.presenter.Contract.ContractFriendContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class ContractFriendPresenter extends RxPresenter<ContractFriendContract.View> implements ContractFriendContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public ContractFriendPresenter(RetrofitHelper retrofitHelper) {
        this.mRetrofitHelper = retrofitHelper;
    }

    /**
     * 显示好友列表
     * @param userId
     * @param tiemStamp
     */
    @Override
    public void getList(String userId, String tiemStamp) {
        Flowable<Fenzu> tList = mRetrofitHelper.getDebtList(userId, tiemStamp);

        ResourceSubscriber<Fenzu> subscriber = new ResourceSubscriber<Fenzu>() {
            @Override
            public void onNext(Fenzu fenzu) {
                // Skips the update if no view is attached when the response arrives; calling the
                // view then would throw.
                if (null != getView()) {
                    getView().showList(fenzu);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed even when no view is attached, so failures after the
                // view is gone still leave a log.
                t.printStackTrace();
                if (null != getView()) {
                    getView().showError(t.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };

        addSubscription(mRetrofitHelper.startObservable(tList, subscriber));
    }

    /**
     * 获取分组内的好友
     * @param userId
     * @param timeStatmp
     * @param fenzuID
     */
    @Override
    public void getFriendsWithGroup(String userId,String timeStatmp, String fenzuID) {
        // Each call starts a new request, and earlier requests from this presenter are not
        // cancelled here, so results may reach the view in any order.
        Flowable<FriendGroup> friendsWithGroup = mRetrofitHelper.getFriendsWithGroup(userId,timeStatmp, fenzuID);
        ResourceSubscriber<FriendGroup> subscriber = new ResourceSubscriber<FriendGroup>() {
            @Override
            public void onNext(FriendGroup friendGroup) {
                if (null != getView()) {
                    getView().showFriend(friendGroup);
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
        addSubscription(mRetrofitHelper.startObservable(friendsWithGroup,subscriber));
    }
}
