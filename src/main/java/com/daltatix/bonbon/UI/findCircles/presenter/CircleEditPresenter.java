/*
 * Sends a circle update through RetrofitHelper and reports the reply to the attached view. The
 * subscription from startObservable is registered with addSubscription. Each callback checks
 * getView() first, so a reply after the view detaches is dropped. An error is printed and its
 * message passed to showError.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.model.EditCircleRequest;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class CircleEditPresenter extends RxPresenter<CircleEditContract.View> implements CircleEditContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public CircleEditPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void updateCycle(String token, EditCircleRequest request) {
        Flowable<BaseModel> flowable = mRetrofitHelper.updateCycle(token, request);
        // onComplete is left empty because onNext already hands the reply over.
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel model) {
                if (getView() != null) {
                    getView().updateCycle(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (getView() != null) {
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
