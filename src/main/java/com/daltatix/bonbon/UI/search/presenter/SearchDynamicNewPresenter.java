/*
 * Loads the dynamic feed and keeps only one request alive at a time. Each call disposes the
 * previous subscription before starting the next, so only the latest page can reach showDynamic.
 * Results and errors go to the view only while one is attached.
 */
package com.daltatix.bonbon.UI.search.presenter;

import com.daltatix.bonbon.Base.BaseModel;
import com.daltatix.bonbon.Base.RxPresenter;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.model.DynamicRequest;
import com.daltatix.bonbon.UI.search.presenter.contract.SearchDynamicNewContract;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subscribers.ResourceSubscriber;

import javax.inject.Inject;

public class SearchDynamicNewPresenter  extends RxPresenter<SearchDynamicNewContract.View> implements SearchDynamicNewContract.Presenter{
   private RetrofitHelper mRetrofitHelper;
   /**
    * The subscription of the newest request. It is null until the first call and is replaced,
    * never cleared, afterwards.
    */
   private Disposable mDynamic;
    @Inject
    public SearchDynamicNewPresenter(RetrofitHelper retrofitHelper) {
        mRetrofitHelper=retrofitHelper;
    }

    /**
     * A page still pending is dropped, so its late answer cannot mix into the new one.
     */
    @Override
    public void getDynamic(String token, int pageIndex, DynamicRequest request) {
        // On the first call there is nothing to cancel. Disposing an already finished subscription
        // has no effect.
        if (mDynamic != null) {
            mDynamic.dispose();
        }
        Flowable<BaseModel<DynamicBean>> flowable=mRetrofitHelper.getDynamic(token, pageIndex, request);
        // Assigning inside the argument stores and registers the same Disposable, so the next call
        // can cancel exactly this request.
        addSubscription(mDynamic = mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<BaseModel<DynamicBean>>() {
            @Override
            public void onNext(BaseModel<DynamicBean> findBaseModel) {
                if (getView() != null)
                    getView().showDynamic(findBaseModel);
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
        }));
    }
}
