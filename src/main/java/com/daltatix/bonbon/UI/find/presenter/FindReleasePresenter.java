/*
 * Fetches activity types for the release screen. getActivityTypeAll asks RetrofitHelper for a
 * Flowable of ActiveType built from the token and passes it, with a subscriber, to
 * startObservable. The result is registered through addSubscription on the base presenter. The
 * subscriber sends each value to the view's showActivityTypeAll and any error message to
 * showError.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.model.ActiveType;
import com.daltatix.bonbon.UI.find.presenter.contract.FindReleaseContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FindReleasePresenter extends RxPresenter<FindReleaseContract.View> implements FindReleaseContract.Presenter {
    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FindReleasePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getActivityTypeAll(String token) {
        Flowable<ActiveType> observable = mRetrofitHelper.getActivityTypeAll(token);
        addSubscription(mRetrofitHelper.startObservable(observable, new ResourceSubscriber<ActiveType>() {
            @Override
            public void onNext(ActiveType activeType) {
                // A null getView() drops the value instead of throwing.
                if (getView() != null){
                    getView().showActivityTypeAll(activeType);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace is printed even when no view is attached to show the message.
                t.printStackTrace();
                if (getView() != null){
                    getView().showError(t.getMessage());
                }
            }

            // Nothing is done on completion; results reach the view only through onNext.
            @Override
            public void onComplete() {

            }
        }));
    }
}
