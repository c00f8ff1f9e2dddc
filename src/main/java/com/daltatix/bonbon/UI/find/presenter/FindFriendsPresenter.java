/*
 * Presenter that loads all activity types. It fetches an ActiveType reply through the injected
 * RetrofitHelper and subscribes via startObservable, and the result goes to addSubscription from
 * RxPresenter. The reply goes to showActivityTypeAll, and failures go to showError. Both are sent
 * only while getView() is non-null.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.model.ActiveType;
import com.daltatix.bonbon.UI.find.presenter.contract.FindFriendsContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FindFriendsPresenter extends RxPresenter<FindFriendsContract.View> implements FindFriendsContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FindFriendsPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    /**
     * Requests every activity type for the token. No paging or filtering happens here.
     */
    @Override
    public void getActivityTypeAll(String token) {


        Flowable<ActiveType> flowable = mRetrofitHelper.getActivityTypeAll(token);
        addSubscription(mRetrofitHelper.startObservable(flowable,
                new ResourceSubscriber<ActiveType>() {
                    @Override
                    public void onNext(ActiveType activeType) {
                        // A reply arriving after the view has gone is dropped instead of throwing
                        // on a null view.
                        if (getView() != null) {
                            getView().showActivityTypeAll(activeType);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The trace prints regardless of the view. showError gets only the
                        // message, which may be null.
                        t.printStackTrace();
                        if (getView() != null) {
                            getView().showError(t.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        ));
    }
}
