/*
 * Runs the circle detail requests through RetrofitHelper and passes each reply to the attached
 * view. All three methods follow one pattern: build the Flowable, start it with startObservable,
 * and register the returned subscription with addSubscription so RxPresenter keeps track of it.
 * Every callback checks getView() first, because the view may detach while a request is in flight;
 * a reply that arrives after that is dropped. Errors are printed, and their message is sent to
 * showError.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.CircleInfoBean;
import com.daltatix.bonbon.Model.model.AddCircleRequest;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class CircleDetailPresenter extends RxPresenter<CircleDetailContract.View> implements CircleDetailContract.Presenter {

    private RetrofitHelper mRetrofitHelper;

    @Inject
    public CircleDetailPresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getCircleDetail(String token, String id) {
        Flowable<BaseModel<CircleInfoBean>> flowable = mRetrofitHelper.getCircleDetail(token, id);
        // The reply is forwarded as it arrives; checking its code is left to the view.
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<CircleInfoBean>>() {
            @Override
            public void onNext(BaseModel<CircleInfoBean> model) {
                if (getView() != null) {
                    getView().showCircleDetail(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() can be null for some exceptions, and it is passed on unchanged.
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

    @Override
    public void attentionCycle(String token, String id, int concern) {
        // concern is sent to the server unchanged; this class gives its values no meaning.
        Flowable<BaseModel> flowable = mRetrofitHelper.attentionCycle(token, id,concern);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel model) {
                if (getView() != null) {
                    getView().attentionCycle(model);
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

    @Override
    public void saveCycle(String token, AddCircleRequest request) {
        // Unlike the other two calls, the body here is an AddCircleRequest the caller has already
        // built.
        Flowable<BaseModel> flowable = mRetrofitHelper.saveCycle(token,request);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel>() {
            @Override
            public void onNext(BaseModel model) {
                if (getView() != null) {
                    getView().saveCycle(model);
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
