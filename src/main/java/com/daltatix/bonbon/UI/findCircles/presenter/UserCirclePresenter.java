/*
 * Fetches and reorders the user's followed circles and recent circles over the network, then hands
 * each result to the attached view. Each public method takes a Flowable from RetrofitHelper and
 * wraps it in a ResourceSubscriber. That subscriber forwards each emitted response to the view
 * callback of the same name, or reports the error message through showError. Both are passed to
 * startObservable, and the returned subscription is registered with addSubscription. Every
 * callback checks getView() for null first, so a result that arrives while no view is attached is
 * dropped instead of throwing.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.model.CircleSortRequest;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class UserCirclePresenter extends RxPresenter<UserCircleContract.View>
        implements UserCircleContract.Presenter  {

    /**
     * Network helper supplied once through the constructor; the three request methods share it.
     */
    private RetrofitHelper mRetrofitHelper;

    /**
     * Lets Dagger build the presenter with a RetrofitHelper.
     */
    @Inject
    public UserCirclePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void findConcernedCycleList(String token) {
        Flowable<BaseModel<List<CircleInfoBean>>> flowable = mRetrofitHelper.findConcernedCycleList(token);
        ResourceSubscriber<BaseModel<List<CircleInfoBean>>> subscriber = new ResourceSubscriber<BaseModel<List<CircleInfoBean>>>() {
            @Override
            public void onNext(BaseModel<List<CircleInfoBean>> baseModel) {
                // The view can be detached before the response arrives, so a null view means the
                // result is discarded.
                if (getView() != null) {
                    getView().findConcernedCycleList(baseModel);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The stack trace goes to the log, and only the message reaches the view;
                // t.getMessage() can be null and is passed on as is.
                t.printStackTrace();
                if (getView() != null) {
                    getView().showError(t.getMessage());
                }
            }

            // Left empty because all work happens in onNext.
            @Override
            public void onComplete() {

            }
        };
        // Registering the subscription with the base presenter keeps a handle to it after the
        // method returns.
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }

    @Override
    public void updateConcernedCycleOrder(String token, List<CircleSortRequest> request) {
        // The response is typed as a raw BaseModel, so the view receives the envelope without a
        // typed list body.
        Flowable<BaseModel> flowable = mRetrofitHelper.updateConcernedCycleOrder(token, request);
        ResourceSubscriber<BaseModel> subscriber = new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel baseModel) {
                if (getView() != null) {
                    getView().updateConcernedCycleOrder(baseModel);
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
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }

    @Override
    public void findRecent(String token) {
        // Follows the same subscribe-forward-report pattern as findConcernedCycleList, for the
        // recent-circles request.
        Flowable<BaseModel<List<CircleInfoBean>>> flowable = mRetrofitHelper.findRecent(token);
        ResourceSubscriber<BaseModel<List<CircleInfoBean>>> subscriber = new ResourceSubscriber<BaseModel<List<CircleInfoBean>>>() {
            @Override
            public void onNext(BaseModel<List<CircleInfoBean>> baseModel) {
                if (getView() != null) {
                    getView().findRecent(baseModel);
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
        };
        addSubscription(mRetrofitHelper.startObservable(flowable, subscriber));
    }
}
