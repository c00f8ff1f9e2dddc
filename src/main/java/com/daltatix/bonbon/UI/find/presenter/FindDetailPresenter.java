/*
 * Presenter that loads the details of one activity. It asks the injected RetrofitHelper for the
 * data and subscribes through startObservable, and the result goes to addSubscription from
 * RxPresenter. The ActivieInfo reply goes to showFindDetail and failures go to showError, both
 * only while a view is attached.
 */
package com.daltatix.bonbon.UI.find.presenter;

import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.model.ActivieInfo;
import com.daltatix.bonbon.UI.find.presenter.contract.FindDetailContract;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class FindDetailPresenter extends RxPresenter<FindDetailContract.View>
        implements FindDetailContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public FindDetailPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }


    /**
     * Loads the detail for activityId as seen by userId.
     */
    @Override
    public void getFindDetail(String token, String activityId, String userId) {
        // The helper method used here is getMyActivityInfo. activityId and userId are passed in
        // that order, unchanged.
        Flowable<ActivieInfo> flowable = mRetrofitHelper.getMyActivityInfo(token, activityId, userId);
        addSubscription(mRetrofitHelper.startObservable(flowable,
                new ResourceSubscriber<ActivieInfo>() {
                    @Override
                    public void onNext(ActivieInfo activieInfo) {
                        // Drops the reply if the view detached before it arrived, avoiding a call
                        // on a null view.
                        if (getView() != null) {
                            getView().showFindDetail(activieInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Logged even with no view attached. The view receives only getMessage(),
                        // which may be null.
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
