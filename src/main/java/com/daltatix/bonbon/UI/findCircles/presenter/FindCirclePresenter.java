/*
 * Fetches circle types, pages of circles and concern changes through RetrofitHelper, and passes
 * each reply to the attached view. Each request is started with startObservable and registered
 * with addSubscription. Callbacks check getView() first, so replies that arrive after the view
 * detaches are dropped. Only the paged request keeps state: mCircleTypesBean holds the latest page
 * subscription so the next page call can dispose it, which keeps at most one page request live.
 */
package com.daltatix.bonbon.UI.findCircles.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.CircleTypesBean;
import com.daltatix.bonbon.Model.model.FindCircleRequest;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import java.util.List;

import javax.inject.Inject;

public class FindCirclePresenter extends RxPresenter<FindCircleContract.View> implements FindCircleContract.Presenter {

    private RetrofitHelper mRetrofitHelper;
    /**
     * Null until the first page call. After that it always points at the most recent page
     * subscription, even once that subscription has finished or been disposed.
     */
    private Disposable mCircleTypesBean;

    @Inject
    public FindCirclePresenter(RetrofitHelper mRetrofitHelper) {
        this.mRetrofitHelper = mRetrofitHelper;
    }

    @Override
    public void getCircleTypes(String token) {
        Flowable<BaseModel<List<CircleTypesBean>>> flowable = mRetrofitHelper.getCircleTypes(token);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<List<CircleTypesBean>>>() {
            @Override
            public void onNext(BaseModel<List<CircleTypesBean>> model) {
                if (getView() != null) {
                    getView().showCircleTypes(model);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are printed and their message, which may be null, is forwarded to the
                // view.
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
    public void getCircleTypesBean(String token, int page, FindCircleRequest request) {
        // page and request go unchanged to RetrofitHelper.getCircleTypesBean. A page still pending
        // is dropped, so its late answer cannot mix into the new one.
        if (mCircleTypesBean != null) {
            mCircleTypesBean.dispose();
        }
        Flowable<BaseModel<CircleTypesBean>> flowable = mRetrofitHelper.getCircleTypesBean(token, page, request);
        // The assignment inside the call stores the subscription before it is registered, so the
        // next call finds it. For example, asking for page 2 while page 1 is pending disposes page
        // 1, and only page 2 reaches showCircleTypesBean.
        addSubscription(mCircleTypesBean = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<CircleTypesBean>>() {
            @Override
            public void onNext(BaseModel<CircleTypesBean> model) {
                if (getView() != null) {
                    getView().showCircleTypesBean(model);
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
    public void attentionCycle(String token, String id, int concern) {
        // Concern calls are not tracked the way page calls are, so two quick calls both run and
        // both reply to the view.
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
}
